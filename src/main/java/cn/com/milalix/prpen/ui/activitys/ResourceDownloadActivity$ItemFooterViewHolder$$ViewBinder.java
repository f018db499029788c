/*
 * Binds the footer row's single commit button from the row view by id and clears that field on
 * unbind.
 */
package cn.com.milalix.prpen.ui.activitys;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class ResourceDownloadActivity$ItemFooterViewHolder$$ViewBinder<T extends ResourceDownloadActivity$ItemFooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.commit = finder.castView(finder.findRequiredView(source, R.id.commit, "field 'commit'"), R.id.commit, "field 'commit'");
  }

  @Override public void unbind(T target) {
    target.commit = null;
  }
}
