/*
 * Recommend page of the read section: a three-column recycler list whose position 0 is a header
 * with an auto-scrolling banner and three ranking tabs, and whose other positions show the
 * resources of the selected tab. onFirstLoadData creates the banner adapter and requests the first
 * page of every tab type plus the banners; ResourceListener and BannerListener route the responses
 * back into onResourcesLoaded and banners. Each tab's items are cached in resourcesByTab, and
 * currentResources points at the selected tab's list, so switching tabs shows cached data without
 * a request. Load-more and refresh fetch pages only for currentTab.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.RecommendInfo;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.util.AppUtil;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.widget.KwaiImageView;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadRecommendFragment extends RecyclerFragment {
    /**
     * These values are also set as tags on the three tab views in bindHeaderViewHolder and become
     * the resourcesByTab keys.
     */
    private static final int[] TAB_TYPES = new int[]{1, 4, 3};//1:最新 4:最热 3:下载最多

    /**
     * Package-visible so BannerListener can replace it; it stays empty until the banner response
     * arrives.
     */
    List<RecommendInfo> banners = Collections.emptyList();
    BannerPagerAdapter bannerAdapter;
    Handler bannerHandler;
    /**
     * Keyed by String.valueOf(type); the first response for a type stores its content list itself,
     * and later pages are appended to that same list.
     */
    private Map<String, List<ResourceInfo>> resourcesByTab = new HashMap<>();
    /**
     * Once a tab is shown this is the same list object as its cache entry, so pages appended to
     * the cache also grow what the adapter shows.
     */
    private List<ResourceInfo> currentResources = Collections.emptyList();
    /**
     * Stays 0 until a type 1 first load arrives or a tab with data is picked; onRefresh and the
     * loaded-all check in onResourcesLoaded skip work while it is 0.
     */
    private int currentTab;
    private View selectedTabView;
    ResponseListener<List<RecommendInfo>> bannerListener = new BannerListener(this);
    /**
     * Server-reported total per type, compared with the loaded size to decide whether load-more
     * has reached the end.
     */
    private SparseArray<Integer> totalCounts = new SparseArray<>();
    /**
     * Lets only the first header bind post the starting message; later binds just replace the
     * handler.
     */
    private boolean bannerStarted = false;

    /**
     * Page size is fixed at 12; offset is the index of the first item to fetch.
     */
    private void loadRanking(int type, int offset, boolean isFirstLoad, boolean clearResources) {
        ResourceListener l = new ResourceListener(this, type, isFirstLoad, clearResources);
        ResourceManager.fetchReadRanking(l, offset, 12, type);
    }

    /**
     * A new handler is made on every header bind so the loop drives the newest pager; because
     * BannerHandler re-posts through the bannerHandler field, the running loop moves to the new
     * handler at its next tick.
     */
    private void startBannerAutoScroll(ViewPager pager) {
        bannerHandler = new BannerHandler(this, Looper.getMainLooper(), pager);
        if (!bannerStarted) {
            bannerStarted = true;
            bannerHandler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    /**
     * Called by TabClickListener with a tab view whose tag is its ranking type. A tab with no
     * cached data yet keeps currentTab and the highlighted tab unchanged and shows an empty list.
     */
    void onTabSelected(View view) {
        setComplete();
        String tag = String.valueOf(view.getTag());
        if (resourcesByTab.containsKey(tag)) {
            selectedTabView = switchTabView(view, selectedTabView);
            currentTab = Integer.valueOf(tag);
            currentResources = resourcesByTab.get(tag);
        } else {
            currentResources = Collections.emptyList();
        }
        // E.g. tab 4 with 12 cached items and a total of 12 marks everything loaded; the default 0
        // covers a type with no stored total.
        setHasLoadedAll(currentResources.size() == totalCounts.get(currentTab, 0));
        notifyDataSetChanged();
    }

    /**
     * Merges one page for a type into the cache; on a first load only type 1 becomes the displayed
     * list, so the page opens on that tab.
     */
    void onResourcesLoaded(ArrayContent<ResourceInfo> body, int type, boolean isFirstLoad,
                           boolean clearResources) {
        setComplete();
        // A null body leaves all state as it was apart from setComplete; a body with null content
        // still records its total first.
        if (body == null) {
            return;
        }

        totalCounts.put(type, body.getTotal());
        List<ResourceInfo> content = body.getContent();
        if (content == null) {
            return;
        }

        if (1 == type && isFirstLoad) {
            currentResources = content;
            currentTab = type;
        }

        String tag = String.valueOf(type);
        if (resourcesByTab.containsKey(tag)) {
            List<ResourceInfo> cache = resourcesByTab.get(tag);
            // Refresh empties the cached list in place rather than replacing it, so
            // currentResources, which may be that same list, stays in step.
            if (clearResources && cache.size() > 0) {
                cache.clear();
            }
            cache.addAll(content);
        } else {
            resourcesByTab.put(tag, content);
        }
        if (currentTab != 0) {
            // currentTab is non-zero only after a response for that type has stored its total, so
            // this lookup finds a value.
            setHasLoadedAll(currentResources.size() >= totalCounts.get(currentTab));
        }
        // A first load or refresh redraws everything; a load-more page is announced as inserted at
        // the end, e.g. a count of 25 with 12 new items inserts positions 13 to 24.
        if (isFirstLoad || clearResources) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getCount() - content.size(), content.size());
        }
    }

    /**
     * Binds the header: full span across the grid, banner adapter and indicator, auto-scroll, tab
     * listeners and tags, and a banner height of 7/16 of the screen width.
     */
    private void bindHeaderViewHolder(ItemHeaderViewHolder holder) {
        setFullSpan(holder.itemView);
        holder.banner.setAdapter(bannerAdapter);
        holder.indicator.setViewPager(holder.banner);
        startBannerAutoScroll(holder.banner);
        if (selectedTabView == null) {
            // Highlights tab 1 only on the first bind; after that selectedTabView follows the
            // user's choice.
            selectedTabView = switchTabView(holder.tabNew, selectedTabView);
        }
        TabClickListener l = new TabClickListener(this);
        holder.tabNew.setOnClickListener(l);
        // Tags must match TAB_TYPES, because onTabSelected uses them both as the cache key and as
        // the type number.
        holder.tabNew.setTag(1);
        holder.tabHot.setOnClickListener(l);
        holder.tabHot.setTag(4);
        holder.tabMoreDownload.setOnClickListener(l);
        holder.tabMoreDownload.setTag(3);
        ViewGroup.LayoutParams params = holder.bannerLayout.getLayoutParams();
        params.width = AppUtil.getScreenWidth(getActivity());
        // E.g. a 1080 px wide screen gives 1080 * 7 / 16 = 472.5, truncated to a banner 472 px
        // high.
        params.height = (int) (params.width * 7 / 16f);
        holder.bannerLayout.setLayoutParams(params);
    }

    private void bindNormalViewHolder(ItemNormalViewHolder holder, int position) {
        // Position 0 is the header, so position n shows currentResources entry n - 1.
        ResourceInfo bean = currentResources.get(position - 1);
        if (bean != null) {
            holder.name.setText(bean.getName());
            holder.thumb.loadImage(bean.getThumbnail(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
            holder.itemView.setOnClickListener(new ItemClickListener(this, bean));
        }
    }

    public void notifyBannerChanged() {
        if (bannerAdapter != null) {
            bannerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // One extra row for the header, so an empty list still shows the banner and tabs.
        return currentResources.size() + 1;
    }

    @Override
    protected int getGridCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and 1 is every grid item; getViewHolder and setViewHolder switch on
        // these same values.
        return position == 0 ? 0 : 1;
    }

    @Override
    public ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        return viewType == 0 ? new ItemHeaderViewHolder
                (inflater.inflate(R.layout.header_read_recommend, parent, false))
                : new ItemNormalViewHolder(inflater.inflate(R.layout.item_read_recommend, parent,
                false));
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setBackground(R.drawable.bg_grid);
        // Passes 6, written as two rows of the three-column grid from getGridCount.
        setLoadMoreOffset(3 * 2);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void onFirstLoadData() {
        super.onFirstLoadData();
        // Created before the banner request is sent, so the response finds a non-null adapter to
        // notify.
        bannerAdapter = new BannerPagerAdapter(this);
        for (int tab : TAB_TYPES) {
            // All three tabs request their first page at offset 0, so a later tab switch can show
            // cached data without a request.
            loadRanking(tab, 0, true, true);
        }
        ResourceManager.fetchBannerImages(bannerListener);
    }

    @Override
    protected void onLoadData(int count) {
        super.onLoadData(count);
        // The base class count is passed on as the offset, shifted down by one.
        loadRanking(currentTab, count - 1, false, false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Nothing is reloaded before any tab has data; otherwise only the selected tab's first
        // page is fetched, with its cache cleared on arrival.
        if (currentTab != 0) {
            loadRanking(currentTab, 0, false, true);
        }
    }

    @Override
    public void setViewHolder(ItemViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                bindHeaderViewHolder((ItemHeaderViewHolder) holder);
                break;
            case 1:
                bindNormalViewHolder((ItemNormalViewHolder) holder, position);
                break;
        }
    }

    static class ItemHeaderViewHolder extends ItemViewHolder {
        @Bind(R.id.banner)
        ViewPager banner;
        @Bind(R.id.indicator)
        CirclePageIndicator indicator;
        @Bind(R.id.tab_new)
        ImageView tabNew;
        @Bind(R.id.tab_hot)
        ImageView tabHot;
        @Bind(R.id.tab_more_download)
        ImageView tabMoreDownload;
        @Bind(R.id.banner_layout)
        View bannerLayout;

        public ItemHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Grid item holder with a thumbnail and a name, filled by its ViewBinder.
     */
    static class ItemNormalViewHolder extends ItemViewHolder {
        @Bind(R.id.recommend_thumb)
        KwaiImageView thumb;
        @Bind(R.id.recommend_name)
        TextView name;

        public ItemNormalViewHolder(View itemView) {
            super(itemView);
        }
    }
}
