/*
 * Applies a visibility chosen earlier to the brief holder's expand view. true gives VISIBLE and
 * false gives GONE, which also frees the view's layout space.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

class ExpandVisibilityRunnable implements Runnable {
    final ExpandStateListener outer;
    final boolean visible;

    ExpandVisibilityRunnable(ExpandStateListener outer, boolean visible) {
        this.outer = outer;
        this.visible = visible;
    }

    @Override
    public void run() {
        outer.holder.expand.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
