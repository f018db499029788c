/*
 * Provides the five home tabs to MainActivity's ViewPager: titles and icons come from two parallel
 * static arrays, and pages come from FragmentFactory by position.
 */
package cn.com.milalix.prpen.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.BaseFragment;

public class MainPagerAdapter extends FragmentPagerAdapter implements com.viewpagerindicator.IconPagerAdapter {

  /**
   * The titles array sets getCount; icons must stay the same length and order, or getIconResId
   * fails or mismatches.
   */
  private static final String[] titles = { "点读库", "播放库", "录音贴", "发现", "我的笔" };
  private static final int[] icons = new int[] {
      R.drawable.main_icon_selector, R.drawable.play_icon_selector,
      R.drawable.record_icon_selector, R.drawable.find_icon_selector,
      R.drawable.pen_icon_selector
  };

  public MainPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  public BaseFragment getFragment(int pos) {
    return FragmentFactory.createFragment(pos);
  }

  /**
   * No range check: any i outside 0 to 4 throws ArrayIndexOutOfBoundsException.
   */
  @Override public int getIconResId(int i) {
    return icons[i];
  }

  @Override public int getCount() {
    return titles.length;
  }

  /**
   * FragmentPagerAdapter calls this only when no fragment exists yet for a position, so the
   * factory's fresh instance is kept.
   */
  @Override public Fragment getItem(int position) {
    return getFragment(position);
  }

  @Override public CharSequence getPageTitle(int position) {
    // The modulo wraps positions, e.g. 7 gives titles[2]; a negative position still fails.
    return titles[position % titles.length].toUpperCase();
  }
}
