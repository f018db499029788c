/*
 * Base fragment that shows a list in a RecyclerView taken from a PullToLoadView, with
 * pull-to-refresh and optional load-more. initView sets up a StaggeredGridLayoutManager with
 * getGridCount() columns and the nested RecyclerAdapter. That adapter asks the fragment for the
 * count, view types, holders and binding, and adds one footer row after the subclass's getCount()
 * items. The flags isLoading and isHasLoadedAll are exposed through the PullCallback methods
 * isLoading() and hasLoadedAllItems(). onLoadMore and onRefresh set them, and setHasLoadedAll or
 * setComplete clear them. Header, footer and empty containers are LinearLayouts from the layout,
 * managed by the add and remove helpers.
 */
package cn.com.milalix.prpen.base;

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

/**
 * Fragment中带有RecyclerView的基类
 * <p/>
 * 包含下拉刷新和上拉加载功能
 */
public abstract class RecyclerFragment extends BaseFragment implements PullCallback {

    @Bind(R.id.puller)
    PullToLoadView mPullToLoadView;

    @Bind(R.id.headerContainer)
    public LinearLayout mHeaderContainer;
    @Bind(R.id.footerContainer)
    LinearLayout mFooterContainer;
    @Bind(R.id.emptyContainer)
    public LinearLayout mEmptyContainer;

    /**
     * Taken from mPullToLoadView in initView rather than bound; null before that, which
     * setBackground and setContentTopMargin guard against.
     */
    public RecyclerView mRecyclerView;
    /**
     * Created in initView; onLoadMore and the notify methods treat null as not yet set up and skip
     * their work.
     */
    public RecyclerAdapter mAdapter;
    @Bind(R.id.recyclerContainer)
    RelativeLayout mRecyclerContainer;

    /**
     * True from onLoadMore or onRefresh until setComplete or setHasLoadedAll clears it.
     */
    private boolean isLoading = false;
    /**
     * Set by setHasLoadedAll and reset by onRefresh; it also decides whether the footer shows its
     * done text.
     */
    private boolean isHasLoadedAll = false;

    private StaggeredGridLayoutManager mLayoutManager;

    /**
     * View-type codes; the adapter gives ITEM_TYPE_FOOTER to its last row, and any position for
     * which getItemViewType returns it is created and bound as a footer.
     */
    protected static final int ITEM_TYPE_HEADER = 0;
    protected static final int ITEM_TYPE_NORMAL = 1;
    protected static final int ITEM_TYPE_FOOTER = 2;
    protected static final int ITEM_TYPE_LIST_ITEM = 3;
    protected static final int ITEM_TYPE_EMPTY_HEADER = 4;
    protected static final int ITEM_TYPE_DESC_HEADER = 5;

