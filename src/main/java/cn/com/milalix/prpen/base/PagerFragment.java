/*
 * Base for tabbed fragments. initView asks the subclass for its pages and titles, wraps them in a
 * FragmentListPagerAdapter on the child fragment manager, and then connects the tab indicator to
 * the pager. Subclasses must fill addItem and getChildTagNames with matching counts. The style,
 * offscreen limit and search hooks have defaults.
 */
package cn.com.milalix.prpen.base;

import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.ui.drawer.CustomizeTabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab page: the pages from addItem in a ViewPager under a tab indicator titled by
 * getChildTagNames, with a search button in the header.
 */
public abstract class PagerFragment extends BaseFragment {

    @Bind(R.id.pager)
    public ViewPager mPager;
    @Bind(R.id.tab_pager_indicator)
    public CustomizeTabPageIndicator mTabPagerIndicator;

    protected abstract void addItem(List<BaseFragment> items);

    protected abstract String[] getChildTagNames();

    protected void doHeaderSearchClick() {
    }

    protected SparseArray<Object> getCustomizeStyle() {
        return null;
    }

    protected int getOffscreenPageLimit() {
        return 1;
    }

    /**
     * Works only after initView; mPager is null until the views are bound.
     */
    public int getCurrentItem() {
        return mPager.getCurrentItem();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pager;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        List<BaseFragment> items = new ArrayList<>();
        // The list is filled before the adapter is built, so the adapter's count reflects every
        // page added here.
        addItem(items);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mPager.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), items, getChildTagNames()));
        mPager.setOffscreenPageLimit(getOffscreenPageLimit());
        mTabPagerIndicator.setCustomizeStyle(getCustomizeStyle());
        // Runs last, after the adapter and style are set, so the indicator sees a pager that
        // already has its pages.
        mTabPagerIndicator.setViewPager(mPager);
    }
}
