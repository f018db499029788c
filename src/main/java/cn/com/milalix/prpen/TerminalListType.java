/*
 * Carries the List<TerminalInfo> type whose getType() result TerminalManager2.getTerminals passes
 * to Gson to parse the stored terminal list.
 */
package cn.com.milalix.prpen;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;

import io.teldalio.common.json.TypeToken;

import java.util.List;

class TerminalListType extends TypeToken<List<TerminalInfo>> {
    final TerminalManager2 terminalManager;

    TerminalListType(TerminalManager2 terminalManager) {
        this.terminalManager = terminalManager;
    }

}
