/*
 * Hosts a three-page search screen. addItem builds the child fragments, and initView binds the
 * views, labels the result tabs and opens the page given by the initTab argument. The search
 * button pushes the current text to each page that implements SearchListener. The pager indicator
 * is hidden and the bound TextView tabs serve as the tab strip, with selectTab keeping at most one
 * of them highlighted. The cancel button finishes the hosting activity.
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
import cn.com.milalix.prpen.ui.fragments.find.RecordSearchFragment;
import cn.com.milalix.prpen.ui.fragments.play.PlaySearchFragment;
import cn.com.milalix.prpen.ui.fragments.play.PlayPodcastFragment;
import cn.com.milalix.prpen.widget.FastEditText;

import java.util.List;

public class FindCoreSearch extends PagerFragment {

    /**
     * Page index shown first; it is 0 unless the initTab argument overrides it in initView.
     */
    private int selectedTab = 0;

    /**
     * Marks only the tab at tabIdx as selected and clears the rest; an index outside the array
     * leaves none selected.
     */
    final void selectTab(int tabIdx) {
        for (int i = 0; i < mResultTabs.length; i++) {
            mResultTabs[i].setSelected(i == tabIdx);
        }
    }

    @OnClick(R.id.search_button)
    void onSearchClicked() {
        // Only a FragmentPagerAdapter is searched, so any other adapter makes the click do
        // nothing. Pages not implementing SearchListener are skipped, and every matching page gets
        // the same text.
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
     * Page order here must match getChildTagNames and the bound tab views, which initView pairs by
     * index. Position 0 gets hide_input, and position 2 gets pageType 1 with is_search and
     * show_mine set.
     */
    @Override protected void addItem(List<BaseFragment> containers) {
        Bundle bundleOfAlbum = new Bundle();
        bundleOfAlbum.putBoolean("hide_input",true);
        RecordSearchFragment search=new RecordSearchFragment();
        search.setArguments(bundleOfAlbum);
        containers.add(search);
        containers.add(new PlaySearchFragment());
        Bundle bundle=new Bundle();
        bundle.putInt("pageType",1);
        bundle.putBoolean("is_search",true);
        bundle.putBoolean("show_mine",true);
        PlayPodcastFragment play=new PlayPodcastFragment();
        play.setArguments(bundle);
        containers.add(play);
    }

    @Bind(R.id.edt_search) FastEditText mSearchEditText;

    @OnClick(R.id.cancel_button)
    void onPageClose() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Bind(R.id.layout_result_tabs) View mResultTabContainer;
    @Bind({R.id.tv_res_search, R.id.tv_topic, R.id.tv_book}) TextView[] mResultTabs;

    /**
     * Requires mSearchEditText to be bound by ButterKnife.bind in initView; before that the field
     * is null.
     */
    public String getSearchText() {
        return mSearchEditText.getText().toString();
    }

    /**
     * One label per page, in page order. initView writes label i onto mResultTabs[i], so this
     * array must not be longer than mResultTabs, which has three entries.
     */
    @Override protected String[] getChildTagNames() {
        return new String[]{"共享乐园", "我的录音", "我的专辑"};
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_find_core_search;
    }

    @Override public void initData() {
        super.initData();
    }

    @Override public void initView(View view) {
        super.initView(view);
        // Binding runs after super.initView and before the loop below, which reads mResultTabs.
        ButterKnife.bind(this, view);
        mTabPagerIndicator.setVisibility(View.GONE);
        if (getArguments() != null) selectedTab = getArguments().getInt("initTab", 0);

        String[] childTagNames = getChildTagNames();
        for (int i = 0; i < childTagNames.length; i++) {
            // Each tab keeps its own index both as its tag and in its click listener.
            mResultTabs[i].setTag(i);
            mResultTabs[i].setText(childTagNames[i]);
            mResultTabs[i].setOnClickListener(new PagerTabClickListener(this,i));
        }
        mTabPagerIndicator.setOnPageChangeListener(new CorePageChangeListener(this));
        // Setting the page and then calling selectTab with the same index keeps the pager and the
        // highlighted tab in step at start; for example, initTab 2 opens the third page and
        // highlights the third tab.
        mPager.setCurrentItem(selectedTab);
        // A limit of 5 is larger than the widest gap between three pages, which is 2, so every
        // page is kept rather than rebuilt when switching.
        mPager.setOffscreenPageLimit(5);
        selectTab(selectedTab);
    }
}
