/*
 * Holds one item's cloud record as plain mutable fields, namely two strings, six long values and
 * an int status, each read and written only through its own getter and setter, with no checks or
 * derived values.
 */
package cn.com.milalix.prpen.beans;

public class CloudReadInfo {

    private String aliasname;

    private String document;

    /**
     * downloadCount, downloadedSize and size are separate longs, and nothing here keeps
     * downloadedSize within size or links either to downloadCount.
     */
    private long downloadCount;

    private long downloadedSize;

    private long oid;

    private long resourceId;

    private long size;

    /**
     * status is a bare int with no range check, so any value passed to setStatus is stored as
     * given.
     */
    private int status;

    private long terminalId;

    public String getAliasname() {
        return aliasname;
    }

    public String getDocument() {
        return document;
    }

    public long getDownloadCount() {
        return downloadCount;
    }

    public long getDownloadedSize() {
        return downloadedSize;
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

    public void setAliasname(String aliasname) {
        this.aliasname = aliasname;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setDownloadCount(long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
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

}
