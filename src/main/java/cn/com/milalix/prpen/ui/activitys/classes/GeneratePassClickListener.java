/*
 * Click listener for the generate-password view that calls generateNewPass on the activity. Its
 * debouncing base class drops repeated taps that arrive before it re-enables, so one tap sends one
 * request.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GeneratePassClickListener extends DebouncingOnClickListener {
  final ClassesDetailActivity$$ViewBinder binder;
  final ClassesDetailActivity activity;

  GeneratePassClickListener(ClassesDetailActivity$$ViewBinder binder, ClassesDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.generateNewPass();
  }
}
