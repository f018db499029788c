/*
 * Binds AddCommentActivity's rating bar and content field after the app bar bindings, and routes
 * clicks on the commit view to an AddCommentClickListener holding this binder and the target.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class AddCommentActivity$$ViewBinder<T extends AddCommentActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, 2131624080, "field 'mScore'");
    target.mScore = finder.castView(view, 2131624080, "field 'mScore'");
    view = finder.findRequiredView(source, 2131624081, "field 'mContent'");
    target.mContent = finder.castView(view, 2131624081, "field 'mContent'");
    // This view keeps no field; it only gets the click listener.
    view = finder.findRequiredView(source, 2131624082, "method 'doCommit'");
    view.setOnClickListener(new AddCommentClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    // Clears the base fields first, then the two fields bound here.
    super.unbind(target);
    target.mScore = null;
    target.mContent = null;
  }
}
