/*
 * Wires a GuideActivity to its layout: bind looks up the pager, the next button and the point
 * indicator by id, stores them in the activity's fields and attaches a click listener to the next
 * button; unbind clears the same three fields so the activity no longer holds the views.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mGuidedPager = finder.castView(finder.findRequiredView(source, R.id.guided_pager, "field 'mGuidedPager'"), R.id.guided_pager, "field 'mGuidedPager'");
    view = finder.findRequiredView(source, R.id.next, "field 'mNext' and method 'doLoginRegister'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    view.setOnClickListener(new GuideClickListener(this, target));
    target.wheelPointView = finder.castView(finder.findRequiredView(source, R.id.wheel_point_view, "field 'wheelPointView'"), R.id.wheel_point_view, "field 'wheelPointView'");
  }

  @Override public void unbind(T target) {
    target.mGuidedPager = null;
    target.mNext = null;
    target.wheelPointView = null;
  }
}
