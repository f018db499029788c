/*
 * Binds the name label, the state label and the checkbox of a resource-manager row into an
 * ItemNormalViewHolder, and releases them. Each view is found by id, cast to the field type and
 * assigned. The quoted field name labels the failure for a missing id, and unbind nulls all three
 * fields.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class ResourceManagerFragment$ItemNormalViewHolder$$ViewBinder<T extends ResourceManagerFragment.ItemNormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_source_name, "field 'name'"), R.id.tv_item_source_name, "field 'name'");
    target.state = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_state, "field 'state'"), R.id.item_normal_state, "field 'state'");
    target.cb = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_cb, "field 'cb'"), R.id.item_normal_cb, "field 'cb'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.state = null;
    target.cb = null;
  }
}
