/*
 * Groups a code and a title with the list of RecordInfo entries ranked under that code, exposed
 * through public fields and matching accessors.
 */
package cn.com.milalix.prpen.beans.record;

import java.util.List;

/**
 * description: 获取对应码的排行资源数据
 */
public class RecordRankingInfo {

    public String code;
    public String title;
    /**
     * The list is stored as given, so setRecords shares the caller's list instead of copying it.
     */
    public List<RecordInfo> records;

    public String getCode() {
        return code;
    }

    public List<RecordInfo> getRecords() {
        return records;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRecords(List<RecordInfo> records) {
        this.records = records;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
