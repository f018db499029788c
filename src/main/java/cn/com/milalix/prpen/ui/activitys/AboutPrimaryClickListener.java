/*
 * Click listener that calls applyTestHost on the AboutActivity it was built with. ButterKnife's
 * debouncing base class passes accepted clicks on to doClick.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutPrimaryClickListener extends DebouncingOnClickListener {
    final AboutActivity$$ViewBinder binder;
    final AboutActivity activity;


    AboutPrimaryClickListener(AboutActivity$$ViewBinder aboutActivity$$ViewBinder, AboutActivity aboutActivity) {
        this.binder = aboutActivity$$ViewBinder;
        this.activity = aboutActivity;
    }

    /**
     * This runs only for clicks that the debouncing base class lets through, not for every raw
     * tap.
     */
    public void doClick(View view) {
        this.activity.applyTestHost();
    }
}
