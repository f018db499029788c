/*
 * Keeps ResourceDownloadActivity's selectedResources in step with one terminal's checkbox.
 * Checking the box adds a TerminalResourceInfo that pairs the activity's resource id and type with
 * this terminal's id.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.widget.CompoundButton;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;

import java.util.Iterator;

class TerminalCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TerminalListAdapter adapter;
    final TerminalInfo terminal;

    TerminalCheckListener(TerminalListAdapter terminalListAdapter, TerminalInfo terminalInfo) {
        this.adapter = terminalListAdapter;
        this.terminal = terminalInfo;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            this.adapter.activity.selectedResources.add(new TerminalResourceInfo(this.adapter.activity.resourceInfo.getId(), this.terminal.getId(), this.adapter.activity.resourceInfo.getType()));
            return;
        }
        // Unchecking removes every entry for this terminal, not just one. It removes through the
        // iterator so the loop does not throw ConcurrentModificationException. Checking twice
        // without unchecking in between would add two entries.
        Iterator<TerminalResourceInfo> it = this.adapter.activity.selectedResources.iterator();
        while (it.hasNext()) {
            if (it.next().getTerminalId() == this.terminal.getId()) {
                it.remove();
            }
        }
    }
}
