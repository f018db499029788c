/*
 * ButterKnife binder for the shop list item holder: bind finds seven required views by id in
 * source and assigns them, cast to each field's declared type, to layout, thumb, name, brand,
 * support, comment and age. findRequiredView fails when the inflated layout lacks one of these
 * ids. unbind sets the same seven fields back to null so the holder stops referencing the views.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class ReadShopFragment$ItemNormalViewHolder$$ViewBinder<T extends ReadShopFragment.ItemNormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.layout = finder.castView((View) finder.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'");
    target.thumb = finder.castView((View) finder.findRequiredView(source, R.id.thumb, "field 'thumb'"), R.id.thumb, "field 'thumb'");
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.brand = finder.castView((View) finder.findRequiredView(source, R.id.brand, "field 'brand'"), R.id.brand, "field 'brand'");
    target.support = finder.castView((View) finder.findRequiredView(source, R.id.support, "field 'support'"), R.id.support, "field 'support'");
    target.comment = finder.castView((View) finder.findRequiredView(source, R.id.comment, "field 'comment'"), R.id.comment, "field 'comment'");
    target.age = finder.castView((View) finder.findRequiredView(source, R.id.age, "field 'age'"), R.id.age, "field 'age'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.thumb = null;
    target.name = null;
    target.brand = null;
    target.support = null;
    target.comment = null;
    target.age = null;
  }
}
