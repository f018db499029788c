/*
 * Sends a debounced tap on the user agreement link to RegisterActivity.onAgreementClick, which
 * opens the agreement screen.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreementClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;
  final RegisterActivity activity;

  AgreementClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The binder argument is kept, but the click only calls into the activity.
    activity.onAgreementClick();
  }
}
