/*
 * A mutable bean for one recorded audio resource: its playback and preview address strings,
 * descriptive text, publisher details, counters, per-user 0/1 flags, review state and source type.
 * Instances are either built empty and filled through setters, or read field by field from a
 * Parcel by the protected constructor. Every getter returns the raw stored value with no parsing
 * or range checks.
 */
package cn.com.milalix.prpen.beans.record;

import android.os.Parcel;

import java.io.Serializable;

/**
 * As a Serializable class with no declared serialVersionUID, it gets a JVM-computed id, so adding
 * or removing fields changes that id for Java-serialized data.
 */
public class RecordInfo implements Serializable {
    private String audition;//试听地址字符串(mp3格式 多个以逗号分隔)
    private String brief;//简介
    private long commentCount;//评论数
    private long downloadCount;//下载数
    private int duration;//时长
    private long favoriteCount;//收藏数
    private int goodCommentPercent;//好评率
    private int hasComment;//是否评论过 0-没有 1-有
    private int hasDownload;//是否下载过 0-没有 1-有
    private int hasFavorite;//是否收藏 0-没有 1-有
    private int hasPraise;//是否点赞 0-没有 1-有
    private long id;//资源id
    private String name;//资源名称
    private long praiseCount;//点赞数
    private String record;//播放地址字符串(mp3格式 多个以逗号分隔)
    private String publisher;//发布者
    private String userName;//发布者昵称
    private String userAvatar;//发布者头像
    private String publishTime;//发布时间
    private long size;//录音资源大小
    private int state;//审核状态 0-待审核 1-通过 2-未通过
    private int type;//来源 0-用户录制 1-推荐资源录制 2-上传

    /**
     * Starts with every number and flag at 0 and every String null, so callers populate it through
     * the setters.
     */
    public RecordInfo() {
    }

    /**
     * Reads from a Parcel in a fixed order that differs from the declaration order: id, name,
     * type, brief, record, state, duration, publishTime, publisher, userName, userAvatar,
     * audition, the four counts, the four has flags, goodCommentPercent and size. Whatever writes
     * that Parcel must use the same sequence and types (long, String, int and so on). Otherwise
     * every later value is read into the wrong field.
     */
    protected RecordInfo(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.type = in.readInt();
        this.brief = in.readString();
        this.record = in.readString();
        this.state = in.readInt();
        this.duration = in.readInt();
        this.publishTime = in.readString();
        this.publisher = in.readString();
        this.userName = in.readString();
        this.userAvatar = in.readString();
        this.audition = in.readString();
        this.commentCount = in.readLong();
        this.praiseCount = in.readLong();
        this.favoriteCount = in.readLong();
        this.downloadCount = in.readLong();
        this.hasComment = in.readInt();
        this.hasPraise = in.readInt();
        this.hasFavorite = in.readInt();
        this.hasDownload = in.readInt();
        this.goodCommentPercent = in.readInt();
        this.size = in.readLong();
    }

    /**
     * Returns the raw comma-separated string; splitting it into single addresses is left to the
     * caller.
     */
    public String getAudition() {
        return audition;
    }

    public String getBrief() {
        return brief;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public long getDownloadCount() {
        return downloadCount;
    }

    public int getDuration() {
        return duration;
    }

    public long getFavoriteCount() {
        return favoriteCount;
    }

    public int getGoodCommentPercent() {
        return goodCommentPercent;
    }

    /**
     * Like the other has getters, this returns the raw 0/1 flag as an int rather than a boolean.
     */
    public int getHasComment() {
        return hasComment;
    }

    public int getHasDownload() {
        return hasDownload;
    }

    public int getHasFavorite() {
        return hasFavorite;
    }

    public int getHasPraise() {
        return hasPraise;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getPraiseCount() {
        return praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPublisher() {
        return publisher;
    }

    /**
     * Also returned unsplit, in the same comma-separated form as audition.
     */
    public String getRecord() {
        return record;
    }

    public long getSize() {
        return size;
    }

    /**
     * Returns the stored review code as it is; nothing here checks that it is one of 0, 1 or 2.
     */
    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setAudition(String audition) {
        this.audition = audition;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setDownloadCount(long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFavoriteCount(long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setGoodCommentPercent(int goodCommentPercent) {
        this.goodCommentPercent = goodCommentPercent;
    }

    public void setHasComment(int hasComment) {
        this.hasComment = hasComment;
    }

    public void setHasDownload(int hasDownload) {
        this.hasDownload = hasDownload;
    }

    public void setHasFavorite(int hasFavorite) {
        this.hasFavorite = hasFavorite;
    }

    public void setHasPraise(int hasPraise) {
        this.hasPraise = hasPraise;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPraiseCount(long praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
