/*
 * Shows ranked records for one category under three image tabs: newest (type 1), hottest (4) and
 * most downloaded (3). Each ranking keeps its own list in recordsByType, keyed by type code.
 * initData reads the category code and makes sure all three lists exist. initView builds the tab
 * header once and re-attaches it when missing. onFirstLoadData fetches the two rankings other than
 * currentType from index 0, while load-more and refresh fetch only currentType. getCount and
 * setViewHolder both read currentRecords(), so changing currentType changes which list the adapter
 * shows.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.biz.RecordManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordMoreFragment extends RecyclerFragment {

    private static final int[] rankingTypes = {1, 4, 3};//1 最新，4 最热，3 最多下载
    Map<Integer, List<RecordInfo>> recordsByType = new HashMap<>();
    /**
     * Starts at 3, the most-downloaded ranking, so that tab is selected first.
     */
    int currentType = 3;
    private int categoryCode = 0;
    private RecordMoreFragment$ItemHeaderViewHolder headerHolder;
    SparseArray<Integer> loadedPages = new SparseArray<>();

    /**
     * Does nothing without arguments. This matches initData, which reads categoryCode only when
     * arguments exist.
     */
    private void loadInitialData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // All three rankings load from index 0 at once, so each tab already has its own
            // request in flight before it is opened; the first pull has asked for the current one.
            for (int type : rankingTypes) {
                if (type != currentType) loadRanking(categoryCode, type, 0, true, true);
            }
        }
    }

    private void loadRanking(final int categoryCode, final int type, final int startIndex, boolean showLoading, boolean refresh) {
        // The listener is built with the ranking type and the refresh flag, which lets responses
        // for different rankings in flight at once be told apart.
        RecordManager.fetchRecordRankingMore(new RecordListResponseListener(this, type, refresh),
                categoryCode, startIndex, type);
    }

    private void bindTabs(RecordMoreFragment$ItemHeaderViewHolder holder) {
        // One listener serves all three tabs. Each tab's tag holds its ranking type, and
        // updateTabSelection compares that tag with currentType, so these tags must match the
        // codes in rankingTypes.
        ItemHeaderClickListener listener = new ItemHeaderClickListener(this, holder);
        holder.tabNew.setOnClickListener(listener);
        holder.tabNew.setTag(1);
        holder.tabHot.setOnClickListener(listener);
        holder.tabHot.setTag(4);
        holder.tabMoreDownload.setOnClickListener(listener);
        holder.tabMoreDownload.setTag(3);
        updateTabSelection(holder);
    }

    final List<RecordInfo> currentRecords() {
        List<RecordInfo> records;
        // Falls back to a new empty list, never null, when no list exists for currentType. That
        // fallback is not stored, so anything added to it is lost.
        if (recordsByType == null || recordsByType.get(currentType) == null) {
            records = new ArrayList<>();
        } else {
            records = recordsByType.get(currentType);
        }
        return records;
    }

    final void updateTabSelection(RecordMoreFragment$ItemHeaderViewHolder holder) {
        // Selects the tab whose Integer tag equals currentType and deselects the rest, including
        // tabs with no Integer tag. For example, with currentType 4 only tabHot is selected.
        for (ImageView tabView : holder.tabs) {
            if (tabView.getTag() instanceof Integer) {
                if ((int) tabView.getTag() == currentType) {
                    tabView.setSelected(true);
                } else {
                    tabView.setSelected(false);
                }
            } else {
                tabView.setSelected(false);
            }
        }
    }

    @Override
    public int getCount() {
        return currentRecords().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses view type 1, which is the only case setViewHolder binds.
        return 1;
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return RecordViewHolder.createHolder(parent);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Integer.valueOf throws NumberFormatException if the argument is absent or not a
            // number.
            categoryCode = Integer.valueOf(arguments.getString("record_classify_category_code"));
        }
        // Each list is created only when absent, so running initData again keeps the lists already
        // loaded.
        if (recordsByType.get(1) == null) {
            recordsByType.put(1, new ArrayList<RecordInfo>());
        }
        if (recordsByType.get(4) == null) {
            recordsByType.put(4, new ArrayList<RecordInfo>());
        }
        if (recordsByType.get(3) == null) {
            recordsByType.put(3, new ArrayList<RecordInfo>());
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The holder is built once and kept across view re-creation. Inflating with attachToRoot
        // false leaves the actual adding to addHeaderView.
        if (headerHolder == null) {
            headerHolder = new RecordMoreFragment$ItemHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.block_rank_tabs, (ViewGroup) view, false));
            bindTabs(headerHolder);
        }
        // Adds the header only when mHeaderContainer does not hold it yet, so repeated initView
        // calls do not duplicate it.
        if (mHeaderContainer.indexOfChild(headerHolder.itemView) == -1) {
            addHeaderView(headerHolder.itemView);
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void onFirstLoadData() {
        super.onFirstLoadData();
        loadInitialData();
    }

    @Override
    protected void onLoadData(int startIndex) {
        super.onLoadData(startIndex);
        // Load-more extends only the visible ranking, with refresh false so the page is added to
        // the existing list.
        loadRanking(categoryCode, currentType, startIndex, true, false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (currentType != 0) {
            // Refresh reloads the visible ranking from 0 with refresh true.
            loadRanking(categoryCode, currentType, 0, false, true);
        }
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                // The position indexes straight into the current ranking's list.
                RecordInfo info = currentRecords().get(position);
                RecordViewHolder$ItemNormalViewHolder viewHolder = (RecordViewHolder$ItemNormalViewHolder) holder;
                RecordViewHolder.bindRecord(info, viewHolder);
                break;
        }
    }
}
