/*
 * Debounced click listener that calls ImageActivity.onBackClick for each accepted click, whichever
 * view was clicked.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageClickListener extends DebouncingOnClickListener {
  final ImageActivity$$ViewBinder binder;
  final ImageActivity activity;

  ImageClickListener(ImageActivity$$ViewBinder binder, ImageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.onBackClick();
  }
}
