/*
 * Search screen for records. doSearch clears the list and starts a request unless the same query
 * is still pending; the pending task and its keyword are kept until setItems or onEmptyResult
 * clears the task. setItems then fills the list and decides whether all results are in.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.SearchManager;
import cn.com.milalix.prpen.ui.fragments.common.search.SearchBarFragment;
import cn.com.milalix.prpen.ui.fragments.common.search.SearchListener;
import cn.com.milalix.prpen.ui.fragments.find.RecordViewHolder$ItemNormalViewHolder;

import io.teldalio.common.Cancelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索[录音]
 */
public class RecordSearchFragment extends SearchBarFragment<RecordInfo> implements SearchListener {

    private List<RecordInfo> records = new ArrayList<>();

    private String keyword3=null;//上一次的搜索key

    private Cancelable pendingSearch=null;//上一次的搜索任务


    @Override
    protected void doSearch(String query, ResponseListener listener) {
        records.clear();
        notifyDataSetChanged();

        // Example: searching "a" twice before the first reply returns early the second time; once
        // the pending task is cleared, "a" runs again. A different query cancels the pending task
        // first.
        if(pendingSearch!=null){
            if(query!=null&&query.equals(keyword3)){
                return;
            }
            pendingSearch.cancel();
        }
        keyword3 = query;
        // The request is made with 0 and Integer.MAX_VALUE as its last two arguments.
        pendingSearch=SearchManager.doRecordSearch(listener, query, 0, Integer.MAX_VALUE);
    }

    @Override
    protected void setItems(List<RecordInfo> items, boolean isAppend) {
        if (isAppend) {
            records.addAll(items);
        } else {
            // Replacing keeps the caller's list object as records rather than copying it.
            records = items;
        }
        // Example: with totalCount 25 and 25 records held, everything is marked loaded; a
        // totalCount of 0 skips the check.
        if (totalCount != 0 && records.size() >= totalCount) {
            setHasLoadedAll(true);
        }
        onDataChanged();
    }

    private void onDataChanged() {
        pendingSearch = null;
    }

    @Override
    public void onSearch(String query) {
        this.keyword = query;
        doSearch(query, responseListener);
    }

    @Override
    protected void onEmptyResult() {
        super.onEmptyResult();
        onDataChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public ItemViewHolder getViewHolder(ViewGroup group, int viewType) {
        return RecordViewHolder.createHolder(group);
    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The header is hidden only when the "hide_input" argument is true.
        if (getArguments() != null && getArguments().getBoolean("hide_input")) headerView.setVisibility(View.GONE);
    }

    @Override
    public void setViewHolder(ItemViewHolder holder, int position) {
        RecordInfo record = records.get(position);
        RecordViewHolder$ItemNormalViewHolder h = (RecordViewHolder$ItemNormalViewHolder) holder;
        RecordViewHolder.bindRecord(record, h);
    }

}
