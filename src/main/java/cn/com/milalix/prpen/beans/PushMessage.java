/*
 * Parcelable with no fields. writeToParcel writes nothing and CREATOR returns a fresh instance, so
 * parcelling carries no data.
 */
package cn.com.milalix.prpen.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMessage implements Parcelable {
    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel in) {
            // Reads nothing, matching the empty writeToParcel.
            return new PushMessage();
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
