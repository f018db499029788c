/*
 * A Serializable pair of a record note id and its name, with fixed JSON keys, used as a
 * distribution payload.
 */
package cn.com.milalix.prpen.beans.record;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecordNoteDistributeData implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after compatible changes
     * to the class.
     */
    private static final long serialVersionUID = 4154663356093116925L;

    @SerializedName("recordNoteId")
    public long mRecordNoteId;
    @SerializedName("recordNoteName")
    public String mRecordName;

    public RecordNoteDistributeData(long recordNoteId, String recordName) {
        this.mRecordNoteId = recordNoteId;
        this.mRecordName = recordName;
    }
}
