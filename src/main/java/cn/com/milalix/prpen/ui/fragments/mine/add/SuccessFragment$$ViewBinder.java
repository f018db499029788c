/*
 * Binds SuccessFragment's four info text views, the alias field and the bind button to their
 * fields. The bind button also gets a debounced listener that calls doBindClick. Every lookup is
 * required and throws when its id is missing. unbind clears all six fields, so the fragment gives
 * up its view references.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

public class SuccessFragment$$ViewBinder<T extends SuccessFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sn, "field 'mTvSn'");
    target.mTvSn = finder.castView(view, R.id.tv_sn, "field 'mTvSn'");
    view = finder.findRequiredView(source, R.id.tv_mac, "field 'mTvMac'");
    target.mTvMac = finder.castView(view, R.id.tv_mac, "field 'mTvMac'");
    view = finder.findRequiredView(source, R.id.tv_firm_version, "field 'mTvFirmVersion'");
    target.mTvFirmVersion = finder.castView(view, R.id.tv_firm_version, "field 'mTvFirmVersion'");
    view = finder.findRequiredView(source, R.id.tv_gap, "field 'mTvGap'");
    target.mTvGap = finder.castView(view, R.id.tv_gap, "field 'mTvGap'");
    view = finder.findRequiredView(source, R.id.et_alias, "field 'mEtAlias'");
    target.mEtAlias = finder.castView(view, R.id.et_alias, "field 'mEtAlias'");
    // This one lookup fills mBtnBind and also receives the click listener.
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'doBindClick'");
    target.mBtnBind = finder.castView(view, R.id.btn_bind, "field 'mBtnBind'");
    // BindClickListener holds this binder and the target, and forwards clicks to doBindClick.
    view.setOnClickListener(new BindClickListener( this, target));
  }

  @Override public void unbind(T target) {
    target.mTvSn = null;
    target.mTvMac = null;
    target.mTvFirmVersion = null;
    target.mTvGap = null;
    target.mEtAlias = null;
    target.mBtnBind = null;
  }
}
