/*
 * Debounced click handler from AuditionActivity's view binder; it hands the clicked view, uncast,
 * to onPlayClick.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayClickListener extends DebouncingOnClickListener {
  final AuditionActivity$$ViewBinder binder;

  final AuditionActivity activity;

  PlayClickListener(AuditionActivity$$ViewBinder binder, AuditionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onPlayClick(view);
  }
}
