/*
 * Keeps the latest TerminalInfo on ResourceDetailFragment; DownloadProgressHandler needs it to be
 * set before it polls. A failure is ignored, which leaves the previous value in place.
 */
package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class TerminalInfoListener extends ResponseListener {
    final ResourceDetailFragment fragment;

    TerminalInfoListener(ResourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void applyTerminalInfo(TerminalInfo info, String message) {
        // Skipping null means an empty reply never clears a terminal that was stored earlier.
        if (info != null) {
            fragment.terminalInfo = info;
        }
    }

    @Override
    public void onFailure(String message) {
        // ignore
    }

    @Override
    public void onSuccess(Object result, String message) {
        applyTerminalInfo((TerminalInfo) result, message);
    }
}
