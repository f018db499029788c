/*
 * Sets up a three-page pager for the find section and sends its header search to SearchActivity
 * along with the page being shown. addItem creates the pages, and getChildTagNames supplies their
 * tab titles in the same order.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.util.SparseArray;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.base.PagerFragment;
import cn.com.milalix.prpen.ui.activitys.SearchActivity;
import cn.com.milalix.prpen.ui.fragments.play.PlayPodcastFragment;

import java.util.List;

public class FindPagerFragment extends PagerFragment {

  @Override protected void addItem(List<BaseFragment> fragmentList) {
    fragmentList.add(new RecordRankingFragment());
    fragmentList.add(new MyRecordFragment());
    // The third page is a PlayPodcastFragment whose arguments carry pageType 1 and show_mine true.
    // Both keys are added before setArguments hands the bundle over.
    Bundle bundle = new Bundle();
    bundle.putInt("pageType", 1);
    PlayPodcastFragment fragment = new PlayPodcastFragment();
    bundle.putBoolean("show_mine", true);
    fragment.setArguments(bundle);
    fragmentList.add(fragment);
  }

  @Override protected void doHeaderSearchClick() {
    Bundle bundle = new Bundle();
    // find_index carries the visible page index, which is 0 to 2 for these three pages.
    bundle.putInt("find_index", getCurrentItem());
    SearchActivity.startWithBundle(getActivity(), 3, bundle);
  }

  @Override
  protected String[] getChildTagNames() {
    // Titles line up by index with the pages added in addItem, so reordering one list means
    // reordering the other.
    return new String[] { "共享乐园", "我的录音", "我的专辑" };
  }

  @Override
  protected SparseArray<Object> getCustomizeStyle() {
    SparseArray<Object> array = new SparseArray<>();
    array.put(3, 8);
    array.put(4, 8);
    array.put(12, 3);
    array.put(13, 3);
    return array;
  }

  @Override
  protected int getOffscreenPageLimit() {
    return 2;
  }
}
