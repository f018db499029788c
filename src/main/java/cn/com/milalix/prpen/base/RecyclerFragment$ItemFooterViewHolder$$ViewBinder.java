/*
 * Binds the required footer view of a RecyclerFragment.ItemFooterViewHolder, failing binding if
 * the id is absent, and clears that field on unbind.
 */
package cn.com.milalix.prpen.base;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

public class RecyclerFragment$ItemFooterViewHolder$$ViewBinder<T extends RecyclerFragment.ItemFooterViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.footer, "field 'footer'");
    target.footer = finder.castView(view, R.id.footer, "field 'footer'");
  }

  @Override public void unbind(T target) {
    target.footer = null;
  }
}
