/*
 * Binds SettingWifiFragment's SSID text view and password field. It then attaches debounced
 * listeners so the step button, the switch-Wi-Fi text and the show-password icon call doNextClick,
 * doSwitchClick and doShowPassword. Each lookup throws if its id is missing, so the layout must
 * contain all five views.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

public class SettingWifiFragment$$ViewBinder<T extends SettingWifiFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ssid, "field 'mTvSsid'");
    target.mTvSsid = finder.castView(view, R.id.tv_ssid, "field 'mTvSsid'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.btn_step, "method 'doNextClick'");
    view.setOnClickListener(new NextStepClickListener( this, target));
    view = finder.findRequiredView(source, R.id.tv_switch_wifi, "method 'doSwitchClick'");
    view.setOnClickListener(new OpenWifiSettingsClickListener( this, target));
    view = finder.findRequiredView(source, R.id.iv_show_password, "method 'doShowPassword'");
    view.setOnClickListener(new PasswordVisibilityClickListener( this, target));
  }

  @Override public void unbind(T target) {
    target.mTvSsid = null;
    // Only the two fields are released; the three click listeners remain on their views.
    target.mEtPassword = null;
  }
}
