/*
 * Binds the toolbar's left button, title text and right button from the inflated layout into the
 * CustomToolbar fields, and clears them again on unbind.
 */
package cn.com.milalix.prpen.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CustomToolbar$$ViewBinder<T extends CustomToolbar> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in source, so all three views must exist in
    // the layout.
    view = finder.findRequiredView(source, 2131624223, "field 'mBtnLeft'");
    target.mBtnLeft = finder.castView(view, 2131624223, "field 'mBtnLeft'");
    view = finder.findRequiredView(source, 2131624225, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131624225, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131624224, "field 'mBtnRight'");
    target.mBtnRight = finder.castView(view, 2131624224, "field 'mBtnRight'");
  }

  /**
   * Nulls the fields so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mBtnLeft = null;
    target.mTvTitle = null;
    target.mBtnRight = null;
  }
}
