/*
 * A Parcelable summary of one resource (id, type, name, numeric publish time and user name) plus a
 * public selection flag for UI use. The only declared constructor reads from a Parcel, so new
 * instances come through CREATOR. writeToParcel emits the five persisted fields in the order that
 * constructor expects. Setters can change them afterwards.
 */
package cn.com.milalix.prpen.beans.record;

import android.os.Parcel;
import android.os.Parcelable;

public class ResourceNote implements Parcelable {
    /**
     * This field is not written to the Parcel, so it is false on every instance rebuilt through
     * CREATOR.
     */
    public boolean isChecked;
    private long resourceId;
    private int type;//资源类型
    private String name;//资源名称
    private long publishTime;//发布时间
    private String userName;//用户名

    /**
     * Reads long, int, String, long and String in the same order that writeToParcel writes them.
     */
    protected ResourceNote(Parcel in) {
        this.resourceId = in.readLong();
        this.type = in.readInt();
        this.name = in.readString();
        this.publishTime = in.readLong();
        this.userName = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances and to allocate typed
     * arrays.
     */
    public static final Creator<ResourceNote> CREATOR = new Creator<ResourceNote>() {
        @Override
        public ResourceNote createFromParcel(Parcel in) {
            return new ResourceNote(in);
        }

        @Override
        public ResourceNote[] newArray(int size) {
            return new ResourceNote[size];
        }
    };

    public String getName() {
        return name;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public long getResourceId() {
        return resourceId;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must stay in step with the Parcel constructor. For example, swapping the two
     * longs would put the publish time into resourceId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.resourceId);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeLong(this.publishTime);
        dest.writeString(this.userName);
    }
}
