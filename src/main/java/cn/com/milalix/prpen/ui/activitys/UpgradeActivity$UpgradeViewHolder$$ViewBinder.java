/*
 * Fills the five view fields of an upgrade row holder from its row view. Each id is fetched with
 * findRequiredView, which fails with the quoted field description if the view is missing, and is
 * then cast to the field's type. unbind nulls the same five fields so the holder keeps no view
 * references.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

public class UpgradeActivity$UpgradeViewHolder$$ViewBinder<T extends UpgradeActivity$UpgradeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.pen_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.pen_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.pen_name, "field 'name'");
    target.name = finder.castView(view, R.id.pen_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.pen_mode, "field 'model'");
    target.model = finder.castView(view, R.id.pen_mode, "field 'model'");
    view = finder.findRequiredView(source, R.id.pen_version, "field 'version'");
    target.version = finder.castView(view, R.id.pen_version, "field 'version'");
    view = finder.findRequiredView(source, R.id.pen_upgrade, "field 'upgrade'");
    target.upgrade = finder.castView(view, R.id.pen_upgrade, "field 'upgrade'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.name = null;
    target.model = null;
    target.version = null;
    target.upgrade = null;
  }
}
