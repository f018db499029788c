/*
 * Base fragment for pull-to-refresh lists. initView takes the RecyclerView from the bound
 * PullToLoadView, attaches a vertical LinearLayoutManager and the inner adapter, and registers the
 * fragment as the PullCallback. The adapter asks subclasses for the count, view types, holders and
 * binding, and appends one footer row that shows a completion label once everything is loaded.
 * Loading state is held in isLoading and isHasLoadedAll: onRefresh and onLoadMore set loading, and
 * setComplete and setHasLoadedAll clear it. Header, footer and empty views go into separate layout
 * containers, not into the adapter.
 */
package cn.com.milalix.prpen.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.widget.tosslife.PullCallback;
import cn.com.milalix.prpen.widget.tosslife.PullToLoadView;

public abstract class LinearRecyclerFragment extends BaseFragment implements PullCallback {
    /**
     * Set to true when a refresh or load-more starts. Only setComplete (once the view is bound)
     * and the setHasLoadedAll methods reset it to false.
     */
    private boolean isLoading = false;
    private LinearLayoutManager mLayoutManager;
    protected RecyclerAdapter mAdapter;
    /**
     * Read both by hasLoadedAllItems and by the footer row's text.
     */
    boolean isHasLoadedAll = false;
    RecyclerView mRecyclerView;

    @Bind(R.id.load_more_loading_view)
    PullToLoadView mPullToLoadView;
    @Bind(R.id.head)
    LinearLayout mHeaderContainer;
    @Bind(R.id.foot)
    LinearLayout mFooterContainer;
    @Bind(R.id.empty)
    LinearLayout mEmptyContainer;
    @Bind(R.id.recycle_container)
    RelativeLayout mRecyclerContainer;

    /**
     * A subclass row type equal to ITEM_TYPE_FOOTER would be created and bound as a footer, so
     * data rows should use other values.
     */
    protected static final int ITEM_TYPE_HEADER = 0;
    protected static final int ITEM_TYPE_NORMAL = 1;
    protected static final int ITEM_TYPE_FOOTER = 2;