    /**
     * Forwards each call to the fragment's method of the same name, so code holding getDelegate()
     * can drive footer, completion and progress UI; the progress methods are inherited from the
     * superclass.
     */
    private Delegate mDelegate = new Delegate() {

        @Override
        public ViewGroup getFooterContainer() {
            return RecyclerFragment.this.getFooterContainer();
        }

        @Override
        public int getFooterChildViewCount() {
            return RecyclerFragment.this.getFooterChildViewCount();
        }

        @Override
        public void addFooterView(View view) {
            RecyclerFragment.this.addFooterView(view);
        }

        @Override
        public void removeFooterView() {
            RecyclerFragment.this.removeFooterView();
        }

        @Override
        public void setComplete() {
            RecyclerFragment.this.setComplete();
        }

        @Override
        public void showProgressView() {
            RecyclerFragment.this.showProgressView();
        }

        @Override
        public void dismissProgressView() {
            RecyclerFragment.this.dismissProgressView();
        }

        @Override
        public void showProgressView(String msg) {
            RecyclerFragment.this.showProgressView(msg);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * 初始化view, 并加载第一页数据
     *
     * @param view 要初始化的View
     */
    @Override
    public void initView(View view) {
        // mPullToLoadView is used here without a null check, so it must be bound by the time this
        // runs.
        super.initView(view);
        mRecyclerView = mPullToLoadView.getRecyclerView();
        // The column count is read once here, so later changes to getGridCount() do not affect
        // this layout manager.
        mLayoutManager = new StaggeredGridLayoutManager(getGridCount(), StaggeredGridLayoutManager.VERTICAL);
        // The adapter keeps this fragment and calls back into it for every count, type, holder
        // creation and bind.
        mAdapter = new RecyclerAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Load-more is on only if a subclass overrides isLoadMoreEnabled to return true.
        mPullToLoadView.setLoadMoreEnabled(isLoadMoreEnabled());
        mPullToLoadView.setColorSchemeResources(R.color.pink_primary);
        mPullToLoadView.setPullCallback(this);
        // getMargins must return at least four values, passed to setMargins in index order 0 to 3.
        final int[] margins = getMargins();
        mPullToLoadView.setMargins(margins[0], margins[1], margins[2], margins[3]);
        // With the default isFirstLoadEnabled the loading indicator is shown and onFirstLoadData
        // runs at once; isLoading is not set on this path.
        if (isFirstLoadEnabled()) {
            mPullToLoadView.showLoading();
            onFirstLoadData();
        }
    }

    protected int[] getMargins() {
        return new int[]{0, 0, 0, 0};
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * 判断所有的数据是否已经加载完成
     *
     * @return true 表示所有的数据已经加载完毕, false 表示没有加载完毕
     */
    @Override
    public boolean hasLoadedAllItems() {
        return isHasLoadedAll;
    }

    /**
     * Passes getCount() as the offset, e.g. with 20 items shown onLoadData(20) is asked for what
     * follows; with no adapter it just ends loading through setComplete.
     */
    @Override
    public void onLoadMore() {
        if (mAdapter != null) {
            isLoading = true;
            onLoadData(getCount());
        } else setComplete();
    }

    /**
     * Only resets the flags and requests no data; an override that reloads keeps these resets by
     * calling super, and later ends loading with setComplete or setHasLoadedAll.
     */
    @Override
    public void onRefresh() {
        isLoading = true;
        isHasLoadedAll = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {

    }

    /**
     * 是否支持上拉加载
     *
     * @return the default value is false
     */
    public boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * 是否支持第一次加载数据
     *
     * @return the default value is true
     */
    public boolean isFirstLoadEnabled() {
        return true;
    }

    /**
     * 获得数据总和
     *
     * @return 数据总和
     */
    public abstract int getCount();

    /**
     * 加载数据
     *
     * @param count 已经加载数据的条数, 防止重复数据加载
     */
    protected void onLoadData(int count) {
    }

    /**
     * Called from initView only when isFirstLoadEnabled returns true; empty by default.
     */
    protected void onFirstLoadData() {
    }

    /**
     * 列表显示的列数
     *
     * @return 列表显示的列数
     */
    protected int getGridCount() {
        return 1;
    }

    /**
     * 设置数据已经全部加载完毕
     */
    public void setHasLoadedAll() {
        // Clears isLoading but does not call mPullToLoadView.setComplete, so the view's own
        // indicator is ended only through setComplete.
        isLoading = false;
        isHasLoadedAll = true;
    }

    public void setHasLoadedAll(boolean hasLoadedAll) {
        isLoading = false;
        isHasLoadedAll = hasLoadedAll;
    }

    /**
     * 子类必须重写此方法, 用于显示数据
     *
     * @param holder   ViewHolder
     * @param position 对应当前View在adapter中的位置
     */
    public abstract void setViewHolder(ItemViewHolder holder, int position);

    /**
     * 获取ViewHolder供显示数据
     *
     * @param parent   控件所在的ViewGroup
     * @param viewType 当前的类型, 为后续定制基础
     * @return ViewHolder
     */
    public abstract ItemViewHolder getViewHolder(ViewGroup parent, int viewType);

    /**
     * 获取FooterViewHolder, 用于底部显示"加载完成"等字眼, 可以重载此方法定制ViewHolder
     *
     * @param parent 控件所在的ViewGroup
     * @return ViewHolder
     */
    public ItemViewHolder getFooterViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false so the RecyclerView attaches it itself; setFullSpan
        // makes the footer cover every column of the grid.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_footer, parent, false);
        setFullSpan(view);
        return new ItemFooterViewHolder(view);
    }

    /**
     * 如果是底部视图, 可以通过重写此方法, 定制底部显示的View
     *
     * @param adapter Adapter
     * @param holder  上面创建的底部ViewHolder
     */
    public void setFooterViewHolder(RecyclerView.Adapter adapter, ItemViewHolder holder) {
        // The cast requires the holder from getFooterViewHolder to be an ItemFooterViewHolder, so
        // overriding that method with another holder type means overriding this one too.
        ItemFooterViewHolder viewHolder = (ItemFooterViewHolder) holder;
        // Shows the done text only when all data is loaded and there is at least one real item,
        // e.g. getCount() 0 gives an item count of 1 and the footer stays blank.
        viewHolder.footer.setText(isHasLoadedAll && adapter.getItemCount() > 1 ? "加载完成" : "");
    }

    /**
     * 设置View占满整行, 只能在layoutManager为StaggeredGridLayoutManager时可以使用
     *
     * @param view 要占满整行的View
     */
    protected void setFullSpan(View view) {
        setFullSpan(view, true);
    }

    /**
     * 设置View占满整行或者普通显示, 只有在layoutManager为StaggeredGridLayoutManager时可以使用
     *
     * @param view     要操作的View
     * @param fullSpan True 代表占满整行, False 代表普通显示
     */
    protected void setFullSpan(View view, boolean fullSpan) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Any other params type, or null, is replaced by new MATCH_PARENT params, so the view's
        // earlier width, height and margins are lost.
        if (lp == null || !(lp instanceof StaggeredGridLayoutManager.LayoutParams)) {
            lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(fullSpan);
        view.setLayoutParams(lp);
    }

    protected boolean isEmpty() {
        return false;
    }

    /**
     * 供外界提供选择使用, 优化并取代notifyDataSetChanged()方法
     *
     * @param positionStart 开始修改的条目
     * @param rangeOld      修改前长度
     * @param rangeNew      修改后长度
     */
    public void notifyDataSetChanged(int positionStart, int rangeOld, int rangeNew) {
        if (mAdapter != null) {
            // Reports the old range as removed and the new one as inserted at the same start, e.g.
            // (5, 3, 4) removes positions 5 to 7 and inserts 5 to 8, so only that block changes
            // instead of a full rebind.
            mAdapter.notifyItemRangeRemoved(positionStart, rangeOld);
            mAdapter.notifyItemRangeInserted(positionStart, rangeNew);
        }
    }

    public void notifyDataSetChanged() {
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (mAdapter != null) mAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    public Delegate getDelegate() {
        return mDelegate;
    }

    public void setComplete() {
        // When the pull view is not bound, isLoading is left as it is.
        if (mPullToLoadView != null) {
            isLoading = false;
            mPullToLoadView.setComplete();
        }
    }

    /**
     * 顶部放置一个View
     *
     * @param view 添加的View
     */
    protected void addHeaderView(View view) {
        // Index 0 puts the view above any headers already present, unlike appendHeaderView which
        // adds at the end.
        addHeaderView(view, 0);
    }

    /**
     * 顶部添加一个View
     *
     * @param view  添加View
     * @param index View要添加的位置
     */
    protected void addHeaderView(View view, int index) {
        if (mHeaderContainer != null) {
            mHeaderContainer.setVisibility(View.VISIBLE);
            mHeaderContainer.addView(view, index);
        }
    }

    /**
     * 在当前HeaderContainer的最后面增加一个View
     *
     * @param view 添加的View
     */
    protected void appendHeaderView(View view) {
        if (mHeaderContainer != null) {
            mHeaderContainer.setVisibility(View.VISIBLE);
            mHeaderContainer.addView(view);
        }
    }

    /**
     * 移除所有HeaderView
     */
    protected void removeHeaderView() {
        if (mHeaderContainer != null) {
            // The container stays visible after clearing, unlike removeEmptyView which also hides
            // it.
            mHeaderContainer.removeAllViews();
        }
    }

    /**
     * 在底部增加一个View
     *
     * @param view 添加的View
     */
    protected void addFooterView(View view) {
        if (mFooterContainer != null) {
            mFooterContainer.setVisibility(View.VISIBLE);
            mFooterContainer.addView(view);
        }
    }

    /**
     * 移除所有FooterView
     */
    protected void removeFooterView() {
        if (mFooterContainer != null) {
            // Like removeHeaderView, this leaves the container visible.
            mFooterContainer.removeAllViews();
        }
    }

    public int getFooterChildViewCount() {
        return mFooterContainer != null ? mFooterContainer.getChildCount() : 0;
    }

    /**
     * 增加一个EmptyView
     *
     * @param view 添加的View
     */
    protected void addEmptyView(View view) {
        if (mEmptyContainer != null) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            mEmptyContainer.addView(view);
        }
    }

    protected ViewGroup getEmptyContainer() {
        return mEmptyContainer;
    }

    /**
     * 移除所有EmptyView
     */
    public void removeEmptyView() {
        if (mEmptyContainer != null) {
            mEmptyContainer.setVisibility(View.GONE);
            mEmptyContainer.removeAllViews();
        }
    }

    protected void setLoadMoreOffset(int offset) {
        // Not null-checked, so this may be called only once mPullToLoadView is bound.
        mPullToLoadView.setLoadMoreOffset(offset);
    }

    /**
     * By default every non-footer row gets ITEM_TYPE_HEADER; the value returned reaches
     * getViewHolder as viewType.
     */
    public int getItemViewType(int position) {
        return ITEM_TYPE_HEADER;
    }

    protected void clear() {
    }

    /**
     * 设置背景
     *
     * @param colorId 背景资源id, 为0时不设置
     */
    public void setBackground(int colorId) {
        // A resource id of 0 means no background and is ignored.
        if (mRecyclerView != null && colorId != 0) {
            mRecyclerView.setBackgroundResource(colorId);
        }
    }

    protected ViewGroup getFooterContainer() {
        return mFooterContainer;
    }

    protected ViewGroup getHeaderContainer() {
        return mHeaderContainer;
    }

    /**
     * 设置内容上边距
     *
     * @param top 上边距
     */
    public void setContentTopMargin(int top) {
        // Sets all four paddings, so any left, right or bottom padding becomes 0.
        if (mRecyclerView != null) mRecyclerView.setPadding(0, top, 0, 0);
    }

    /**
     * Calls another object may make back into the fragment; the instance handed out is mDelegate.
     */
    public interface Delegate {

        ViewGroup getFooterContainer();

        int getFooterChildViewCount();

        void addFooterView(View view);

        void removeFooterView();

        void setComplete();

        void showProgressView();

        void dismissProgressView();

        void showProgressView(String msg);
    }

    /**
     * RecyclerView.ViewHolder
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binds @Bind fields of subclasses such as ItemFooterViewHolder during construction,
            // so they are usable as soon as the holder exists.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * RecyclerView.ViewHolder for footerView
     */
    public static class ItemFooterViewHolder extends ItemViewHolder {

        @Bind(R.id.footer)
        public TextView footer;

        public ItemFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 带底部视图的Adapter, 最后一项为底部视图
     */
    public static class RecyclerAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        final RecyclerFragment fragment;

        public RecyclerAdapter(RecyclerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getItemCount() {
            // One extra row for the footer, so the count is at least 1 even when the list is
            // empty.
            return fragment.getCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // E.g. with getCount() 10, positions 0 to 9 take their type from the fragment and
            // position 10 is the footer.
            return position == getItemCount() - 1 ? RecyclerFragment.ITEM_TYPE_FOOTER : fragment.getItemViewType(position);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return viewType == RecyclerFragment.ITEM_TYPE_FOOTER ?
                    fragment.getFooterViewHolder(parent) : fragment.getViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Uses the same type lookup as creation, so each holder is bound by the method
            // matching the one that created it.
            int type = getItemViewType(position);
            if (type != RecyclerFragment.ITEM_TYPE_FOOTER) fragment.setViewHolder(holder, position);
            else fragment.setFooterViewHolder(this, holder);
        }
    }
}
