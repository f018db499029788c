/*
 * Binds the four views of the shared record row holder: each id is looked up as required and cast
 * to the field's type, so a missing id or wrong view type fails here. The ids equal those of the
 * ranking-more row binder. unbind sets name, avatar, user and extra back to null.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RecordViewHolder$ItemNormalViewHolder$$ViewBinder<T extends RecordViewHolder$ItemNormalViewHolder>
    implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624416, "field 'name'");
    target.name = finder.castView(view, 2131624416, "field 'name'");
    view = finder.findRequiredView(source, 2131624415, "field 'avatar'");
    target.avatar = finder.castView(view, 2131624415, "field 'avatar'");
    view = finder.findRequiredView(source, 2131624417, "field 'user'");
    target.user = finder.castView(view, 2131624417, "field 'user'");
    view = finder.findRequiredView(source, 2131624418, "field 'extra'");
    target.extra = finder.castView(view, 2131624418, "field 'extra'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.avatar = null;
    target.user = null;
    target.extra = null;
  }
}
