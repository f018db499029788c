/*
 * Binds a terminal row's name text and check box, both looked up inside the given row view, so
 * each holder refers only to its own row; unbind clears both fields.
 */
package cn.com.milalix.prpen.ui.activitys;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class ResourceDownloadActivity$ItemNormalViewHolder$$ViewBinder<T extends ResourceDownloadActivity$ItemNormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'name'"), R.id.tv_name, "field 'name'");
    target.cb = finder.castView(finder.findRequiredView(source, R.id.cb, "field 'cb'"), R.id.cb, "field 'cb'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.cb = null;
  }
}
