/*
 * Mirrors the request's resource-and-terminals pair, but resourceId is a String here, so matching
 * it against the request's long needs a conversion.
 */
package cn.com.milalix.prpen.beans;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;

import java.util.List;

public class DownloadTerminalResp {

    private String resourceId;

    private List<TerminalInfo> terminals;

    public String getResourceId() {
        return resourceId;
    }

    public List<TerminalInfo> getTerminals() {
        return terminals;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setTerminals(List<TerminalInfo> terminals) {
        this.terminals = terminals;
    }

}
