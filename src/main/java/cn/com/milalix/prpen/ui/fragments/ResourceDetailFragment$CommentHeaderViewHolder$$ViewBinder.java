/*
 * Binds the comment header holder's two text views by numeric id in bind and clears both in
 * unbind. No click is wired here, because the fragment attaches the add-comment listener when it
 * binds the row.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ResourceDetailFragment$CommentHeaderViewHolder$$ViewBinder<T extends ResourceDetailFragment$CommentHeaderViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624396, "field 'comment'");
    target.comment = finder.castView(view, 2131624396, "field 'comment'");
    view = finder.findRequiredView(source, 2131624397, "field 'addComment'");
    target.addComment = finder.castView(view, 2131624397, "field 'addComment'");
  }

  @Override public void unbind(T target) {
    target.comment = null;
    target.addComment = null;
  }
}
