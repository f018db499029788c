/*
 * Click listener for the terminal list's footer row. A tap calls downloadSelected on the adapter's
 * ResourceDownloadActivity.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    final TerminalListAdapter adapter;

    FooterClickListener(TerminalListAdapter terminalListAdapter) {
        this.adapter = terminalListAdapter;
    }

    public void onClick(View view) {
        this.adapter.activity.downloadSelected();
    }
}
