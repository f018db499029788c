/*
 * Describes one terminal device, with its identifiers, capacity and time strings, connection flags
 * and battery, and lets it travel between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor reads them back in exactly that order.
 * CREATOR uses that constructor to rebuild single instances and allocates typed arrays. Every
 * other member is a plain getter or setter over the same fields.
 */
package cn.com.milalix.prpen.beans.terminal;

import android.os.Parcel;
import android.os.Parcelable;

public class TerminalInfo implements Parcelable {
    private long id;
    private String sn;
    private String alias;
    private String producer;
    private String model;
    /**
     * The capacities are strings, so nothing in this class parses or compares them as numbers.
     */
    private String totalCap;
    private String currentCap;
    private String createTime;
    private String bindTime;
    private int wifi;

    private String firm;
    private String mac;


    private int status;
    private int link;
    private int battery;

    /**
     * Leaves every field at its default value: 0 for numbers, null for strings.
     */
    public TerminalInfo() {
    }

    /**
     * Sets only id; the other fields stay at 0 or null until their setters are called.
     */
    public TerminalInfo(long id) {
        this.id = id;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: one long, eight strings, status,
     * wifi, two strings, then link and battery. A field added or moved in one method must change
     * in the other too, or later values land in the wrong fields.
     */
    protected TerminalInfo(Parcel in) {
        id = in.readLong();
        sn = in.readString();
        alias = in.readString();
        producer = in.readString();
        model = in.readString();
        totalCap = in.readString();
        currentCap = in.readString();
        createTime = in.readString();
        bindTime = in.readString();
        // status is read before wifi even though wifi is declared first. Declaration order is
        // irrelevant; only the match with writeToParcel counts.
        status = in.readInt();
        wifi = in.readInt();
        firm = in.readString();
        mac = in.readString();
        link = in.readInt();
        battery = in.readInt();
    }

    /**
     * Android looks up this static field by name to recreate instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<TerminalInfo> CREATOR = new Creator<TerminalInfo>() {
        @Override
        public TerminalInfo createFromParcel(Parcel in) {
            return new TerminalInfo(in);
        }

        @Override
        public TerminalInfo[] newArray(int size) {
            return new TerminalInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout; keep it in step with the Parcel constructor.
        dest.writeLong(id);
        dest.writeString(sn);
        dest.writeString(alias);
        dest.writeString(producer);
        dest.writeString(model);
        dest.writeString(totalCap);
        dest.writeString(currentCap);
        dest.writeString(createTime);
        dest.writeString(bindTime);
        dest.writeInt(status);
        dest.writeInt(wifi);
        dest.writeString(firm);
        dest.writeString(mac);
        dest.writeInt(link);
        dest.writeInt(battery);
    }

    public String getAlias() {
        return alias;
    }

    public int getBattery() {
        return battery;
    }

    public String getBindTime() {
        return bindTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrentCap() {
        return currentCap;
    }

    public String getFirm() {
        return firm;
    }

    public long getId() {
        return id;
    }

    public int getLink() {
        return link;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public String getProducer() {
        return producer;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public String getTotalCap() {
        return totalCap;
    }

    public int getWifi() {
        return wifi;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentCap(String currentCap) {
        this.currentCap = currentCap;
    }

    public void setFirm(String firm) {
        this.firm = firm;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLink(int link) {
        this.link = link;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalCap(String totalCap) {
        this.totalCap = totalCap;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }
}
