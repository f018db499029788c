package cn.com.milalix.prpen.ui;

import android.support.v4.view.ed;

class PageChangeListener implements ed {

  final MainActivity host;

  PageChangeListener(MainActivity activity) {
    host = activity;
  }

  @Override public void a(int i, float v, int i2) {

  }

  /**
   * Passes the index to host.updateIndicator; both a callbacks are empty.
   */
  @Override public void b(int i) {
    host.updateIndicator(i);
  }

  @Override public void a(int i) {

  }
}
