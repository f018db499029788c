/*
 * Debounced click listener that calls FeedbackActivity.submitFeedback for each accepted click,
 * whichever view was clicked.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackClickListener extends DebouncingOnClickListener {
  final FeedbackActivity$$ViewBinder binder;
  final FeedbackActivity activity;

  FeedbackClickListener(FeedbackActivity$$ViewBinder binder, FeedbackActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.submitFeedback();
  }
}
