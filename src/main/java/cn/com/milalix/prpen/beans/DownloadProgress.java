/*
 * Holds a snapshot of a download's progress: downloadedSize and size together with oid, resourceId
 * and status, through plain getters and setters.
 */
package cn.com.milalix.prpen.beans;

public class DownloadProgress {

    private long downloadedSize;

    private long oid;

    private long resourceId;

    private long size;

    /**
     * status is an unchecked int, and this class does not keep downloadedSize at or below size.
     */
    private int status;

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

}
