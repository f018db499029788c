/*
 * Holds one recommendation: its text and image fields, an id, the ints openType, srno and state, a
 * url, and the list of ResourceInfo items it groups, each exposed through a plain getter and
 * setter.
 */
package cn.com.milalix.prpen.beans;

import java.util.List;

public class RecommendInfo {

    private String banner;

    private String brief;

    /**
     * createTime is kept as a String and is not parsed into a time value.
     */
    private String createTime;

    private long id;

    private String name;

    /**
     * openType, srno and state are bare ints; the class checks none of them and gives their values
     * no meaning.
     */
    private int openType;

    private List<String> pictures;

    /**
     * resources holds full ResourceInfo objects, so each entry carries its own counts and flags.
     * The getter returns this same list, so edits to it change this object.
     */
    private List<ResourceInfo> resources;

    private int srno;

    private int state;

    private String url;

    public String getBanner() {
        return banner;
    }

    public String getBrief() {
        return brief;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOpenType() {
        return openType;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public List<ResourceInfo> getResources() {
        return resources;
    }

    public int getSrno() {
        return srno;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setResources(List<ResourceInfo> resources) {
        this.resources = resources;
    }

    public void setSrno(int srno) {
        this.srno = srno;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
