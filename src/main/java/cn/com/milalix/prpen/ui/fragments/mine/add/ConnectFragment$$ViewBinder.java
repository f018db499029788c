/*
 * Binds ConnectFragment's views. The success button is stored in mBtnNext and gets a debounced
 * listener that calls doNextSuccess, and the failed button gets one that calls doNextFailure.
 * findRequiredView throws when an id is missing from the layout.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

public class ConnectFragment$$ViewBinder<T extends ConnectFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_success, "field 'mBtnNext' and method 'doNextSuccess'");
    target.mBtnNext = finder.castView(view, R.id.btn_success, "field 'mBtnNext'");
    view.setOnClickListener(new CheckConnectClickListener( this, target));
    view = finder.findRequiredView(source, R.id.btn_failed, "method 'doNextFailure'");
    view.setOnClickListener(new CancelConnectClickListener( this, target));
  }

  @Override public void unbind(T target) {
    // Only the field is cleared here; the click listeners stay on the views.
    target.mBtnNext = null;
  }
}
