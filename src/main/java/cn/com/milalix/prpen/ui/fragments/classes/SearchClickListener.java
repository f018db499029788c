/*
 * Debounced click listener that SearchClassesFragment$$ViewBinder puts on the search button. Each
 * accepted click calls onSearchClick, which starts a new search from offset 0.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final SearchClassesFragment$$ViewBinder binder;
  final SearchClassesFragment fragment;

  SearchClickListener(SearchClassesFragment$$ViewBinder binder, SearchClassesFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onSearchClick();
  }
}
