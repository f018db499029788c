/*
 * Binds the comment list view onto DetailActivity on top of the base app-bar binding. bind runs
 * the parent binding first, and unbind clears the parent's views before dropping the list
 * reference.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class DetailActivity$$ViewBinder<T extends cn.com.milalix.prpen.ui.activitys.DetailActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an exception quoting this field description if the layout has no
    // rv_comments view.
    view = finder.findRequiredView(source, R.id.rv_comments, "field 'mRvComments'");
    target.mRvComments = finder.castView(view, R.id.rv_comments, "field 'mRvComments'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRvComments = null;
  }
}
