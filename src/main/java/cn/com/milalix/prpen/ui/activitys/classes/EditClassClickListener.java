/*
 * Click listener for the edit-class view that calls editClass on the activity. Butter Knife's
 * debouncing base class routes taps to doClick and drops further taps until it re-enables itself
 * after a click.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditClassClickListener extends DebouncingOnClickListener {
  final ClassesDetailActivity$$ViewBinder binder;
  final ClassesDetailActivity activity;

  EditClassClickListener(ClassesDetailActivity$$ViewBinder binder, ClassesDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.editClass();
  }
}
