/*
 * Click listener for the join/exit button that calls joinExitClass on the activity. Its debouncing
 * base class drops taps that arrive before it re-enables, which avoids double join or leave
 * requests.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinExitClickListener extends DebouncingOnClickListener {
  final ClassesDetailActivity$$ViewBinder binder;
  final ClassesDetailActivity activity;

  JoinExitClickListener(ClassesDetailActivity$$ViewBinder binder, ClassesDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.joinExitClass();
  }
}
