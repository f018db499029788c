/*
 * Debounced click listener attached by InputPasswordFragment$$ViewBinder. Each accepted click
 * calls the fragment's onConfirmClick, which passes the typed password to its listener when one is
 * set.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
  final InputPasswordFragment$$ViewBinder binder;
  final InputPasswordFragment fragment;

  ConfirmClickListener(InputPasswordFragment$$ViewBinder binder, InputPasswordFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onConfirmClick();
  }
}
