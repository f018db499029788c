/*
 * Opens the login screen from the guide's last page, then finishes the guide activity so it leaves
 * the back stack.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;

class GuideLoginClickListener implements View.OnClickListener {
  final GuidePagerAdapter adapter;

  GuideLoginClickListener(GuidePagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View v) {
    LoginActivity.start(adapter.activity);
    adapter.activity.finish();
  }
}
