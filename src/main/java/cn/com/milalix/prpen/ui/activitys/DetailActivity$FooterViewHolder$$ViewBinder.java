/*
 * Finds the required more view in the footer row and stores it on the holder, then clears that
 * reference on unbind; a layout without it fails when binding.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class DetailActivity$FooterViewHolder$$ViewBinder<T extends cn.com.milalix.prpen.ui.activitys.DetailActivity$FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
  }

  @Override public void unbind(T target) {
    target.more = null;
  }
}
