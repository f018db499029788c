/*
 * Shows or hides the description's expand control according to a flag fixed at construction.
 * TextLineChangeListener posts it to a Handler.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

class ExpandVisibilityTask implements Runnable {
    final TextLineChangeListener parent;
    final boolean visible;

    ExpandVisibilityTask(TextLineChangeListener parent, boolean visible) {
        this.parent = parent;
        this.visible = visible;
    }

    @Override
    public void run() {
        parent.holder.expand.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
