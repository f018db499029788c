/*
 * Passes only page-selected events to MainActivity.updateIndicator; scroll callbacks are ignored.
 */
package cn.com.milalix.prpen.ui;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

  final MainActivity host;

  PageChangeListener(MainActivity activity) {
    host = activity;
  }

  @Override public void onPageScrolled(int i, float v, int i2) {

  }

  /**
   * Fires when the page changes by a swipe or by an indicator click calling setCurrentItem.
   */
  @Override public void onPageSelected(int i) {
    host.updateIndicator(i);
  }

  @Override public void onPageScrollStateChanged(int i) {

  }
}
