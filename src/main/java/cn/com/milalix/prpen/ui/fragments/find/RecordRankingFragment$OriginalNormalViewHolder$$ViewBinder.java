/*
 * Binds and releases the four views of a ranking record cell. findRequiredView fails when the
 * layout lacks an id, and castView converts each view to the field's declared type. These ids must
 * match the @Bind ids on the holder. unbind clears every field so the holder stops referencing the
 * views.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RecordRankingFragment$OriginalNormalViewHolder$$ViewBinder<T extends RecordRankingFragment$OriginalNormalViewHolder>
    implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624416, "field 'name'");
    target.name = finder.castView(view, 2131624416, "field 'name'");
    view = finder.findRequiredView(source, 2131624417, "field 'user'");
    target.user = finder.castView(view, 2131624417, "field 'user'");
    view = finder.findRequiredView(source, 2131624418, "field 'time'");
    target.time = finder.castView(view, 2131624418, "field 'time'");
    view = finder.findRequiredView(source, 2131624415, "field 'avatar'");
    target.avatar = finder.castView(view, 2131624415, "field 'avatar'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.user = null;
    target.time = null;
    target.avatar = null;
  }
}
