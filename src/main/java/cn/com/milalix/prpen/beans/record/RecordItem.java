/*
 * Holds one row of a grouped record list: either a header row, marked by isTitle and showing
 * title, or an entry wrapping a RecordInfo, with code holding the group letter.
 */
package cn.com.milalix.prpen.beans.record;

//录音项
public class RecordItem {
    private String code;//字母
    private RecordInfo recordInfo;
    private String title;//昵称
    private boolean isTitle;//是否是标题

    /**
     * The parameter order differs from the field order, with isTitle before title. Nothing here
     * rejects a null recordInfo for header rows.
     */
    public RecordItem(String code, boolean isTitle, String title, RecordInfo recordInfo) {
        this.code = code;
        this.isTitle = isTitle;
        this.title = title;
        this.recordInfo = recordInfo;
    }

    public String getCode() {
        return code;
    }

    public RecordInfo getRecordInfo() {
        return recordInfo;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    public void setRecordInfo(RecordInfo recordInfo) {
        this.recordInfo = recordInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
