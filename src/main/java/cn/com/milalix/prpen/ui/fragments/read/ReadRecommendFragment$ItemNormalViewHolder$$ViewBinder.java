/*
 * ButterKnife binder for the recommend grid item: bind assigns the required recommend_thumb and
 * recommend_name views to thumb and name, and unbind clears both fields.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class ReadRecommendFragment$ItemNormalViewHolder$$ViewBinder<T extends ReadRecommendFragment.ItemNormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.thumb = finder.castView((View) finder.findRequiredView(source, R.id.recommend_thumb, "field 'thumb'"), R.id.recommend_thumb, "field 'thumb'");
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.recommend_name, "field 'name'"), R.id.recommend_name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.thumb = null;
    target.name = null;
  }
}
