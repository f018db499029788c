/*
 * Hosts two child pages in a pager under a shared search box. Both children receive this
 * fragment's own arguments. A search click passes the box text to every pager page that implements
 * SearchListener. A back press leaves search mode on the current page when that page is a
 * ResourceNoteBindSearchFragment in search mode.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.BackPressable;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.base.PagerFragment;
import cn.com.milalix.prpen.ui.activitys.SearchActivity;
import cn.com.milalix.prpen.ui.fragments.common.search.SearchListener;
import cn.com.milalix.prpen.widget.FastEditText;

import java.util.List;

public class RecordNoteBindNewFragment extends PagerFragment implements BackPressable {

    @Bind(R.id.search_keyword)
    FastEditText mSearchEditText;

    @Override
    protected void addItem(List<BaseFragment> fragmentList) {
        // The list order sets the page order, and it matches the two tab names given by
        // getChildTagNames.
        ResourceBindListFragment resFrag = new ResourceBindListFragment();
        ResourceNoteBindSearchFragment nbFrag = new ResourceNoteBindSearchFragment();
        resFrag.setArguments(getArguments());
        nbFrag.setArguments(getArguments());
        fragmentList.add(resFrag);
        fragmentList.add(nbFrag);
    }

    public String getSearchText() {
        return mSearchEditText.getText().toString();
    }

    @OnClick(R.id.search_go)
    void onSearchClicked() {
        // Only a FragmentPagerAdapter is handled. getItem is called for each index, and the result
        // is checked for SearchListener before the text is passed on.
        if (mPager.getAdapter() instanceof android.support.v4.app.FragmentPagerAdapter) {
            int count = mPager.getAdapter().getCount();
            for (int i = 0; i < count; i++) {
                Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) mPager.getAdapter()).getItem(i);
                if (fragment instanceof SearchListener) {
                    ((SearchListener) fragment).onSearch(getSearchText());
                }
            }
        }
    }

    @Override
    protected void doHeaderSearchClick() {
        // The header search opens SearchActivity with the argument 1.
        SearchActivity.start(getActivity(), 1);
    }

    @Override
    protected String[] getChildTagNames() {
        return new String[]{"我的录音", "音频库"};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_note_search;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Binding runs after the base setup, so mSearchEditText is usable only once initView has
        // run.
        ButterKnife.bind(this, view);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true, consuming the back press, only when the current page is in search mode;
        // that mode is switched off first. Otherwise it returns false.
        boolean result = false;
        if (mPager.getAdapter() instanceof android.support.v4.app.FragmentPagerAdapter) {
            Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) mPager.getAdapter()).getItem(getCurrentItem());
            if (fragment instanceof ResourceNoteBindSearchFragment
                    && ((ResourceNoteBindSearchFragment) fragment).isSearchMode()) {
                ((ResourceNoteBindSearchFragment) fragment).setSearchMode(false);
                result = true;
            }
        }
        return result;
    }
}
