/*
 * Debounced click handler that the list screen's view binder attaches. Its only job is to forward
 * the click to the screen's add-baby action.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BabyListClickListener extends DebouncingOnClickListener {
  final BabyListActivity$$ViewBinder viewBinder;
  final BabyListActivity activity;

  BabyListClickListener(BabyListActivity$$ViewBinder viewBinder, BabyListActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onAddBabyClick();
  }
}
