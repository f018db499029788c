/*
 * Fills a banner header holder's container, title and brief fields from its item view by id. If
 * any view is absent or of the wrong type, binding fails with a message naming the field. unbind
 * sets all three fields back to null.
 */
package cn.com.milalix.prpen.ui.activitys;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class ReadBannerDetailActivity$BannerDetailHeaderViewHolder$$ViewBinder<T extends ReadBannerDetailActivity$BannerDetailHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.container = finder.castView(finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.brief = finder.castView(finder.findRequiredView(source, R.id.brief, "field 'brief'"), R.id.brief, "field 'brief'");
  }

  @Override public void unbind(T target) {
    target.container = null;
    target.title = null;
    target.brief = null;
  }
}
