/*
 * Shows a row of tabs above a recycler list, keeps a separate item list for each tab id, and
 * displays the current tab's list. initView builds one TextView per visible tab and tags it with
 * its id; a click goes through TabClickCallback or TabClickListener into onAuthorizedClick, which
 * swaps currentItems. Loads go from loadTab to the subclass's requestPage, and
 * ContentResponseListener passes results back to handleContent, which appends or replaces items
 * and records the tab's total. When login is required and the user is logged out, no request is
 * made and the list is only marked complete.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.click.LoginRequiredClickListener;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.util.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TabListFragment<T> extends RecyclerFragment {

    /**
     * Titles keyed by tab id; initView looks up each tab's text here, so an id without an entry
     * gets no title from this map.
     */
    protected static Map<Integer, String> tabTitles = new HashMap<>();

    static {
        tabTitles.put(1, "点读资源");
        tabTitles.put(2, "播放资源");
        tabTitles.put(4, "我的文件");
        tabTitles.put(128, "简介");
        tabTitles.put(256, "评论");
        tabTitles.put(512, "下载到笔");
        tabTitles.put(1024, "播放列表");
        tabTitles.put(2048, "我的录音");
        tabTitles.put(4096, "音频库");
        tabTitles.put(4096, "相关资源");
    }

    /**
     * Linear scan that returns false for an empty array; callers check for null first.
     */
    private boolean containsId(int id, int[] ids) {
        boolean contains = false;
        for (int i : ids) {
            if (id == i) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * handleContent appends into these lists in place, so each stored list must be mutable.
     */
    public Map<Integer, List<T>> itemsByTab = new HashMap<>();
    protected int currentTabId;
    protected int[] tabIds = {};
    /**
     * When the current tab has a cached list, this is that same list object; otherwise it is the
     * shared empty list. getCount returns its size.
     */
    protected List<T> currentItems = Collections.emptyList();
    /**
     * Total per tab, taken from the response or from the size passed to setTabItems; comparing it
     * with the list size decides whether more pages exist.
     */
    protected SparseArray<Integer> totalCounts = new SparseArray<>();
    private View selectedTabView;
    private LinearLayout tabLayout;
    private View headerView;
    private View firstTabView;
    private boolean loginRequired = true;

    /**
     * Set in onDestroy; ContentResponseListener checks it before calling back into the fragment.
     */
    boolean destroyed = false;

    /**
     * Needs tabLayout, so it can only run after initView. It falls back to the first tab when none
     * is current, then colors the current tab pp_blue and the others pp_gray_blue_2.
     */
    void refreshTabStyles() {
        if (currentTabId == 0 && tabIds.length > 0) {
            currentTabId = tabIds[0];
        }
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tabView = (TextView) tabLayout.getChildAt(i);
            // The cast unboxes the Integer tag set in initView, so every child view must carry
            // one.
            int thisTabId = (int) tabView.getTag();
            if (thisTabId == currentTabId) {
                tabView.setTextColor(getResources().getColor(R.color.pp_blue));
            } else {
                tabView.setTextColor(getResources().getColor(R.color.pp_gray_blue_2));
            }
        }
    }

    /**
     * Runs the full switch in onAuthorizedClick for the matching view; an id without a tab view
     * does nothing.
     */
    protected void selectTabById(int tabId) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tabView = (TextView) tabLayout.getChildAt(i);
            int thisTabId = (int) tabView.getTag();
            if (thisTabId == tabId) {
                onAuthorizedClick(tabView);
                break;
            }
        }
    }

    /**
     * Empty hook; a subclass sends the request for this tab and page and reports to the listener.
     * Without an override, no data ever arrives.
     */
    protected void requestPage(int tabId, int page,
                                       ResponseListener<ArrayContent<T>> listener) {

    }

    LoginRequiredClickListener clickListener = new TabClickCallback(this);

    View.OnClickListener fallbackClickListener = new TabClickListener(this);

    /**
     * showProgress becomes the listener's clearBeforeLoad flag and replace becomes its replaceData
     * flag.
     */
    public void loadTab(int tabId, int start, boolean showProgress, boolean replace) {
        boolean loadRequired = !loginRequired || AccountManager.getInstance().isLoggedIn();
        // Without a request, a Handler calls setComplete after 1000 ms so the loading state still
        // ends. new Handler() binds to the calling thread's Looper, so this must run on a thread
        // that has one.
        if (loadRequired) {
            requestPage(tabId, start, new ContentResponseListener(this, showProgress, tabId, replace));
        } else {
            // DO NOT LOAD CONTENT.
            new Handler().postDelayed(new DelayedCompleteTask(this), 1000);
        }
    }

    public void setTabText(int tabId, String tabText) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tabView = (TextView) tabLayout.getChildAt(i);
            int thisTabId = (int) tabView.getTag();
            if (thisTabId == tabId) {
                tabView.setText(tabText);
                break;
            }
        }
    }

    /**
     * Treats the list size as the tab's total, so that tab counts as fully loaded. For example, 5
     * items for tab 2 sets its total to 5, and switching to tab 2 later compares 5 with 5.
     */
    public void setTabItems(int tabId, List<T> items) {
        itemsByTab.put(tabId, items);
        totalCounts.put(tabId, items.size());
        if (currentTabId == tabId) {
            currentItems = itemsByTab.get(tabId);
            notifyDataSetChanged();
            setComplete();
        }
    }

    /**
     * Backgrounds for the first, middle and last tab views. With a single tab, initView uses only
     * the first.
     */
    public int getFirstTabBackgroundRes() {
        return R.drawable.tab_bg_first;
    }

    public int getMiddleTabBackgroundRes() {
        return R.drawable.tab_bg_middle;
    }

    public int getLastTabBackgroundRes() {
        return R.drawable.tab_bg_last;
    }

    /**
     * Called from setViewHolder with a null item for view types 0, 4 and 5.
     */
    public void bindItem(ItemViewHolder holder, T item, int position) {
        // no-operations.
    }

    protected void onTabChanged(int tabId) {

    }

    /**
     * The all-loaded flag compares the list size with the stored total, which defaults to 0. For
     * example, 20 cached items out of 45 keeps load-more on, and a tab never loaded (0 items,
     * total 0) counts as fully loaded.
     */
    protected void onAuthorizedClick(View view) {
        currentTabId = (int) view.getTag();
        refreshTabStyles();
        selectedTabView = switchTabView(view, selectedTabView);
        if (itemsByTab.containsKey(currentTabId)) {
            currentItems = itemsByTab.get(currentTabId);
        } else {
            currentItems = Collections.emptyList();
        }
        int totalItemCount = totalCounts.get(currentTabId, 0);
        setHasLoadedAll(currentItems.size() == totalItemCount);
        notifyDataSetChanged();
        onTabChanged(currentTabId);
    }

    /**
     * A null body leaves every field unchanged.
     */
    protected void handleContent(ArrayContent<T> body, int tabId, boolean showProgress, boolean replace) {
        if (body != null) {
            totalCounts.put(tabId, body.getTotal());
            List<T> items = body.getContent();
            refreshTabStyles();
            if (itemsByTab.containsKey(tabId)) {
                List<T> currentItems = itemsByTab.get(tabId);
                // replace empties the cached list first, as for a refresh; otherwise the page is
                // appended, as for load-more.
                if (currentItems.size() > 0 && replace) {
                    currentItems.clear();
                }
                currentItems.addAll(items);
            } else {
                // The first page stores the response's own list, which later pages append into.
                itemsByTab.put(tabId, items);
            }
            // The flag is computed for the current tab, whichever tab this page is for. If that
            // tab has no total yet, get returns null, unboxing throws, and the method returns
            // before reselecting or notifying.
            if (currentTabId != 0 && totalCounts != null) {
                try {
                    setHasLoadedAll(getCount() >= totalCounts.get(currentTabId));
                } catch (Exception ex) {
                    return;
                }

            }
            // Reselecting runs onAuthorizedClick, which points currentItems at the updated list
            // and recomputes the all-loaded flag.
            selectTabById(currentTabId);
            if (showProgress || replace) {
                notifyDataSetChanged();
            } else {
                // Only the new rows are announced: with 30 items after adding 10, rows 20 to 29
                // are inserted.
                notifyItemRangeInserted(getCount() - items.size(), items.size());
            }
        }
    }

    /**
     * Acts on the current tab only and leaves its total unchanged.
     */
    public boolean removeItem(T item) {
        List<T> items = itemsByTab.get(currentTabId);
        boolean removed = false;
        if (items != null) {
            removed = items.remove(item);
            notifyDataSetChanged();
        }
        return removed;
    }

    public boolean removeItems(List<T> removeItems) {
        List<T> items = itemsByTab.get(currentTabId);
        boolean removed = false;
        if (items != null) {
            removed = items.removeAll(removeItems);
            notifyDataSetChanged();
        }
        return removed;
    }

    /**
     * Requests page 0 with replace on, and skips ids returned by getHiddenTabIds.
     */
    protected void loadTabIfNeeded(int tabId) {
        int[] hiddenIds = getHiddenTabIds();
        // The current tab is not asked again while the first pull (onRefresh) loads it.
        if (tabId == currentTabId && isLoading()) return;
        if (hiddenIds == null || hiddenIds.length <= 0 || !containsId(tabId, hiddenIds)) {
            loadTab(tabId, 0, true, true);
        }
    }

    @Override
    protected void clear() {
        super.clear();
        if (itemsByTab != null) {
            itemsByTab.clear();
            currentItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Gives four values, passed in order to AppUtil.setMargins2 for the tab row: three from
     * R.dimen.p20 and a final 0.
     */
    protected int[] getTabPadding() {
        int thisPadding = (int) getActivity().getResources().getDimension(R.dimen.p20);
        return new int[] {
                (int) getActivity().getResources().getDimension(R.dimen.p20),
                thisPadding,
                (int) getActivity().getResources().getDimension(R.dimen.p20),
                0};
    }

    /**
     * Same four-value form, applied to each tab view; all zero by default.
     */
    protected int[] getDefaultPadding() {
        return new int[]{0, 0, 0, 0};
    }

    /**
     * Ids in display order. They must be non-zero, because a currentTabId of 0 means no tab has
     * been chosen.
     */
    public int[] getTabIds() {
        return new int[] {
                1,
                2
        };
    }

    /**
     * null or an empty array keeps every tab.
     */
    public int[] getHiddenTabIds() {
        return null;
    }

    @Override
    public int getCount() {
        return currentItems.size();
    }

    /**
     * Every row reports type 1 unless a subclass overrides this, so setViewHolder takes a data
     * branch.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    protected void hideHeaderView() {
        if (headerView != null) {
            headerView.setVisibility(View.GONE);
        }
    }

    protected void showHeaderView() {
        if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run before the methods that walk tabLayout. It filters out hidden ids and makes the
     * first remaining tab current if none is set, then builds the header.
     */
    @Override
    public void initView(View rootView) {
        tabIds = getTabIds();
        loginRequired = isLoginRequired();
        int[] hiddenIds = getHiddenTabIds();
        if (hiddenIds != null && hiddenIds.length > 0) {
            List<Integer> remainingIds = new ArrayList<Integer>();
            for (int tabId : tabIds) {
                if (!containsId(tabId, hiddenIds)) {
                    remainingIds.add(tabId);
                }
            }
            tabIds = new int[remainingIds.size()];
            for (int i = 0; i < remainingIds.size(); i++) {
                tabIds[i] = remainingIds.get(i);
            }
        }
        if (currentTabId == 0 && tabIds.length > 0) {
            currentTabId = tabIds[0];
        }
        super.initView(rootView);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        headerView = inflater.inflate(R.layout.tab_header, null);
        tabLayout = (LinearLayout) headerView.findViewById(R.id.header_tabs);

        int[] thisPadding = getTabPadding();

        AppUtil.setMargins2(tabLayout, thisPadding[0], thisPadding[1], thisPadding[2], thisPadding[3]);

        int[] defPaddings = getDefaultPadding();

        // i runs from 1 to length, so tabIds[i - 1] is this view's id; with three tabs the
        // backgrounds are first, middle and last.
        for (int i = 1; i <= tabIds.length; i++) {
            TextView tv = new TextView(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            tv.setLayoutParams(lp);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(getResources().getColor(R.color.pp_gray_blue));

            AppUtil.setMargins2(tv, defPaddings[0], defPaddings[1], defPaddings[2], defPaddings[3]);

            if (i == 1) {
                 tv.setBackground(getResources().getDrawable(getFirstTabBackgroundRes()));
            } else if (i == tabIds.length) {
                 tv.setBackground(getResources().getDrawable(getLastTabBackgroundRes()));
            } else {
                 tv.setBackground(getResources().getDrawable(getMiddleTabBackgroundRes()));
            }
            tv.setText(tabTitles.get(tabIds[i - 1]));

            if (loginRequired) {
                tv.setOnClickListener(clickListener);
            } else {
                tv.setOnClickListener(fallbackClickListener);
            }
            // Every other method maps a view back to its tab id through this tag.
            tv.setTag(tabIds[i - 1]);
            tabLayout.addView(tv, i - 1);
        }
        addHeaderView(headerView);
        // Kept for selectFirstTab.
        firstTabView = tabLayout.getChildAt(0);
        selectedTabView = switchTabView(tabLayout.getChildAt(0), selectedTabView);
        refreshTabStyles();
    }

    /**
     * Empty only while no tab has a cached list; a cached empty list counts as content.
     */
    @Override
    protected boolean isEmpty() {
        return itemsByTab == null || itemsByTab.isEmpty();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    public void selectFirstTab() {
        if (firstTabView != null) {
            onAuthorizedClick(firstTabView);
        }
    }

    protected void loadInitialData() {
        onFirstLoadData();
    }

    /**
     * Hook that ContentResponseListener calls on success or failure while the fragment is alive,
     * before setComplete.
     */
    protected void onResponseReceived() {

    }

    public int getCurrentTabId() {
        return currentTabId;
    }

    /**
     * Read once in initView; returning false removes the login check from loading and tab clicks.
     */
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    /**
     * Requests page 0 of every visible tab, but only when login is not required or the user is
     * logged in.
     */
    @Override
    public void onFirstLoadData() {
        super.onFirstLoadData();
        if (!loginRequired) {
            for (int tabId : tabIds) {
                loadTabIfNeeded(tabId);
            }
        } else {
            if (AccountManager.getInstance().isLoggedIn()) {
                for (int tabId : tabIds) {
                    loadTabIfNeeded(tabId);
                }
            }
        }
    }

    /**
     * Load-more for the current tab: it appends from start without clearing the list.
     */
    @Override
    protected void onLoadData(int start) {
        loadTab(currentTabId, start, false, false);
    }

    /**
     * Reloads page 0 of the current tab and replaces its list; without a login it only ends the
     * refresh.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        if (!loginRequired) {
            loadTab(currentTabId, 0, false, true);
        } else {
            if (AccountManager.getInstance().isLoggedIn()) {
                loadTab(currentTabId, 0, false, true);
            } else {
                setComplete();
            }
        }
    }

    @Override
    public void setViewHolder(ItemViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0 || viewType == 4 || viewType == 5) {
            bindItem(holder, null, position);
        } else if (currentItems.size() + 1 == getCount()
                || currentItems.size() + 2 == getCount()) {
            // This branch is taken only when getCount exceeds the list size by 1 or 2, so the
            // leading offset is subtracted. For example, size 10 with getCount 11 maps position 3
            // to item 2.
            int i = position - (getCount() - currentItems.size());
            if (currentItems.size() > i) {
                T data = currentItems.get(i);
                if (data != null) {
                    bindItem(holder, data, position);
                }
            }
        } else if (currentItems.size() > position) {
            // Otherwise the position indexes the list directly, and positions past its end or null
            // items are skipped.
            T data = currentItems.get(position);
            if (data != null) {
                bindItem(holder, data, position);
            }
        }
    }
}
