/*
 * An event carrying an int page identifier; ONLY_MINE is one such value a receiver can compare
 * against.
 */
package cn.com.milalix.prpen.beans.record;

/**
 * 点读本页面刷新事件
 */
public class RecordNoteRefreshEvent {

    public final static int ONLY_MINE = 10086;

    public int mPageIdentify;

    public RecordNoteRefreshEvent(int pageIdentify) {
        this.mPageIdentify = pageIdentify;
    }
}
