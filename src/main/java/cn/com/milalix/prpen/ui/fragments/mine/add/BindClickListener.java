/*
 * Click listener that SuccessFragment$$ViewBinder attaches to the bind button; each debounced
 * click goes to SuccessFragment.doBindClick, which checks the alias and starts binding.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindClickListener extends DebouncingOnClickListener {
  final SuccessFragment$$ViewBinder binder;
  final SuccessFragment fragment;

  BindClickListener(SuccessFragment$$ViewBinder binder, SuccessFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.doBindClick();
  }
}
