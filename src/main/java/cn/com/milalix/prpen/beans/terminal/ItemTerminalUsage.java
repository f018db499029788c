/*
 * Wraps one TerminalUsageResourceInfo together with a date string and an int item type. This lets
 * a single list element carry a dated usage entry tagged by kind.
 */
package cn.com.milalix.prpen.beans.terminal;

public class ItemTerminalUsage {
    private String date;
    private TerminalUsageResourceInfo usages;
    /**
     * Nothing here interprets itemType. Its values only mean what the code that sets and reads
     * them agrees on.
     */
    private int itemType;

    public ItemTerminalUsage(String date, TerminalUsageResourceInfo usages, int itemType) {
        this.date = date;
        this.usages = usages;
        this.itemType = itemType;
    }

    public String getDate() {
        return date;
    }

    public int getItemType() {
        return itemType;
    }

    public TerminalUsageResourceInfo getUsages() {
        return usages;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setUsages(TerminalUsageResourceInfo usages) {
        this.usages = usages;
    }
}
