/*
 * Looks up the five views of a single comment row by numeric id, casts each to its holder field's
 * type and stores it. unbind sets the same five fields back to null. Every lookup is required, so
 * a layout missing one of the ids fails at bind time instead of leaving a null field for the
 * fragment to hit when it fills the row.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ResourceDetailFragment$CommentViewHolder$$ViewBinder<T extends ResourceDetailFragment$CommentViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624366, "field 'avatar'");
    target.avatar = finder.castView(view, 2131624366, "field 'avatar'");
    view = finder.findRequiredView(source, 2131624367, "field 'nickname'");
    target.nickname = finder.castView(view, 2131624367, "field 'nickname'");
    view = finder.findRequiredView(source, 2131624370, "field 'comment'");
    target.comment = finder.castView(view, 2131624370, "field 'comment'");
    view = finder.findRequiredView(source, 2131624369, "field 'dateTime'");
    target.dateTime = finder.castView(view, 2131624369, "field 'dateTime'");
    view = finder.findRequiredView(source, 2131624368, "field 'rating'");
    target.rating = finder.castView(view, 2131624368, "field 'rating'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.nickname = null;
    target.comment = null;
    target.dateTime = null;
    target.rating = null;
  }
}
