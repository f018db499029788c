/*
 * Extends the app-bar binder. bind lets the parent bind its views first and then adds the recycler
 * view; unbind clears the parent's fields first and then the recycler field.
 */
package cn.com.milalix.prpen.ui.activitys;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class ReadBannerDetailActivity$$ViewBinder<T extends ReadBannerDetailActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.mRecyclerContainer = finder.castView(finder.findRequiredView(source, R.id.recycler_container, "field 'mRecyclerContainer'"), R.id.recycler_container, "field 'mRecyclerContainer'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mRecyclerContainer = null;
  }
}
