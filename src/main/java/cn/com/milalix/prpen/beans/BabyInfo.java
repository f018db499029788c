/*
 * Parcelable bean of six fields. writeToParcel writes them and CREATOR reads them back in one
 * fixed order, so the two must change together.
 */
package cn.com.milalix.prpen.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class BabyInfo implements Parcelable {
    public static final Creator<BabyInfo> CREATOR = new Creator<BabyInfo>() {
        @Override
        public BabyInfo createFromParcel(Parcel in) {
            // Reads in exactly the order writeToParcel wrote: id, name, sex, birth, avatar, age. A
            // mismatch reads the wrong values or types.
            BabyInfo info = new BabyInfo();
            info.id = in.readLong();
            info.name = in.readString();
            info.sex = in.readInt();
            info.birth = in.readString();
            info.avatar = in.readString();
            info.age = in.readString();
            return info;
        }

        @Override
        public BabyInfo[] newArray(int size) {
            return new BabyInfo[size];
        }
    };

    /**
     * id and age have getters only; nothing in this class changes them after unparcelling.
     */
    private long id;
    private String name;
    private int sex;
    private String birth;
    private String avatar;
    private String age;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAge() {
        return age;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added here and in createFromParcel at the same position.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(sex);
        dest.writeString(birth);
        dest.writeString(avatar);
        dest.writeString(age);
    }
}
