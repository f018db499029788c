/*
 * Builds three tabs: an album list, a podcaster list (both PlayPodcastFragment, told apart by the
 * pageType argument) and a category tab, with titles in the same order. The header search button
 * opens SearchActivity with a value taken from the current tab.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import android.os.Bundle;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.base.PagerFragment;
import cn.com.milalix.prpen.ui.activitys.SearchActivity;

import java.util.List;

public class PlayPagerFragment extends PagerFragment {
    /**
     * This is indexed by the current tab position, so its order must follow the tab order: album,
     * podcaster, category.
     */
    static int[] pageTypes = {2, 3, 1};

    @Override protected void addItem(List<BaseFragment> tabItems) {
        Bundle podcastBundle = new Bundle();
        podcastBundle.putInt("pageType", 0);
        PlayPodcastFragment pcFragment = new PlayPodcastFragment();
        pcFragment.setArguments(podcastBundle);

        Bundle podcastAlbumBundle = new Bundle();
        podcastAlbumBundle.putInt("pageType", 1);
        PlayPodcastFragment pcAlbumFragment = new PlayPodcastFragment();
        pcAlbumFragment.setArguments(podcastAlbumBundle);

        // The pageType 1 album fragment is added first, so it is tab 0, ahead of the pageType 0
        // podcaster fragment.
        tabItems.add(pcAlbumFragment);
        tabItems.add(pcFragment);
        tabItems.add(new PlayCategoryFragment());
    }


    @Override protected String[] getChildTagNames() {
        return new String[]{"专辑", "主播", "分类"};
    }

    @Override protected void doHeaderSearchClick() {
        Bundle mBundle = new Bundle();
        mBundle.putInt("read_play_index", pageTypes[getCurrentItem()]);
        SearchActivity.startWithBundle(getActivity(), 2, mBundle);
    }
}
