/*
 * Extends the app-bar binder for the download screen. After the parent's views are bound, it binds
 * the resource icon, name, brand and the terminal list by id. unbind clears the parent's fields
 * before these four. Any missing or wrongly typed view makes bind fail with the field named.
 */
package cn.com.milalix.prpen.ui.activitys;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class ResourceDownloadActivity$$ViewBinder<T extends ResourceDownloadActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.mTvIcon = finder.castView(finder.findRequiredView(source, R.id.tv_icon, "field 'mTvIcon'"), R.id.tv_icon, "field 'mTvIcon'");
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvBrand = finder.castView(finder.findRequiredView(source, R.id.tv_brand, "field 'mTvBrand'"), R.id.tv_brand, "field 'mTvBrand'");
    target.mRvTerminal = finder.castView(finder.findRequiredView(source, R.id.rv_terminal, "field 'mRvTerminal'"), R.id.rv_terminal, "field 'mRvTerminal'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mTvIcon = null;
    target.mTvName = null;
    target.mTvBrand = null;
    target.mRvTerminal = null;
  }
}
