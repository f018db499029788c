/*
 * Binds a PagerFragment's views from its layout. The pager and the tab indicator are required, and
 * binding fails if either id is missing. The header search button is optional and, when present,
 * sends debounced clicks to doHeaderSearchClick. unbind clears only the two fields.
 */
package cn.com.milalix.prpen.base;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.milalix.prpen.R;

public class PagerFragment$$ViewBinder<T extends PagerFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.tab_pager_indicator, "field 'mTabPagerIndicator'");
    target.mTabPagerIndicator = finder.castView(view, R.id.tab_pager_indicator, "field 'mTabPagerIndicator'");
    // findOptionalView returns null when the layout has no such button, so that layout still binds
    // without error.
    view = finder.findOptionalView(source, R.id.btn_header_search, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.doHeaderSearchClick();
        }
      });
    }
  }

  @Override public void unbind(T target) {
    target.mPager = null;
    target.mTabPagerIndicator = null;
  }
}
