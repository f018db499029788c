/*
 * Wires AppBarActivity's bar views. bind looks up the four required views by id in source, casts
 * them into the target's fields, and gives the left and right views debouncing click listeners
 * that call doLeftClick and doRightClick, so subclass overrides receive those clicks. If a view is
 * missing, findRequiredView throws, and the message names the field. unbind only clears the four
 * fields; the listeners stay on the views.
 */
package cn.com.milalix.prpen.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import cn.com.milalix.prpen.R;

public class AppBarActivity$$ViewBinder<T extends AppBarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_left, "field 'mLeft' and method 'doLeftClick'");
    target.mLeft = finder.castView(view, R.id.action_left, "field 'mLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.doLeftClick();
      }
    });
    view = finder.findRequiredView(source, R.id.action_right, "field 'mRight' and method 'doRightClick'");
    target.mRight = finder.castView(view, R.id.action_right, "field 'mRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.doRightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.action_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.action_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tab_container, "field 'mTabContainer'");
    target.mTabContainer = finder.castView(view, R.id.tab_container, "field 'mTabContainer'");
  }

  @Override public void unbind(T target) {
    target.mLeft = null;
    target.mRight = null;
    target.mTitle = null;
    target.mTabContainer = null;
  }
}
