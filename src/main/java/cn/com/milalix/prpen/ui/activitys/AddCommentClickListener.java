/*
 * Debounced click listener that triggers submitComment on the AddCommentActivity it was built
 * with. Repeat taps that arrive inside the debounce window never reach doClick.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCommentClickListener extends DebouncingOnClickListener {
    final AddCommentActivity$$ViewBinder binder;
    final AddCommentActivity activity;


    AddCommentClickListener(AddCommentActivity$$ViewBinder addCommentActivity$$ViewBinder, AddCommentActivity addCommentActivity) {
        this.binder = addCommentActivity$$ViewBinder;
        this.activity = addCommentActivity;
    }

    /**
     * The submission itself, and any checks on the input, happen in the activity.
     */
    public void doClick(View view) {
        this.activity.submitComment();
    }
}
