/*
 * Binds UpgradeActivity's pen list. After the AppBarActivity binder handles the inherited views,
 * it looks up R.id.pen_list as a required view and casts it into mPenList. unbind clears that
 * field after the parent unbinds.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class UpgradeActivity$$ViewBinder<T extends UpgradeActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pen_list, "field 'mPenList'");
    target.mPenList = finder.castView(view, R.id.pen_list, "field 'mPenList'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPenList = null;
  }
}
