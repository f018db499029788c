/*
 * An immutable-by-convention payload that binds a pen node to a resource for a given user and
 * class, filled once through its constructor.
 */
package cn.com.milalix.prpen.beans.record;

import com.google.gson.annotations.SerializedName;

/**
 * 点读笔节点与资源绑定的实体类
 */
public class NodeBindData {

    /**
     * SerializedName fixes the JSON keys, so renaming these Java fields does not change the wire
     * format.
     */
    @SerializedName("oid")
    public int oid;
    @SerializedName("bindResourceId")
    public long bindResourceId;
    @SerializedName("bindUserId")
    public long bindUserId;
    @SerializedName("classId")
    public long classId;

    public NodeBindData(int oid, long bindResourceId, long bindUserId, long classId) {
        this.oid = oid;
        this.bindResourceId = bindResourceId;
        this.bindUserId = bindUserId;
        this.classId = classId;
    }
}
