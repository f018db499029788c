/*
 * TimerTask whose every run calls MineFragment.postWhat(1), leaving the handling of code 1 to the
 * fragment.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import java.util.TimerTask;

class MineRefreshTimerTask extends TimerTask {
    private final MineFragment mineFragment;

    MineRefreshTimerTask(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void run() {
        mineFragment.postWhat(1);
    }
}
