// Stand-in for a fork of ViewPagerIndicator's TabPageIndicator: a scrolling row of tabs, one per pager page.
package com.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /** Called with the position whenever a tab gets selected, also when the selected tab is clicked again. */
    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    public static class TabView extends TabTextView {
        private int index;

        public TabView(TabPageIndicator owner, Context context) {
            super(context);
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    protected final View.OnClickListener tabClickListener = v -> setCurrentItem(((TabView) v).getIndex());
    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    private OnTabReselectedListener reselectedListener;
    private int selectedIndex;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setFillViewport(true);
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        reselectedListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            int icon = adapter instanceof IconPagerAdapter ? ((IconPagerAdapter) adapter).getIconResId(i) : 0;
            addTab(i, title == null ? "" : title, icon);
        }
        if (count > 0) setCurrentItem(Math.min(selectedIndex, count - 1));
        requestLayout();
    }

    protected void addTab(int index, CharSequence text, int iconResId) {
        TabView tabView = new TabView(this, getContext());
        tabView.setIndex(index);
        tabView.setFocusable(true);
        tabView.setOnClickListener(tabClickListener);
        tabView.setText(text);
        if (iconResId != 0) tabView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        addTabView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    protected void addTabView(View tab, LinearLayout.LayoutParams params) {
        tabLayout.addView(tab, params);
    }

    public TabTextView getTabTextView(int index) {
        return (TabTextView) tabLayout.getChildAt(index);
    }

    protected int dp2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setCurrentItem(int item) {
        selectedIndex = item;
        viewPager.setCurrentItem(item);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(i == item);
        }
        final View tab = tabLayout.getChildAt(item);
        if (tab != null) post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        if (reselectedListener != null) reselectedListener.onTabReselected(item);
    }

    @Override public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (pageListener != null) pageListener.onPageScrolled(position, offset, offsetPixels);
    }

    @Override public void onPageSelected(int position) {
        if (position != selectedIndex) setCurrentItem(position);
        if (pageListener != null) pageListener.onPageSelected(position);
    }

    @Override public void onPageScrollStateChanged(int state) {
        if (pageListener != null) pageListener.onPageScrollStateChanged(state);
    }
}
