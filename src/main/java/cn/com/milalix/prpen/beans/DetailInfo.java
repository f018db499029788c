/*
 * Wraps either a RecordInfo or a ResourceInfo behind one set of getters, so a single view can show
 * either kind of item. Most shared getters check recordInfo first and fall back to resourceInfo,
 * returning null or zero when both are null. A few getters read only one side: ages, brand, buy
 * link and pictures come only from the resource, and duration comes only from the record. The
 * public constructors set one source and null the other, but the setters can leave both set; the
 * record then wins for every getter that reads both, except getSize.
 */
package cn.com.milalix.prpen.beans;

import android.os.Parcel;

import cn.com.milalix.prpen.beans.record.RecordInfo;

import java.io.Serializable;
import java.util.List;

public class DetailInfo implements Serializable {

    private RecordInfo recordInfo;

    private ResourceInfo resourceInfo;

    /**
     * isDownload starts false in both public constructors and changes only through setDownload or
     * the Parcel constructor.
     */
    private boolean isDownload;

    /**
     * Reads resourceInfo, then recordInfo, then one byte for isDownload, so the Parcel must hold
     * them in that order; any non-zero byte means true.
     */
    protected DetailInfo(Parcel in) {
        resourceInfo = in.readParcelable(ResourceInfo.class.getClassLoader());
        recordInfo = in.readParcelable(RecordInfo.class.getClassLoader());
        isDownload = in.readByte() != 0;
    }

    public DetailInfo(ResourceInfo info) {
        this.resourceInfo = info;
        this.recordInfo = null;
    }

    public DetailInfo(RecordInfo info) {
        this.recordInfo = info;
        this.resourceInfo = null;
    }

    public String getAges() {
        if (resourceInfo != null) {
            return resourceInfo.getAges();
        } else {
            return null;
        }
    }

    public String getAudition() {
        if (recordInfo != null) {
            return recordInfo.getAudition();
        } else if (resourceInfo != null) {
            return resourceInfo.getAudition();
        } else {
            return null;
        }
    }

    /**
     * For a record, the author is the record's user name rather than a separate author field.
     */
    public String getAuthor() {
        if (recordInfo != null) {
            return recordInfo.getUserName();
        } else if (resourceInfo != null) {
            return resourceInfo.getAuthor();
        } else {
            return null;
        }
    }

    public String getBrand() {
        if (resourceInfo != null) {
            return resourceInfo.getBrand();
        } else {
            return null;
        }
    }

    public String getBrief() {
        if (recordInfo != null) {
            return recordInfo.getBrief();
        } else if (resourceInfo != null) {
            return resourceInfo.getBrief();
        } else {
            return null;
        }
    }

    public String getBuyLink() {
        if (resourceInfo != null) {
            return resourceInfo.getBuyLink();
        } else {
            return null;
        }
    }

    public long getCommentCount() {
        if (recordInfo != null) {
            return recordInfo.getCommentCount();
        } else if (resourceInfo != null) {
            return resourceInfo.getCommentCount();
        } else {
            return 0L;
        }
    }

    public long getDownloadCount() {
        if (recordInfo != null) {
            return recordInfo.getDownloadCount();
        } else if (resourceInfo != null) {
            return resourceInfo.getDownloadCount();
        } else {
            return 0L;
        }
    }

    /**
     * Duration exists only on the record side, so a resource-only item reports 0.
     */
    public int getDuration() {
        if (recordInfo != null) {
            return recordInfo.getDuration();
        } else {
            return 0;
        }
    }

    public long getFavoriteCount() {
        if (recordInfo != null) {
            return recordInfo.getFavoriteCount();
        } else if (resourceInfo != null) {
            return resourceInfo.getFavoriteCount();
        } else {
            return 0L;
        }
    }

    /**
     * Both sources supply a ready-made percentage; nothing is computed here.
     */
    public int getGoodCommentPercent() {
        if (recordInfo != null) {
            return recordInfo.getGoodCommentPercent();
        } else if (resourceInfo != null) {
            return resourceInfo.getGoodCommentPercent();
        } else {
            return 0;
        }
    }

