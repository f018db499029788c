/*
 * Read-only bean of a code, a name and pId; pId stays -1 unless something assigns it.
 */
package cn.com.milalix.prpen.beans;

public class Category {
    private int code;
    private String name;
    private long pId = -1;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public long getpId() {
        return pId;
    }
}
