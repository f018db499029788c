/*
 * Read-only pair of a name and its count.
 */
package cn.com.milalix.prpen.beans.terminal;

public class TerminalUsageResourceInfo {
    private String name;
    private long count;

    public String getName() {
        return name;
    }

    public long getCount() {
        return count;
    }
}