    class RecyclerAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        // one extra item for the footer
        @Override
        public int getItemCount() {
            return getCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Example: when getCount() is 3, positions 0 to 2 take the subclass type and position
            // 3 is the footer.
            return position == getItemCount() - 1 ? ITEM_TYPE_FOOTER : LinearRecyclerFragment.this.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            if (getItemViewType(position) != ITEM_TYPE_FOOTER) {
                setViewHolder(holder, position);
            } else {
                ItemFooterViewHolder holderFooter = (ItemFooterViewHolder) holder;
                // The label appears only when everything is loaded and at least one data row
                // exists. With no data, or with more still to load, the footer is blank.
                holderFooter.footer.setText(isHasLoadedAll && getItemCount() > 1 ? "加载完成" : "");
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ITEM_TYPE_FOOTER) {
                View footerView = LayoutInflater.from(parent.getContext())
                        .inflate(2130968744, parent, false);
                // The full-span flag only matters under a StaggeredGridLayoutManager. initView
                // installs a linear manager.
                setFullSpan(footerView);
                return new ItemFooterViewHolder(footerView);
            } else {
                return getViewHolder(parent, viewType);
            }

        }
    }


    protected void setFullSpan(View view) {
        setFullSpan(view, true);
    }

    protected void setFullSpan(View view, boolean isFullSpan) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // setFullSpan exists only on the staggered-grid params type. Any other params are copied
        // into that type with their width and height kept.
        if (params == null) {
            // A view without params gets full width and wraps its content's height.
            params = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (!(params instanceof StaggeredGridLayoutManager.LayoutParams)) {
            params = new StaggeredGridLayoutManager.LayoutParams(params);
        }
        ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(isFullSpan);
        view.setLayoutParams(params);
    }

    public static class ItemFooterViewHolder extends ItemViewHolder {
        @Bind(R.id.refrach)
        TextView footer;

        public ItemFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public boolean hasLoadedAllItems() {
        return isHasLoadedAll;
    }

    public int getItemViewType(int position) {
        // Every data row gets 0 by default, which is the same value as ITEM_TYPE_HEADER.
        return 0;
    }

    protected int getGridCount() {
        return 1;
    }

    protected int getFooterChildViewCount() {
        // Counts views added through addFooterView. Returns 0 before the fields are bound.
        return mFooterContainer != null ? mFooterContainer.getChildCount() : 0;
    }

    /**
     * @return The total number of data items, excluding the footer.
     */
    public abstract int getCount();

    public abstract ItemViewHolder getViewHolder(ViewGroup parent, int viewType);

    /**
     * Bind the data at the given position to the holder.
     *
     * @param holder   The ViewHolder to be updated to represent the contents of the item at the
     *                 given position in the data set.
     * @param position position
     */
    public abstract void setViewHolder(ItemViewHolder holder, int position);

    protected int[] getMargins() {
        // The four values are passed, in this order, to PullToLoadView.setMargins, so an override
        // must return at least four entries.
        return new int[]{0, 0, 0, 0};
    }

    public boolean isFirstLoadEnabled() {
        return true;
    }

    public boolean isLoadMoreEnabled() {
        return false;
    }

    protected int getLayoutId() {
        return 2130968707;
    }

    @Override
    public void initView(View view) {
        // super binds the @Bind fields, so mPullToLoadView is set before it is used below.
        super.initView(view);
        mRecyclerView = mPullToLoadView.getRecyclerView();
        mLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new RecyclerAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Load-more follows isLoadMoreEnabled, which defaults to false.
        mPullToLoadView.setLoadMoreEnabled(isLoadMoreEnabled());
        mPullToLoadView.setColorSchemeResources(2131558409);
        mPullToLoadView.setPullCallback(this);
        int[] margins = getMargins();
        mPullToLoadView.setMargins(margins[0], margins[1], margins[2], margins[3]);
        if (isFirstLoadEnabled()) {
            // The onFirstLoadData hook runs before the widget starts its first load.
            onFirstLoadData();
            mPullToLoadView.startFirstLoad();
        }
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    protected void clear() {

    }


    @Override
    public void onRefresh() {
        // This only marks a load as running and clears the all-loaded flag. It fetches nothing
        // itself.
        isLoading = true;
        isHasLoadedAll = false;
    }

    protected void onLoadData(int i) {

    }

    @Override
    public void onLoadMore() {
        // The current data count is passed as the offset: with 20 items loaded, onLoadData(20) is
        // called. Before initView the adapter is null, so loading completes at once.
        if (mAdapter != null) {
            isLoading = true;
            onLoadData(getCount());
        } else {
            setComplete();
        }
    }

    /**
     * @param padding 如果需要距离顶部的距离就指定该值
     */
    public void setContentTopMargin(int padding) {
        if (mRecyclerView != null) {
            // Sets the top padding and zeroes the left, right and bottom padding.
            mRecyclerView.setPadding(0, padding, 0, 0);
        }
    }

    /**
     * 设置背景
     */
    public void setBackground(int resId) {
        // A resId of 0 is ignored.
        if (mRecyclerView != null && resId != 0) {
            mRecyclerView.setBackgroundResource(resId);
        }
    }

    protected ViewGroup getHeaderContainer() {
        return mHeaderContainer;
    }

    /**
     * 添加头部
     *
     * @param header
     */
    protected void addHeaderView(View header) {
        addHeaderView(header, 0);
    }

    protected void addHeaderView(View header, int position) {
        if (mHeaderContainer != null) {
            mHeaderContainer.setVisibility(View.VISIBLE);
            // position indexes the header container. addHeaderView(header) inserts at 0, so the
            // newest header comes first.
            mHeaderContainer.addView(header, position);
        }
    }

    /**
     * 移除头部
     */
    protected void removeHeaderView() {
        if (mHeaderContainer != null) {
            // Removes the header views but leaves the container's visibility as addHeaderView set
            // it.
            mHeaderContainer.removeAllViews();
        }
    }

    protected ViewGroup getFooterContainer() {
        return mFooterContainer;
    }

    /**
     * 添加底部
     *
     * @param footer
     */
    protected void addFooterView(View footer) {
        if (mFooterContainer != null) {
            mFooterContainer.setVisibility(View.VISIBLE);
            mFooterContainer.addView(footer);
        }
    }

    /**
     * 移除底部
     */
    protected void removeFooterView() {
        if (mFooterContainer != null) {
            mFooterContainer.removeAllViews();
        }
    }

    /**
     * 添加空布局
     *
     * @param emptyView
     */
    protected void addEmptyView(View emptyView) {
        if (mEmptyContainer != null) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            mEmptyContainer.addView(emptyView);
        }
    }

    /**
     * 移除空布局
     */
    protected void removeEmptyView() {
        if (mEmptyContainer != null) {
            // Hides the container but keeps its children. A later addEmptyView shows them again
            // next to the new view.
            mEmptyContainer.setVisibility(View.GONE);
        }
    }

    protected ViewGroup getEmptyContainer() {
        return mEmptyContainer;
    }


    /**
     * 设置完成
     */
    protected void setComplete() {
        // Before the view is bound, isLoading stays unchanged.
        if (mPullToLoadView != null) {
            isLoading = false;
            mPullToLoadView.setComplete();
        }
    }

    protected boolean isEmpty() {
        return false;
    }

    /**
     * recyclerv刷新数据
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 只刷新指定位置
     *
     * @param startIndex  被移除的开始角标
     * @param removeCount 被移除的条数
     * @param addCount    被添加的条数。
     */
    public void notifyDataSetChanged(int startIndex, int removeCount, int addCount) {
        if (mAdapter != null) {
            // Positions count data rows from 0, since headers live outside the adapter. Example:
            // replacing 2 rows at index 5 with 3 new ones is notifyDataSetChanged(5, 2, 3).
            mAdapter.notifyItemRangeRemoved(startIndex, removeCount);
            mAdapter.notifyItemRangeInserted(startIndex, addCount);
        }
    }

    public void notifyItemRangeInserted(int startIndex, int addCount) {
        if (mAdapter != null) {
            mAdapter.notifyItemRangeInserted(startIndex, addCount);
        }
    }

    /**
     * 设置全部加载完毕
     */
    public void setHasLoadedAll() {
        // Only the flags change. The footer text updates when the adapter next binds that row, for
        // example after notifyDataSetChanged.
        isLoading = false;
        isHasLoadedAll = true;
    }

    public void setHasLoadedAll(boolean hasAll) {
        isLoading = false;
        isHasLoadedAll = hasAll;
    }


    /**
     * Hook called from initView just before startFirstLoad, and only when isFirstLoadEnabled
     * returns true.
     */
    protected void onFirstLoadData() {

    }

}
