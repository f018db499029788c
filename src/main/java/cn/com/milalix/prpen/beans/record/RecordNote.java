/*
 * A mutable bean describing one binding between a pen node and a resource. It carries the oid,
 * bindResourceId and bindUserId values also found in NodeBindData, plus display names, alias,
 * brief and an update time. It has only the default constructor and paired getters and setters,
 * with no validation or derived values, so each field is whatever was last set, or 0 or null by
 * default.
 */
package cn.com.milalix.prpen.beans.record;

/**
 * 点读笔节点与资源绑定的实体类
 */
public class RecordNote {

    private String aliasname;
    /**
     * bindResourceId and resourceId are separate fields, and nothing here keeps them equal.
     */
    private long bindResourceId;
    private String bindResourceName;
    private int bindResourcetype;
    /**
     * bindUserId and bindUserName are set independently; the class does not check that they refer
     * to the same user.
     */
    private long bindUserId;
    private String bindUserName;
    private String brief;
    private long id;
    private int oid;
    private long resourceId;
    /**
     * Kept as a long, unlike the String timestamps in RecordInfo; no formatting is applied here.
     */
    private long updateTime;


    public String getAliasname() {
        return aliasname;
    }

    public long getBindResourceId() {
        return bindResourceId;
    }

    public String getBindResourceName() {
        return bindResourceName;
    }

    public int getBindResourcetype() {
        return bindResourcetype;
    }

    public long getBindUserId() {
        return bindUserId;
    }

    public String getBindUserName() {
        return bindUserName;
    }

    public String getBrief() {
        return brief;
    }

    public long getId() {
        return id;
    }

    public int getOid() {
        return oid;
    }

    public long getResourceId() {
        return resourceId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAliasname(String aliasname) {
        this.aliasname = aliasname;
    }

    public void setBindResourceId(long bindResourceId) {
        this.bindResourceId = bindResourceId;
    }

    public void setBindResourceName(String bindResourceName) {
        this.bindResourceName = bindResourceName;
    }

    public void setBindResourcetype(int bindResourcetype) {
        this.bindResourcetype = bindResourcetype;
    }

    public void setBindUserId(long bindUserId) {
        this.bindUserId = bindUserId;
    }

    public void setBindUserName(String bindUserName) {
        this.bindUserName = bindUserName;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
