/*
 * Binds SettingAliasActivity's model label and alias field after the parent binder has handled the
 * app-bar views. It also attaches a ConfirmBindClickListener to the confirm button, so a click
 * reaches onConfirmClick. Each lookup uses findRequiredView, so a layout missing any of these ids
 * fails at bind time, and unbind clears both fields.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.milalix.prpen.widget.FastEditText;

public class SettingAliasActivity$$ViewBinder<T extends SettingAliasActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_model, "field 'mTvModel'");
    target.mTvModel = finder.castView(view, R.id.tv_model, "field 'mTvModel'");
    view = finder.findRequiredView(source, R.id.et_setting_alias, "field 'mEtAlias'");
    target.mEtAlias = finder.castView(view, R.id.et_setting_alias, "field 'mEtAlias'");
    // The confirm button is stored in no field; only its click listener is set.
    view = finder.findRequiredView(source, R.id.confirm, "method 'doOkClick'");
    view.setOnClickListener(new ConfirmBindClickListener(this,target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvModel = null;
    target.mEtAlias = null;
  }
}
