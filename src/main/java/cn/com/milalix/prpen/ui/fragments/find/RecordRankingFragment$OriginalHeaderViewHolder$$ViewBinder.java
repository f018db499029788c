/*
 * Binds and releases the ranking header row's two text views. bind looks up each id as a required
 * view, which fails if the view is absent, then casts it to the field's type. unbind nulls both
 * fields.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RecordRankingFragment$OriginalHeaderViewHolder$$ViewBinder<T extends RecordRankingFragment$OriginalHeaderViewHolder>
    implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624217, "field 'name'");
    target.name = finder.castView(view, 2131624217, "field 'name'");
    view = finder.findRequiredView(source, 2131624412, "field 'more'");
    target.more = finder.castView(view, 2131624412, "field 'more'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.more = null;
  }
}
