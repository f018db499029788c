/*
 * Binds the six views of a banner list item (thumbnail, name, brand, comment, support and age)
 * from the item view into the holder. Each lookup is required, so a layout missing any of these
 * ids fails at bind time with the field named in the message. unbind sets all six fields back to
 * null.
 */
package cn.com.milalix.prpen.ui.activitys;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class ReadBannerDetailActivity$BannerDetailItemViewHolder$$ViewBinder<T extends ReadBannerDetailActivity$BannerDetailItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.thumb = finder.castView(finder.findRequiredView(source, R.id.thumb, "field 'thumb'"), R.id.thumb, "field 'thumb'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.brand = finder.castView(finder.findRequiredView(source, R.id.brand, "field 'brand'"), R.id.brand, "field 'brand'");
    target.comment = finder.castView(finder.findRequiredView(source, R.id.comment, "field 'comment'"), R.id.comment, "field 'comment'");
    target.support = finder.castView(finder.findRequiredView(source, R.id.support, "field 'support'"), R.id.support, "field 'support'");
    target.age = finder.castView(finder.findRequiredView(source, R.id.age, "field 'age'"), R.id.age, "field 'age'");
  }

  @Override public void unbind(T target) {
    target.thumb = null;
    target.name = null;
    target.brand = null;
    target.comment = null;
    target.support = null;
    target.age = null;
  }
}
