/*
 * Wraps a RecyclerView in a SwipeRefreshLayout with a bottom-centred ProgressBar overlay, and
 * turns swipes and scrolls into PullCallback calls. A pull-down calls onRefresh; every scroll
 * forwards its deltas, and a downward scroll with load-more enabled calls onLoadMore once the last
 * visible item comes within the offset of the end, provided the callback reports it is neither
 * loading nor finished. The owner attaches a layout manager and adapter through getRecyclerView()
 * and calls setComplete() after each load so both indicators clear.
 */
package cn.com.milalix.prpen.widget.tosslife;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A RecyclerView inside a SwipeRefreshLayout: pulling down refreshes, scrolling near the end loads
 * the next page through the PullCallback.
 */
public class PullToLoadView extends FrameLayout {
    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final ProgressBar mProgressBar;
    private PullCallback mPullCallback;
    /**
     * False by default, so scrolling never calls onLoadMore until setLoadMoreEnabled(true).
     */
    private boolean mLoadMoreEnabled;
    /**
     * How many items before the end paging starts; with 20 items and offset 3, last visible
     * position 16 gives 16 + 3 >= 19 and fires, while offset 0 needs position 19 visible.
     */
    private int mLoadMoreOffset;

    public PullToLoadView(Context context) {
        this(context, null);
    }

    public PullToLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgressBar = new ProgressBar(context);
        // Hidden until a load-more fires; setComplete hides it again.
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stays on after a user pull until setComplete turns it off.
                if (mPullCallback != null) mPullCallback.onRefresh();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With no callback, scrolls are ignored entirely, including the load-more check.
                if (mPullCallback == null) return;
                mPullCallback.onScrolled(dx, dy);
                // dy > 0 limits paging to downward scrolls, and the isLoading and
                // hasLoadedAllItems checks stop the stream of scroll events from firing onLoadMore
                // again while a page is pending or after the last page.
                if (mLoadMoreEnabled && dy > 0 && !mPullCallback.isLoading() && !mPullCallback.hasLoadedAllItems()
                        && getLastVisiblePosition() + mLoadMoreOffset >= mRecyclerView.getLayoutManager().getItemCount() - 1) {
                    // Shown before onLoadMore, so a callback that completes at once and calls
                    // setComplete still leaves it hidden.
                    mProgressBar.setVisibility(VISIBLE);
                    mPullCallback.onLoadMore();
                }
            }
        });
    }

    /**
     * Highest visible adapter position, or -1 when the manager is neither linear nor staggered;
     * grid managers take the first branch because they extend LinearLayoutManager.
     */
    private int getLastVisiblePosition() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        int last = -1;
        if (manager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate one entry per span; spans end at different
            // positions, so the maximum is kept.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        }
        return last;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setPullCallback(PullCallback callback) {
        mPullCallback = callback;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setLoadMoreOffset(int offset) {
        mLoadMoreOffset = offset;
    }

    public void setColorSchemeResources(int... colorResIds) {
        mSwipeRefreshLayout.setColorSchemeResources(colorResIds);
    }

    public void setMargins(int left, int top, int right, int bottom) {
        // The cast holds because the constructor adds the SwipeRefreshLayout directly to this
        // FrameLayout; setting the params back triggers a new layout.
        LayoutParams params = (LayoutParams) mSwipeRefreshLayout.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        mSwipeRefreshLayout.setLayoutParams(params);
    }

    /**
     * Call after every refresh or page load, successful or not, to hide the bottom spinner and
     * stop the swipe indicator.
     */
    public void setComplete() {
        mProgressBar.setVisibility(GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * setRefreshing(true) does not fire the refresh listener, so onRefresh is called here
     * directly.
     */
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
        if (mPullCallback != null) mPullCallback.onRefresh();
    }

    public void startFirstLoad() {
        showLoading();
    }
}
