/*
 * Pairs one long resourceId with a list of TerminalInfo entries; the response type keeps the same
 * pair but holds resourceId as a String.
 */
package cn.com.milalix.prpen.beans;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;

import java.util.List;

public class DownloadTerminalReq {

    private long resourceId;

    private List<TerminalInfo> terminals;

    public long getResourceId() {
        return resourceId;
    }

    public List<TerminalInfo> getTerminals() {
        return terminals;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setTerminals(List<TerminalInfo> terminals) {
        this.terminals = terminals;
    }

}
