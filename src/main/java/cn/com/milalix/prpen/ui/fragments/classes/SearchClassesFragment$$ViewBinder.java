/*
 * Runs the RecyclerFragment binding first, then finds the search text field for mSearchText and
 * puts a debounced SearchClickListener on the search button. unbind clears mSearchText after the
 * parent unbind, and the listener stays on its view.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.base.RecyclerFragment$$ViewBinder;

public class SearchClassesFragment$$ViewBinder<T extends SearchClassesFragment> extends RecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, 2131624157, "field 'mSearchText'");
    target.mSearchText = finder.castView(view, 2131624157, "field 'mSearchText'");
    view = finder.findRequiredView(source, 2131624158, "method 'search'");
    view.setOnClickListener(new SearchClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mSearchText = null;
  }
}
