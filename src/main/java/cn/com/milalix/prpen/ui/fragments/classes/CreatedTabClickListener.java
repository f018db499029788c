/*
 * Debounced click listener that MyClassFragment$$ViewBinder puts on the second tab view. A click
 * calls onTabClick, which switches the pager to that tab's index.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreatedTabClickListener extends DebouncingOnClickListener {
  final MyClassFragment$$ViewBinder binder;
  final MyClassFragment fragment;

  CreatedTabClickListener(MyClassFragment$$ViewBinder binder, MyClassFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onTabClick(view);
  }
}
