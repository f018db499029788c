/*
 * Debounced click listener that forwards the clicked view to AboutActivity.onClick, where the
 * activity decides from that view what to do.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutQuinaryClickListener extends DebouncingOnClickListener {
    final AboutActivity$$ViewBinder binder;
    final AboutActivity activity;


    AboutQuinaryClickListener(AboutActivity$$ViewBinder aboutActivity$$ViewBinder, AboutActivity aboutActivity) {
        this.binder = aboutActivity$$ViewBinder;
        this.activity = aboutActivity;
    }

    /**
     * A tap that comes too soon after an earlier accepted one is dropped by the base class before
     * it reaches this method.
     */
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
