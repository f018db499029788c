/*
 * Binds MyClassFragment's two tab views after the PagerFragment binding runs first. Each tab gets
 * its own debounced listener, and both end in onTabClick. mTabViews is filled with the two views
 * in order, first then second. unbind calls the parent unbind and then clears the array.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.base.PagerFragment$$ViewBinder;

public class MyClassFragment$$ViewBinder<T extends MyClassFragment> extends PagerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, 2131624293, "method 'onCreatedClassClick'");
    view.setOnClickListener(new JoinedTabClickListener(this, target));
    view = finder.findRequiredView(source, 2131624294, "method 'onCreatedClassClick'");
    view.setOnClickListener(new CreatedTabClickListener(this, target));
    target.mTabViews = ButterKnife.Finder.arrayOf((TextView) finder.findRequiredView(source, 2131624293, "field 'mTabViews'"), (TextView) finder.findRequiredView(source, 2131624294, "field 'mTabViews'"));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mTabViews = null;
  }
}
