/*
 * ButterKnife binder for the footer holder. It looks up its single required text view by id and
 * fails if it is absent, and unbind clears that field. The ItemViewHolder constructor runs it
 * through ButterKnife.bind.
 */
package cn.com.milalix.prpen.base;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LinearRecyclerFragment$ItemFooterViewHolder$$ViewBinder<T extends LinearRecyclerFragment.ItemFooterViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624364, "field 'footer'");
    target.footer = finder.castView(view, 2131624364, "field 'footer'");
  }

  @Override public void unbind(T target) {
    target.footer = null;
  }
}
