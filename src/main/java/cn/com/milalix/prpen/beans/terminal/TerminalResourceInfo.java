/*
 * Describes one resource tied to a terminal. It is identified by resourceId, terminalId, type and
 * an optional oid, and also carries descriptive fields such as name, size, thumbnail and
 * updateTime. The constructors differ only in how many identifying fields they fill. Everything
 * else stays at 0, false or null until its setter runs. isChecked is a separate boolean with its
 * own accessors; nothing here ties it to the other fields.
 */
package cn.com.milalix.prpen.beans.terminal;

public class TerminalResourceInfo {

    private long oid;
    private long resourceId;
    private long terminalId;
    private int type;
    private int status;

    /**
     * ages and documents are free-form strings; nothing in this class parses them.
     */
    private String ages;
    private String documents;

    /**
     * The accessors are isChecked and setChecked, the bean form for a boolean property named
     * checked, rather than isIsChecked.
     */
    private boolean isChecked;

    private int model;

    private String name;
    private long size;
    private String thumbnail;
    private String updateTime;
    private String userName;

    public TerminalResourceInfo() {
    }

    /**
     * Leaves oid at 0; use the four-argument form when an oid is known.
     */
    public TerminalResourceInfo(long resourceId, long terminalId, int type) {
        this.resourceId = resourceId;
        this.terminalId = terminalId;
        this.type = type;
    }

    public TerminalResourceInfo(long resourceId, long terminalId, int type, long oid) {
        this.resourceId = resourceId;
        this.terminalId = terminalId;
        this.type = type;
        this.oid = oid;
    }

    public String getAges() {
        return ages;
    }

    public String getDocuments() {
        return documents;
    }

    public int getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public long getOid() {
        return oid;
    }

    public long getResourceId() {
        return resourceId;
    }

    public long getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public long getTerminalId() {
        return terminalId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAges(String ages) {
        this.ages = ages;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDocuments(String documents) {
        this.documents = documents;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTerminalId(long terminalId) {
        this.terminalId = terminalId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
