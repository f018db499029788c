/*
 * Hosts a five-page search screen for read and play content. addItem creates the pages, and
 * initView binds views, names the five result tabs and opens the page given by the initTab
 * argument. The search button hands the typed text to each page that is a SearchListener, and the
 * cancel button finishes the activity. The pager indicator is hidden, so the bound TextView tabs
 * act as the visible tab strip, and selectTab keeps at most one of them selected.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.base.PagerFragment;
import cn.com.milalix.prpen.ui.fragments.find.RecordNoteFragment;
import cn.com.milalix.prpen.ui.fragments.play.PlaySearchFragment;
import cn.com.milalix.prpen.ui.fragments.play.PlayPodcastFragment;
import cn.com.milalix.prpen.ui.fragments.read.ReadSearchFragment;
import cn.com.milalix.prpen.widget.FastEditText;

import java.util.List;

public class ReadPlayCoreSearchFragment extends PagerFragment {

    /**
     * Starting page index; initView replaces it with the initTab argument when arguments exist.
     */
    private int selectedTab = 0;

    /**
     * Selection follows index equality only; for example, tabIdx 3 selects the fourth label and
     * deselects the other four.
     */
    final void selectTab(int tabIdx) {
        for (int i = 0; i < mResultTabs.length; i++) {
            mResultTabs[i].setSelected(i == tabIdx);
        }
    }

    @OnClick(R.id.search_button)
    void onSearchClicked() {
        // Other adapter types are ignored. Every page that is a SearchListener gets the same text,
        // and the rest are skipped.
        if (mPager.getAdapter() instanceof FragmentPagerAdapter) {
            int count = mPager.getAdapter().getCount();
            for (int i = 0; i < count; i++) {
                Fragment item = ((FragmentPagerAdapter) mPager.getAdapter()).getItem(i);
                if (item instanceof SearchListener) {
                    ((SearchListener) item).onSearch(getSearchText());
                }
            }
        }
    }


    /**
     * All fragments are created first, but the two PlayPodcastFragment pages and the
     * RecordNoteFragment are appended only at the end, so the final order is indexes 0 to 4. Those
     * indexes must line up with getChildTagNames and mResultTabs. Index 2 gets pageType 1 and
     * index 3 gets pageType 0, both with is_search set.
     */
    @Override protected void addItem(List<BaseFragment> containers) {
        containers.add(new ReadSearchFragment());
        containers.add( new PlaySearchFragment());
        Bundle boundTingJi = new Bundle();
        boundTingJi.putInt("pageType", 1);
        boundTingJi.putBoolean("is_search", true);
        PlayPodcastFragment playPodcast=new PlayPodcastFragment();
        playPodcast.setArguments(boundTingJi);
        Bundle boundAlbum = new Bundle();
        boundAlbum.putInt("pageType", 0);
        boundAlbum.putBoolean("is_search", true);
        PlayPodcastFragment fragmentAlbum=new PlayPodcastFragment();
        fragmentAlbum.setArguments(boundAlbum);
        BaseFragment baseFragment=new RecordNoteFragment();
        Bundle bundle=new Bundle();
        // RecordNoteFragment receives bundle_from 2 as its only argument.
        bundle.putInt("bundle_from",2);
        baseFragment.setArguments(bundle);
        containers.add(playPodcast);
        containers.add(fragmentAlbum);
        containers.add(baseFragment);
    }

    @Bind(R.id.edt_search) FastEditText mSearchEditText;

    @OnClick(R.id.cancel_button)
    void onPageClose() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Bind(R.id.layout_result_tabs) View mResultTabContainer;
    @Bind({R.id.tv_res_search, R.id.tv_topic, R.id.tv_book,R.id.tv_host,R.id.tv_zhi}) TextView[] mResultTabs;

    /**
     * Valid only after ButterKnife.bind in initView has set mSearchEditText.
     */
    public String getSearchText() {
        return mSearchEditText.getText().toString();
    }

    /**
     * Five labels in page order; initView indexes mResultTabs with them, so this array must not
     * outgrow the five bound tabs.
     */
    @Override protected String[] getChildTagNames() {
        return new String[]{"点读书","音频","专辑","主播","录音贴"};
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_read_play_core_search;
    }

    @Override public void initData() {
        super.initData();
    }

    @Override public void initView(View view) {
        super.initView(view);
        // Must follow super.initView and precede any use of mResultTabs or mSearchEditText.
        ButterKnife.bind(this, view);
        mTabPagerIndicator.setVisibility(View.GONE);
        if (getArguments() != null) selectedTab = getArguments().getInt("initTab", 0);

        String[] childTagNames = getChildTagNames();
        for (int i = 0; i < childTagNames.length; i++) {
            // The tag and the click listener both carry the tab's page index.
            mResultTabs[i].setTag(i);
            mResultTabs[i].setText(childTagNames[i]);
            mResultTabs[i].setOnClickListener(new ReadPlayTabClickListener(this,i));
        }
        mTabPagerIndicator.setOnPageChangeListener(new ReadPlayPageChangeListener(this));
        // The pager and the tab highlight are set from the same selectedTab, so they agree when
        // the screen opens.
        mPager.setCurrentItem(selectedTab);
        // With five pages the farthest page is 4 away, below the limit of 5, so all pages stay
        // alive between switches.
        mPager.setOffscreenPageLimit(5);
        selectTab(selectedTab);
    }
}
