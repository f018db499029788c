/*
 * Fills a favorite row holder's icon, delete, name and age fields from the row view, and nulls
 * them on unbind.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyFavoriteFragment$FavoriteViewHolder$$ViewBinder<T extends MyFavoriteFragment$FavoriteViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView fails on a missing id with the quoted field text in its message, and castView
   * casts each view to its field's declared type; the lookups do not depend on each other.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624264, "field 'icon'");
    target.icon = finder.castView(view, 2131624264, "field 'icon'");
    view = finder.findRequiredView(source, 2131624267, "field 'delete'");
    target.delete = finder.castView(view, 2131624267, "field 'delete'");
    view = finder.findRequiredView(source, 2131624265, "field 'name'");
    target.name = finder.castView(view, 2131624265, "field 'name'");
    view = finder.findRequiredView(source, 2131624266, "field 'age'");
    target.age = finder.castView(view, 2131624266, "field 'age'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.delete = null;
    target.name = null;
    target.age = null;
  }
}
