/*
 * Dismisses the progress view on either reply. On success it sets a different footer state icon
 * and posts message 1; on failure it shows the error text.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class PlayStatusShuffleListener extends ResponseListener<Object> {
    final MineFragment fragment;

    PlayStatusShuffleListener(MineFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSuccess(Object data, String desc) {
        fragment.dismissProgressView();
        // Without a footer state view the icon step is skipped, but message 1 is still posted.
        if (fragment.footerStateIcon != null){
            fragment.footerStateIcon.setImageDrawable(fragment.getResources().getDrawable(2130837674));
        }
        fragment.postWhat(1);
    }

    @Override
    public void onFailure(String error) {
        fragment.dismissProgressView();
        fragment.showTip(error);
    }

}
