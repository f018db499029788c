/*
 * Holds one resource's descriptive text, counters, user flags and download figures as mutable
 * fields, each with a plain getter and setter and no validation. DetailInfo reads many of these
 * getters and calls the count setters, so a rename here must be matched there. The class
 * implements Serializable, so when an instance is written every field goes with it; a non-null
 * albumInfo must then be Serializable too, or writing fails with NotSerializableException.
 */
package cn.com.milalix.prpen.beans;

import cn.com.milalix.prpen.beans.play.PodcastAlbum;

import java.io.Serializable;
import java.util.List;

public class ResourceInfo implements Serializable {

    private String ages;

    /**
     * albumInfo is public as well as having a getter and setter, so code can change it without
     * going through setAlbumInfo.
     */
    public PodcastAlbum albumInfo;

    private String audition;

    private String author;

    private String brand;

    private String brief;

    private String buyLink;

    /**
     * classify and pictures are Lists stored as given, and their getters return those same lists
     * rather than copies.
     */
    private List<String> classify;

    private long commentCount;

    private long downloadCount;

    /**
     * downloadedSize sits alongside size with no check keeping it within size.
     */
    private long downloadedSize;

    private long favoriteCount;

    /**
     * goodCommentPercent is stored as given and is not derived from commentCount the way
     * CommentListInfo derives its percentage.
     */
    private int goodCommentPercent;

    /**
     * hasFavorite and hasPraise are ints, and DetailInfo passes them through unchanged.
     */
    private int hasFavorite;

    private int hasPraise;

    private long id;

    /**
     * The setter for isChecked is named setChecked, and the field defaults to false.
     */
    private boolean isChecked;

    private String name;

    /**
     * oid is a String here, whereas CloudReadInfo and DownloadProgress hold a long oid, so
     * comparing across them needs a conversion.
     */
    private String oid;

    private int oidFlag;

    private List<String> pictures;

    private long praiseCount;

    private String publishTime;

    private String publisher;

    /**
     * publisherId is an int, while id is a long.
     */
    private int publisherId;

    /**
     * DetailInfo.getSize prefers this size when it is positive and otherwise falls back to the
     * record's size.
     */
    private long size;

    /**
     * state and status are separate ints; DetailInfo.getState returns state, and DetailInfo never
     * reads status.
     */
    private int state;

    private int status;

    private String thumbnail;

    private int type;

    public String getAges() {
        return ages;
    }

    public PodcastAlbum getAlbumInfo() {
        return albumInfo;
    }

    public String getAudition() {
        return audition;
    }

    public String getAuthor() {
        return author;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrief() {
        return brief;
    }

    public String getBuyLink() {
        return buyLink;
    }

    public List<String> getClassify() {
        return classify;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public long getDownloadCount() {
        return downloadCount;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public long getFavoriteCount() {
        return favoriteCount;
    }

    public int getGoodCommentPercent() {
        return goodCommentPercent;
    }

    public int getHasFavorite() {
        return hasFavorite;
    }

    public int getHasPraise() {
        return hasPraise;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOid() {
        return oid;
    }

    public int getOidFlag() {
        return oidFlag;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public long getPraiseCount() {
        return praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPublisher() {
        return publisher;
    }

    public int getPublisherId() {
        return publisherId;
    }

    public long getSize() {
        return size;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAges(String ages) {
        this.ages = ages;
    }

    public void setAlbumInfo(PodcastAlbum albumInfo) {
        this.albumInfo = albumInfo;
    }

    public void setAudition(String audition) {
        this.audition = audition;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setBuyLink(String buyLink) {
        this.buyLink = buyLink;
    }

    /**
     * Assigns isChecked directly; the parameter name differs from the field, so no this. prefix is
     * needed.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setClassify(List<String> classify) {
        this.classify = classify;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * setDownloadCount, setFavoriteCount and setPraiseCount are the setters DetailInfo calls when
     * it holds a resource but no record.
     */
    public void setDownloadCount(long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setFavoriteCount(long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setGoodCommentPercent(int goodCommentPercent) {
        this.goodCommentPercent = goodCommentPercent;
    }

    public void setHasFavorite(int hasFavorite) {
        this.hasFavorite = hasFavorite;
    }

    public void setHasPraise(int hasPraise) {
        this.hasPraise = hasPraise;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOidFlag(int oidFlag) {
        this.oidFlag = oidFlag;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPraiseCount(long praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setPublisherId(int publisherId) {
        this.publisherId = publisherId;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(int type) {
        this.type = type;
    }

}
