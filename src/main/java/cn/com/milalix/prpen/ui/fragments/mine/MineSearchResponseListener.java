/*
 * Result handler for a MineSearchFragment request: success and failure act the same, hiding the
 * progress view and showing the message text from the response, while the result object is
 * ignored.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class MineSearchResponseListener extends ResponseListener {

    private final MineSearchFragment mineSearchFragment;

    MineSearchResponseListener(MineSearchFragment mineSearchFragment) {
        this.mineSearchFragment = mineSearchFragment;
    }

    @Override
    public void onFailure(String msg) {
        mineSearchFragment.dismissProgressView();
        mineSearchFragment.showTip(msg);
    }

    @Override
    public void onSuccess(Object result, String msg) {
        mineSearchFragment.dismissProgressView();
        mineSearchFragment.showTip(msg);
    }
}
