/*
 * Shows the guide's next control only on page index 3, the fourth and last image in
 * GuidePagerAdapter, and hides it with GONE on every other page. Scroll callbacks are left empty.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
  final GuideActivity activity;

  GuidePageChangeListener(GuideActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageScrollStateChanged(int p) {
    
  }

  @Override public void onPageScrolled(int p,float f,int p2) {
    
  }

  @Override public void onPageSelected(int p) {
    if (p == 3) {
      activity.mNext.setVisibility(View.VISIBLE);
    } else {
      activity.mNext.setVisibility(View.GONE);
    }
  }
}
