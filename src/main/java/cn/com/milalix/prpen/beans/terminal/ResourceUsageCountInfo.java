/*
 * Groups a list of TerminalUsageResourceInfo entries under one date string, the same shape as
 * TerminalUsageDateInfo.
 */
package cn.com.milalix.prpen.beans.terminal;

import java.util.List;

/**
 * 说明：资源使用量详细信息
 */
public class ResourceUsageCountInfo {
    /**
     * The fields are public, so callers can bypass the accessors. The list is stored as the
     * reference passed in, so later changes by the caller show here.
     */
    public String date;
    public List<TerminalUsageResourceInfo> usages;

    public ResourceUsageCountInfo(String date,List<TerminalUsageResourceInfo> usages) {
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
