/*
 * A Serializable bean describing one class group: its join mode, password, members, creator,
 * member count and thumbnail. Getters return the stored values unchanged, except getThumbnail,
 * which turns a bare file name into a full download address. mIsOwner is a public transient flag
 * that callers set and that is not carried through serialization.
 */
package cn.com.milalix.prpen.beans.classes;

import java.io.Serializable;
import java.util.List;

/**
 * 班级信息
 */
public class ClassInfo implements Serializable {
    private int addMode;//加入方式 0-可直接加入 1-需要班主任验证
    private String brief;//简介
    private List<ClassMember> classUsers;//班级成员列表
    private String createUser;//班级创建者
    private String createUserMobile;//班级创建者的手机号
    /**
     * Starts at -1, so an instance whose id was never assigned can be told apart from one with id
     * 0.
     */
    private long id = -1;//班级id
    private int ismember;//是否是该班级的成员
    private String name;//班级名称
    private String password;//班级加入密码 加入方式为直接加入时没有
    private String thumbnail;// 班级头像
    private int totalUser;//班级成员总人数
    /**
     * Being transient, it reads back as false after Java deserialization and has to be set again.
     */
    public transient boolean mIsOwner;//当前用户是否为班级创建者

    public int getAddMode() {
        return addMode;
    }

    public String getBrief() {
        return brief;
    }

    public List<ClassMember> getClassUsers() {
        return classUsers;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCreateUserMobile() {
        return createUserMobile;
    }

    public long getId() {
        return id;
    }

    public int getIsmember() {
        return ismember;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    /**
     * A null thumbnail gives an empty string rather than null. Only a value beginning with "http:"
     * is returned as it is. Any other value, for example "a.png", is appended to the download base
     * path, giving that base followed by "a.png".
     */
    public String getThumbnail() {
        if (thumbnail == null)
            return "";
        return thumbnail.startsWith("http:") ? thumbnail : "http://files.example/api/download/" + thumbnail;
    }

    public int getTotalUser() {
        return totalUser;
    }

    public void setAddMode(int addMode) {
        this.addMode = addMode;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setClassUsers(List<ClassMember> classUsers) {
        this.classUsers = classUsers;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCreateUserMobile(String createUserMobile) {
        this.createUserMobile = createUserMobile;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsmember(int ismember) {
        this.ismember = ismember;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTotalUser(int totalUser) {
        this.totalUser = totalUser;
    }
}
