/*
 * Debounced click listener that InputPasswordFragment$$ViewBinder attaches to a view. Each
 * accepted click calls the fragment's onCancelClick, which notifies its PasswordInputListener when
 * one is set.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final InputPasswordFragment$$ViewBinder binder;
  final InputPasswordFragment fragment;

  CancelClickListener(InputPasswordFragment$$ViewBinder binder, InputPasswordFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onCancelClick();
  }
}
