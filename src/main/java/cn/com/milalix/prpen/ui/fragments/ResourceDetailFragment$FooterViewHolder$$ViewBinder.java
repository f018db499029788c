/*
 * Binds the footer's single text view by numeric id and clears it on unbind; the fragment later
 * writes the comment footer text into it.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ResourceDetailFragment$FooterViewHolder$$ViewBinder<T extends ResourceDetailFragment$FooterViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624371, "field 'more'");
    target.more = finder.castView(view, 2131624371, "field 'more'");
  }

  @Override public void unbind(T target) {
    target.more = null;
  }
}
