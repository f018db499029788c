/*
 * Makes the clicked entry of the terminal list the current terminal, then reloads MineFragment's
 * terminal data, showing the progress view first.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.click.LoginRequiredItemClickListener;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;

class TerminalSelectListener extends LoginRequiredItemClickListener {
    final MineFragment fragment;

    TerminalSelectListener(MineFragment f) {
        this.fragment = f;
    }

    @Override
    public void onAuthorizedItemClick(int position) {
        TerminalInfo terminalInfo = PrpenApplication.getInstance().terminalManager.getTerminals().get(position);
        // A null entry at this position skips the switch and the progress view.
        if (terminalInfo != null) {
            fragment.showProgressView();
            PrpenApplication.getInstance().terminalManager.selectTerminal(terminalInfo.getId());
            fragment.refreshTerminalData();
        }
    }
}
