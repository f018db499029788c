/*
 * A long timestamp plus a list of TerminalUsageDateInfo, each of which holds the
 * TerminalUsageResourceInfo entries for one date.
 */
package cn.com.milalix.prpen.beans.terminal;

import java.util.List;

public class TerminalUsageInfo {
    /**
     * The public fields allow direct access alongside the getters and setters. The unit of
     * timestamp is not fixed by this class.
     */
    public long timestamp;
    public List<TerminalUsageDateInfo> dates;

    public TerminalUsageInfo(long timestamp, List<TerminalUsageDateInfo> dates) {
        this.timestamp = timestamp;
        this.dates = dates;
    }

    public List<TerminalUsageDateInfo> getDates() {
        return dates;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setDates(List<TerminalUsageDateInfo> dates) {
        this.dates = dates;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
