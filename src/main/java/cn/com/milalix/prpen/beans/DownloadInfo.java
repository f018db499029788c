/*
 * Tracks one download. The ids, type, name and thumbnail are read-only, while size, downloadedSize
 * and status have setters so progress can be updated on the same object.
 */
package cn.com.milalix.prpen.beans;

public class DownloadInfo {
    private long resourceId;
    private long oid;
    private int type;
    private String name;
    private String thumbnail;
    private long size;
    private long downloadedSize;
    private int status;

    public long getResourceId() {
        return resourceId;
    }

    public long getOid() {
        return oid;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    /**
     * Nothing here keeps downloadedSize at or below size.
     */
    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status is a bare int with no named values in this class.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
