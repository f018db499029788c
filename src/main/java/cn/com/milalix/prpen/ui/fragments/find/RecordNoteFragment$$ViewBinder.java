/*
 * Binds the record note list fragment's pager, tab indicator, empty container, divider line and
 * tag container by required lookups in the source. The first three are cast through the finder and
 * the other two are stored as plain views. unbind sets all five fields back to null.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RecordNoteFragment$$ViewBinder<T extends RecordNoteFragment> implements ViewBinder<T> {
  /**
   * A missing required view makes findRequiredView fail, reporting the field description given
   * here.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624325, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131624325, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131624323, "field 'mTabPageIndicator'");
    target.mTabPageIndicator = finder.castView(view, 2131624323, "field 'mTabPageIndicator'");
    view = finder.findRequiredView(source, 2131624274, "field 'mEmptyContainer'");
    target.mEmptyContainer = finder.castView(view, 2131624274, "field 'mEmptyContainer'");
    view = finder.findRequiredView(source, 2131624324, "field 'mRecordNoteLine'");
    target.mRecordNoteLine = view;
    view = finder.findRequiredView(source, 2131624322, "field 'mRecordTagContainer'");
    target.mRecordTagContainer = view;
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mTabPageIndicator = null;
    target.mEmptyContainer = null;
    target.mRecordNoteLine = null;
    target.mRecordTagContainer = null;
  }
}
