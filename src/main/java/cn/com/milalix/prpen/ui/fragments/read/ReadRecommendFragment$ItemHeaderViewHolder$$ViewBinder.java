/*
 * ButterKnife binder for the recommend header holder: bind finds each required view by id in
 * source and assigns it to the matching field, casting banner, indicator and the three tab images
 * to their declared types, while bannerLayout stays a plain View. findRequiredView fails if the
 * inflated layout lacks one of these ids. unbind sets all six fields back to null so the holder no
 * longer references the views.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class ReadRecommendFragment$ItemHeaderViewHolder$$ViewBinder<T extends ReadRecommendFragment.ItemHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.banner = finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.indicator = finder.castView((View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
    target.tabNew = finder.castView((View) finder.findRequiredView(source, R.id.tab_new, "field 'tabNew'"), R.id.tab_new, "field 'tabNew'");
    target.tabHot = finder.castView((View) finder.findRequiredView(source, R.id.tab_hot, "field 'tabHot'"), R.id.tab_hot, "field 'tabHot'");
    target.tabMoreDownload = finder.castView((View) finder.findRequiredView(source, R.id.tab_more_download, "field 'tabMoreDownload'"), R.id.tab_more_download, "field 'tabMoreDownload'");
    target.bannerLayout = (View) finder.findRequiredView(source, R.id.banner_layout, "field 'bannerLayout'");
  }

  @Override public void unbind(T target) {
    target.banner = null;
    target.indicator = null;
    target.tabNew = null;
    target.tabHot = null;
    target.tabMoreDownload = null;
    target.bannerLayout = null;
  }
}
