/*
 * Callback for a firmware-info request from TerminalDetailFragment: success casts the result to
 * FirmInfo and, if it is non-null, stores it on the fragment and opens the upgrade dialog with it;
 * failure only hides the progress view.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.FirmInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class FirmInfoResponseListener extends ResponseListener {

    private final TerminalDetailFragment terminalDetailFragment;

    FirmInfoResponseListener(TerminalDetailFragment terminalDetailFragment) {
        this.terminalDetailFragment = terminalDetailFragment;
    }

    @Override
    public void onSuccess(Object result, String msg) {
        handleFirmInfo((FirmInfo) result, msg);
    }

    public void handleFirmInfo(FirmInfo result, String msg) {
        // The progress view is hidden before the null check, so a null result still ends the
        // loading state.
        terminalDetailFragment.dismissProgressView();
        if (result != null) {
            terminalDetailFragment.firmInfo = result;
            terminalDetailFragment.showFirmUpgradeDialog(terminalDetailFragment.firmInfo);
        }
    }

    @Override
    public void onFailure(String msg) {
        terminalDetailFragment.dismissProgressView();
    }
}
