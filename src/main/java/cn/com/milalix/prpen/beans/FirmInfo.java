/*
 * Holds isNew, newContent and newVersion as plain fields; isNew is an int rather than a boolean,
 * so callers compare it against a number.
 */
package cn.com.milalix.prpen.beans;

public class FirmInfo {

    private int isNew;

    private String newContent;

    private String newVersion;

    public int getIsNew() {
        return isNew;
    }

    public String getNewContent() {
        return newContent;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setNewContent(String newContent) {
        this.newContent = newContent;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

}
