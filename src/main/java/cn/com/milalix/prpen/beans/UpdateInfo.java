/*
 * Holds the result of an update check (whether a newer version exists, its version string, change
 * text, document and publish time) and can be passed between Android components as a Parcelable.
 * writeToParcel writes one int followed by four Strings. The protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The plain constructor and the setters fill
 * instances directly instead.
 */
package cn.com.milalix.prpen.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateInfo implements Parcelable {
    private int hasNew;//是否有更新 0-无 1-有
    private String newver;//更新的版本
    private String content;//更新内容
    private String document;//更新文档
    private String publishTime;//更新时间

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays, so
     * this field must stay public, static, final and named CREATOR.
     */
    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel source) {
            return new UpdateInfo(source);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };

    public UpdateInfo() {
    }

    /**
     * The read order must mirror writeToParcel exactly: hasNew first, then newver, content,
     * document and publishTime; otherwise each value lands in the wrong field.
     */
    protected UpdateInfo(Parcel in) {
        this.hasNew = in.readInt();
        this.newver = in.readString();
        this.content = in.readString();
        this.document = in.readString();
        this.publishTime = in.readString();
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public String getDocument() {
        return document;
    }

    public int getHasNew() {
        return hasNew;
    }

    public String getNewver() {
        return newver;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setHasNew(int hasNew) {
        this.hasNew = hasNew;
    }

    public void setNewver(String newver) {
        this.newver = newver;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    @Override
    public String toString() {
        return "UpdateInfo{" +
                "hasNew=" + hasNew +
                ", newver='" + newver + '\'' +
                ", content='" + content + '\'' +
                ", document='" + document + '\'' +
                ", publishTime='" + publishTime + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.hasNew);
        dest.writeString(this.newver);
        dest.writeString(this.content);
        dest.writeString(this.document);
        dest.writeString(this.publishTime);
    }
}
