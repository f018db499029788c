/*
 * Maps a tab position to a new BaseFragment for MainPagerAdapter. Positions 0 to 4 follow the
 * order of the adapter's titles, so position 4 is the tab MainActivity jumps to for a push
 * message.
 */
package cn.com.milalix.prpen.ui;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.ui.fragments.EmptyFragment;
import cn.com.milalix.prpen.ui.fragments.find.FindPagerFragment;
import cn.com.milalix.prpen.ui.fragments.find.RecordNoteTabsFragment;
import cn.com.milalix.prpen.ui.fragments.mine.MineFragment;
import cn.com.milalix.prpen.ui.fragments.play.PlayPagerFragment;
import cn.com.milalix.prpen.ui.fragments.read.ReadFragment;

public class FragmentFactory {
  /**
   * 创建Tab页面
   * <ol>
   * <li>ReadFragment</li>
   * <li>PlayPagerFragment</li>
   * <li>RecordNoteTabsFragment</li>
   * <li>FindPagerFragment</li>
   * <li>MineFragment</li>
   * </ol>
   */
  public static BaseFragment createFragment(int position) {
    BaseFragment fragment = null;
    // Each call builds a new instance and caches nothing; reuse is left to the pager adapter.
    switch (position) {
      case 0:
        fragment = new ReadFragment();
        break;
      case 1:
        fragment = new PlayPagerFragment();
        break;
      case 2:
        fragment = new RecordNoteTabsFragment();
        break;
      case 3:
        fragment = new FindPagerFragment();
        break;
      case 4:
        fragment = new MineFragment();
        break;
      // Any position outside 0 to 4, negative included, gives an EmptyFragment instead of null or
      // an exception.
      default:
        fragment = new EmptyFragment();
        break;
    }
    return fragment;
  }
}
