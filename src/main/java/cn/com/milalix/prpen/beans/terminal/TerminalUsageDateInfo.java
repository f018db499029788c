/*
 * Groups the TerminalUsageResourceInfo entries for one date string. A list of these forms the
 * dates of TerminalUsageInfo.
 */
package cn.com.milalix.prpen.beans.terminal;

import java.util.List;

public class TerminalUsageDateInfo {
    public String date;
    public List<TerminalUsageResourceInfo> usages;

    /**
     * Keeps the list reference passed in, so getUsages returns a null or later-mutated list
     * exactly as it stands.
     */
    public TerminalUsageDateInfo(String date, List<TerminalUsageResourceInfo> usages) {
        this.date = date;
        this.usages = usages;
    }

    public String getDate() {
        return date;
    }

    public List<TerminalUsageResourceInfo> getUsages() {
        return usages;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUsages(List<TerminalUsageResourceInfo> usages) {
        this.usages = usages;
    }

}
