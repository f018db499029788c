/*
 * Fills a member row holder's name, phone, join-time and remove-button fields from the row view,
 * and clears them again on unbind. It implements ViewBinder directly, so no superclass binding
 * runs. No click listener is attached here.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

public class ClassesDetailActivity$MemberHolder$$ViewBinder<T extends ClassesDetailActivity$MemberHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.join_time, "field 'joinTime'");
    target.joinTime = finder.castView(view, R.id.join_time, "field 'joinTime'");
    // removeButton is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.removed_button, "field 'removeButton'");
    target.removeButton = view;
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.phone = null;
    target.joinTime = null;
    target.removeButton = null;
  }
}
