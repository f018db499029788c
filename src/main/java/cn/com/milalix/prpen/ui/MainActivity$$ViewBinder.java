/*
 * Fills MainActivity's three view fields from a layout source and clears them again; bind must run
 * after the layout is set, or the required lookups fail.
 */
package cn.com.milalix.prpen.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder<T extends cn.com.milalix.prpen.ui.MainActivity>
    implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the text only names the field in that
    // error; castView then assigns it to the field's type.
    view = finder.findRequiredView(source, 2131624134, "field 'mMainPager'");
    target.mMainPager = finder.castView(view, 2131624134, "field 'mMainPager'");
    view = finder.findRequiredView(source, 2131624133, "field 'mDrawer'");
    target.mDrawer = finder.castView(view, 2131624133, "field 'mDrawer'");
    view = finder.findRequiredView(source, 2131624135, "field 'mIndicatorContainer'");
    target.mIndicatorContainer = finder.castView(view, 2131624135, "field 'mIndicatorContainer'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled, so the views themselves can be released while the activity lives
    // on.
    target.mMainPager = null;
    target.mDrawer = null;
    target.mIndicatorContainer = null;
  }
}
