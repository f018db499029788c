package cn.com.milalix.prpen.beans.terminal;

import java.util.List;

/**
 * 说明：资源使用量详细信息
 */
public class ResourceUsageCountInfo {
    public String date;
    public List<ResourceUsageInfo> usages;

    public ResourceUsageCountInfo(String date,List<ResourceUsageInfo> usages) {
        this.date = date;
        this.usages = usages;
    }

    public String getDate() {
        return date;
    }

    public List<ResourceUsageInfo> getUsages() {
        return usages;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUsages(List<ResourceUsageInfo> usages) {
        this.usages = usages;
    }

}
