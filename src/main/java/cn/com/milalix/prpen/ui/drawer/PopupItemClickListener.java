/*
 * Click handler for one row of the exit popup. It remembers the row's child index and the dialog
 * that holds it.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.view.View;

import cn.com.milalix.prpen.widget.AnimatedDialog;

class PopupItemClickListener implements View.OnClickListener {
    final LeftDrawerFragment fragment;
    /**
     * Index of the row among the popup root's children, as assigned by createPopupView.
     */
    final int position;
    final AnimatedDialog dialog;

    PopupItemClickListener(LeftDrawerFragment fragment, int index, AnimatedDialog dialog) {
        this.fragment = fragment;
        this.position = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // the first item logs out; every item closes the dialog
        if (position == 0) {
            fragment.logout();
        }
        dialog.dismiss();
    }
}