    /**
     * hasFavorite and hasPraise are ints passed through unchanged, and they are 0 when neither
     * source is set.
     */
    public int getHasFavorite() {
        if (recordInfo != null) {
            return recordInfo.getHasFavorite();
        } else if (resourceInfo != null) {
            return resourceInfo.getHasFavorite();
        } else {
            return 0;
        }
    }

    public int getHasPraise() {
        if (recordInfo != null) {
            return recordInfo.getHasPraise();
        } else if (resourceInfo != null) {
            return resourceInfo.getHasPraise();
        } else {
            return 0;
        }
    }

    /**
     * Returns 0 when neither source is set.
     */
    public long getId() {
        if (recordInfo != null) {
            return recordInfo.getId();
        } else if (resourceInfo != null) {
            return resourceInfo.getId();
        } else {
            return  0L;
        }
    }

    public String getName() {
        if (recordInfo != null) {
            return recordInfo.getName();
        } else if (resourceInfo != null) {
            return resourceInfo.getName();
        } else {
            return null;
        }
    }

    /**
     * Returns the resource's own list, so changes made to it show up in the ResourceInfo.
     */
    public List<String> getPictures() {
        if (resourceInfo != null) {
            return resourceInfo.getPictures();
        } else {
            return null;
        }
    }

    public long getPraiseCount() {
        if (recordInfo != null) {
            return recordInfo.getPraiseCount();
        } else if (resourceInfo != null) {
            return resourceInfo.getPraiseCount();
        } else {
            return 0L;
        }
    }

    public String getPublishTime() {
        if (recordInfo != null) {
            return recordInfo.getPublishTime();
        } else if (resourceInfo != null) {
            return resourceInfo.getPublishTime();
        } else {
            return null;
        }
    }

    public RecordInfo getRecordInfo() {
        return recordInfo;
    }

    public ResourceInfo getResourceInfo() {
        return resourceInfo;
    }

    /**
     * Unlike the other getters, this one lets the resource's size win when it is positive.
     * Resource 0 with record 2048 gives 2048, resource 512 with record 2048 gives 512, and with
     * neither source set it returns 0.
     */
    public long getSize() {
        long info = 0;
        if (resourceInfo != null) {
            info = resourceInfo.getSize();
        }
        long record = 0;
        if (recordInfo != null) {
            record = recordInfo.getSize();
        }
        return info > 0 ? info : record;
    }

    public int getState() {
        if (recordInfo != null) {
            return recordInfo.getState();
        } else if (resourceInfo != null) {
            return resourceInfo.getState();
        } else {
            return 0;
        }
    }

    /**
     * For a record, the thumbnail is the record's user avatar.
     */
    public String getThumbnail() {
        if (recordInfo != null) {
            return recordInfo.getUserAvatar();
        } else if (resourceInfo != null) {
            return resourceInfo.getThumbnail();
        } else {
            return null;
        }
    }

    public int getType() {
        if (recordInfo != null) {
            return recordInfo.getType();
        } else if (resourceInfo != null) {
            return resourceInfo.getType();
        } else {
            return 0;
        }
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    /**
     * Updates only the source the getters read, record before resource; with neither set the call
     * does nothing. setFavoriteCount and setPraiseCount follow the same rule.
     */
    public void setDownloadCount(long count) {
        if (recordInfo != null) {
            recordInfo.setDownloadCount(count);
        } else if (resourceInfo != null) {
            resourceInfo.setDownloadCount(count);
        }
    }

    public void setFavoriteCount(long count) {
        if (recordInfo != null) {
            recordInfo.setFavoriteCount(count);
        } else if (resourceInfo != null) {
            resourceInfo.setFavoriteCount(count);
        }
    }

    public void setPraiseCount(long count) {
        if (recordInfo != null) {
            recordInfo.setPraiseCount(count);
        } else if (resourceInfo != null) {
            resourceInfo.setPraiseCount(count);
        }
    }

    /**
     * Setting a record while a resource is already held keeps both, and from then on the record
     * answers every getter that checks it first.
     */
    public void setRecordInfo(RecordInfo info) {
        this.recordInfo = info;
    }

    /**
     * Setting a resource here does not clear the record. It therefore takes effect only for
     * getters that read the resource alone, when the record is null, or in getSize when its size
     * is positive.
     */
    public void setResourceInfo(ResourceInfo info) {
        this.resourceInfo = info;
    }
}
