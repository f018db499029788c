/*
 * Result handler for one page of terminal usage records: the page index and two flags are captured
 * when the request is made and handed unchanged to TerminalUsageFragment.showUsages together with
 * the response; failure only ends loading and shows the message.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.terminal.TerminalUsageInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class TerminalUsageResponseListener extends ResponseListener {

    private final TerminalUsageFragment usageFragment;

    /**
     * Fixed per request: a listener built with page 3, isRefresh false and isFirstLoad false makes
     * showUsages receive exactly 3, false, false, whatever other requests are in flight.
     */
    private final int pageIndex;
    private final boolean isRefresh;
    private final boolean isFirstLoad;

    TerminalUsageResponseListener(TerminalUsageFragment usageFragment,
                                  int pageIndex, boolean isRefresh, boolean isFirstLoad) {
        this.usageFragment = usageFragment;
        this.pageIndex = pageIndex;
        this.isRefresh = isRefresh;
        this.isFirstLoad = isFirstLoad;
    }

    public void handleUsageInfo(TerminalUsageInfo info, String msg) {
        usageFragment.setComplete();
        usageFragment.showUsages(info, pageIndex, isRefresh, isFirstLoad);
    }

    @Override
    public void onFailure(String msg) {
        usageFragment.setComplete();
        usageFragment.showTip(msg);
    }

    @Override
    public void onSuccess(Object result, String msg) {
        handleUsageInfo((TerminalUsageInfo) result, msg);
    }
}
