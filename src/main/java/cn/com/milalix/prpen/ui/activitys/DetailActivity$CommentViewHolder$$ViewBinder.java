/*
 * Looks up the five views of one comment row inside the given source and stores each on the
 * holder. unbind nulls the same five fields so the holder stops referencing the row's views.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class DetailActivity$CommentViewHolder$$ViewBinder<T extends cn.com.milalix.prpen.ui.activitys.DetailActivity$CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Every lookup here is required, so a row layout missing any of these ids fails at bind time,
    // quoting the field name. castView assigns each result to its field's declared type.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.date_time, "field 'dateTime'");
    target.dateTime = finder.castView(view, R.id.date_time, "field 'dateTime'");
    view = finder.findRequiredView(source, R.id.rating, "field 'rating'");
    target.rating = finder.castView(view, R.id.rating, "field 'rating'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.nickname = null;
    target.comment = null;
    target.dateTime = null;
    target.rating = null;
  }
}
