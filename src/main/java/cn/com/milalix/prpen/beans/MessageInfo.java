/*
 * Holds one message's alias, descpt, id, recordTime and userId as plain fields with matching
 * getters and setters, none of which checks its value.
 */
package cn.com.milalix.prpen.beans;

public class MessageInfo {

    private String alias;

    private String descpt;

    private long id;

    /**
     * recordTime is a long with no unit or format fixed here; it is stored as given.
     */
    private long recordTime;

    private long userId;

    public String getAlias() {
        return alias;
    }

    public String getDescpt() {
        return descpt;
    }

    public long getId() {
        return id;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDescpt(String descpt) {
        this.descpt = descpt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
