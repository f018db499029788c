/*
 * Push callback that, when the app comes to the foreground, marks MineFragment as needing a
 * refresh and then requests the terminal list.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.service.push.PushListenerStub;

class MinePushCallback extends PushListenerStub {
    private final MineFragment mineFragment;

    MinePushCallback(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onAppForeground() {
        mineFragment.needsRefresh = true;
        mineFragment.fetchTerminalList();
    }
}
