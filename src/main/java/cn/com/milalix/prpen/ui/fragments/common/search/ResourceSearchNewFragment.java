/*
 * Searches resources by keyword and shows the results as a paged list. A search starts from
 * onSearch or onRefresh. It clears the list and requests offset 0, and
 * ResourceSearchNewResponseListener later feeds the results back through setItems. Load-more
 * requests use onLoadData with the current list offset. The shared loadingMore flag tells the
 * listener whether to append to the list or replace it. totalCount from the latest response
 * decides when paging stops, and updateEmptyState shows a footer message when the list ends up
 * empty.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.util.AppUtil;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.SearchManager;

import java.util.ArrayList;
import java.util.List;

public class ResourceSearchNewFragment extends RecyclerFragment implements SearchListener{

    /**
     * Backing list for the adapter. setItems may replace it with the list object passed in from a
     * response.
     */
    private List<ResourceInfo> items = new ArrayList<>();
    /**
     * 0 means not chosen yet, so getSearchType falls back to getDefaultType.
     */
    public int searchType;
    /**
     * Total reported by the server for the current query. 0 is treated as unknown and never ends
     * paging.
     */
    protected int totalCount;
    private String keyword;
    private View emptyView;

    protected ResponseListener<ArrayContent<ResourceInfo>> responseListener = new ResourceSearchNewResponseListener(this);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so the switch in setViewHolder always takes case 1.
        return 1;
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater factory = getActivity().getLayoutInflater();
        return new ResourceSearchNewFragment$ItemNormalViewHolder(factory.inflate(R.layout.item_resource_search, parent, false));
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder viewHolder, int type) {

        // type here is the row position. It goes through getItemViewType and is also passed on as
        // the list index.
        switch (getItemViewType(type)) {
            case 1:
                bindItem((ResourceSearchNewFragment$ItemNormalViewHolder)viewHolder, type);
                break;

            default:
                break;
        }
    }

    private void bindItem(ResourceSearchNewFragment$ItemNormalViewHolder viewHolder, int type) {
        ResourceInfo entity = items.get(type);
        if (entity != null) {
            viewHolder.name.setText(entity.getName());
            viewHolder.thumb.loadImage(entity.getThumbnail(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
            viewHolder.brand.setText(entity.getBrand());
            long count = entity.getCommentCount();
            if (count != 0) { //好评率
                viewHolder.desc.setText(String.format("好评率 %s%%\t%s人", entity.getGoodCommentPercent(), count));
            } else {
                viewHolder.desc.setText("暂无评论");
            }

            if (!TextUtils.isEmpty(entity.getAges())) { //适合年龄
                viewHolder.age.setText("适合:" + entity.getAges());
            } else {
                viewHolder.age.setText("");
            }

            // A new listener is created on every bind, so a recycled row always opens the entity
            // it currently shows.
            viewHolder.itemView.setOnClickListener(new ResourceSearchNewItemClickListener(this,entity));
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A keyword passed in the arguments is stored but not searched here, because a search
            // only starts from onSearch or onRefresh.
            setKeyword(bundle.getString("search_filter"));
        }

        String text = "没有找到相应的点读书";
        // The empty text follows getDefaultType, so a subclass returning something other than 1
        // gets the audio message instead.
        if (getDefaultType() != 1) {
            text = "没有找到相应的音频";
        }
        emptyView = AppUtil.createFooterView(getContext(), text);
    }

    final void updateEmptyState() { // 无数据时的空视图设置

        // Called after each response. Because doSearch clears the list first, a new search with no
        // results ends here with the empty footer.
        if (items.size() == 0) {
            addEmptyView(emptyView);
        } else {
            removeEmptyView();
        }
    }


    protected int getSearchType() {
        // For example, searchType 0 yields the default 1, while searchType 2 (as set elsewhere)
        // yields 2.
        return searchType == 0 ? getDefaultType() : searchType ;
    }

    protected void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    protected void doSearch(String condition, ResponseListener<ArrayContent<ResourceInfo>> listener) {

        // The list is cleared and hasLoadedAll is reset before the request, so stale rows and a
        // finished-paging state from the previous keyword do not carry over.
        items.clear();
        notifyDataSetChanged();
        setHasLoadedAll(false);
        removeEmptyView();

        // A fresh search always starts at offset 0. Later pages come through onLoadData.
        SearchManager.doSearchRequest(listener, getSearchType(), 0, condition);
    }

    protected void setItems(List<ResourceInfo> entities, boolean more) {

        // more comes from loadingMore. It is true only for a response to a load-more request,
        // which appends; any other response replaces the whole list.
        if (more) {
            items.addAll(entities);
        } else {
            items = entities;
        }

        // For example, with a total of 25 and pages of 10, the sizes go 10, 20, 25, and paging
        // stops at 25. It never stops while totalCount is 0.
        if (totalCount != 0 && items.size() >= totalCount) {
            setHasLoadedAll(true);
        }
    }

    protected void startSearch(boolean silent) {

        // An empty keyword still calls setComplete, so a pull-to-refresh indicator is closed even
        // though no request is sent.
        if (TextUtils.isEmpty(getKeyword())) {
            showTip("检索条件不能为空!");
            setComplete();
        } else {
            // silent is true for pull-to-refresh, which skips the extra progress view.
            if (!silent) showProgressView();
            doSearch(getKeyword(), responseListener);
        }
    }

    protected int getDefaultType() {
        return 1;
    }

    /**
     * Entry point from SearchListener: it stores the keyword and runs a visible, non-silent
     * search.
     */
    @Override
    public void onSearch(String keyword) {
        setKeyword(keyword);
        startSearch(false);
    }

    protected String getKeyword() {
        return keyword;
    }

    @Override
    protected void onLoadData(int offset) {

        super.onLoadData(offset);
        // Once offset reaches a known totalCount, no request is sent and loading is closed
        // here instead of in the listener.
        if (totalCount != 0 && offset >= totalCount) {

            setHasLoadedAll(true);
            setComplete();
            dismissProgressView();

        } else {
            // Paging reuses the stored keyword and the current search type, so a later change to
            // searchType affects the next page.
            SearchManager.doSearchRequest(responseListener, getSearchType(), offset, getKeyword());
        }
    }

    @Override
    public boolean isFirstLoadEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void onRefresh() {
        startSearch(true);
    }

    /**
     * Set by onLoadMore and cleared by the response listener after each success or failure. It
     * tells setItems whether to append or replace.
     */
    boolean loadingMore = false;

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadingMore = true;
    }

}
