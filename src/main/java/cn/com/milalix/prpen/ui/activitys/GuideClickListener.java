/*
 * Debounced click listener that sends each accepted click to GuideActivity.doLoginRegister; the
 * clicked view is not inspected.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideClickListener extends DebouncingOnClickListener {
  final GuideActivity$$ViewBinder binder;
  final GuideActivity activity;

  GuideClickListener(GuideActivity$$ViewBinder binder, GuideActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.doLoginRegister();
  }
}
