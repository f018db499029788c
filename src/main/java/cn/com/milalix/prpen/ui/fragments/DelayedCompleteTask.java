/*
 * Runnable that calls setComplete on the fragment; loadTab posts it when it makes no request.
 */
package cn.com.milalix.prpen.ui.fragments;

class DelayedCompleteTask implements Runnable {
    final TabListFragment fragment;
    DelayedCompleteTask(TabListFragment f) {
        this.fragment = f;
    }
    @Override
    public void run() {
        this.fragment.setComplete();
    }
}
