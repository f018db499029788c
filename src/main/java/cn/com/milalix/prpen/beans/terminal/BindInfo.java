/*
 * Pairs a serial string with an alias. Both are set in the constructor and can be read or replaced
 * through plain getters and setters.
 */
package cn.com.milalix.prpen.beans.terminal;

/**
 * 说明：绑定信息
 */
public class BindInfo {
    private String sn;
    private String alias;

    public BindInfo(String sn, String alias) {
        this.sn = sn;
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public String getSn() {
        return sn;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
