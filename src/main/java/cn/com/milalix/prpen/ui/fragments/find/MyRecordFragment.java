/*
 * Lists the user's own recordings, ten at a time, under a header with an add button. Load-more
 * asks RecordManager for the page at the adapter's start index, and refresh asks for the page at
 * 0. Each row shows the name plus duration and publish time, and has a delete icon and a row
 * click. Delete goes through a confirmation dialog; a confirmed delete starts a request that is
 * registered with the base fragment under the record's id.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.base.BaseActivity;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.util.DurationFormatter;

import io.teldalio.common.Cancelable;

import java.util.Collections;
import java.util.List;

public class MyRecordFragment extends RecyclerFragment {

    static final int[] typeCodes = {301, 302, 303};
    /**
     * Starts as an empty list rather than null, so getCount returns 0 before any page is loaded.
     * Because this list is immutable, it must be replaced, not added to.
     */
    List<RecordInfo> records = Collections.emptyList();

    /**
     * The listener is built with the fragment and startIndex, so the response handler knows which
     * page it answers.
     */
    private void loadRecords(int startIndex) {
        RecordManager.fetchMyRecord(new MyRecordLoadListener(this, startIndex), startIndex, 10);
    }

    /**
     * Asks whether to delete this recording, with Yes and No buttons. Only the Yes listener
     * receives the record, so deletion can start only from there.
     */
    void confirmDelete(final RecordInfo record) {
        new android.support.v7.app.AlertDialog.Builder(getContext())
                .setMessage("是否要删除这条录音？")
                .setPositiveButton("是", new MyRecordConfirmDeleteListener(this, record))
                .setNegativeButton("否", new MyRecordCancelListener(this))
                .show();
    }

    /**
     * Offers two recording types, story and music. Nothing is shown when the fragment is detached
     * and getActivity returns null.
     */
    final void showTypeDialog() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.showDialog("选择录音类型", new String[]{"故事", "音乐"}, new MyRecordTypeSelectListener(this));
        }
    }

    /**
     * Shows the progress view before the request starts. The returned Cancelable is registered
     * under the record id, cast to int, so the base fragment can hold it per record.
     */
    final void deleteRecord(final RecordInfo record) {
        showProgressView();
        Cancelable httpTask = RecordManager.deleteRecord(new MyRecordDeleteResponseListener(this, record), record.getId());
        setRequest((int) record.getId(), httpTask);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new MyRecordFragment$RecordViewHolder(getActivity().getLayoutInflater().inflate(R.layout.item_my_record, parent, false));
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The header is inflated without a parent and then handed to addHeaderView, which places
        // it above the rows.
        View header = getActivity().getLayoutInflater().inflate(R.layout.header_my_record, null);
        header.findViewById(R.id.add).setOnClickListener(new MyRecordAddClickListener(this));
        addHeaderView(header);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void onLoadData(int startIndex) {
        super.onLoadData(startIndex);
        // Load-more fetches from the index the base class supplies. Refresh below always restarts
        // at 0.
        loadRecords(startIndex);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadRecords(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes on start only while AppState reports state 2. It calls setActive(false) before
        // reloading the first page.
        if (AppState.getInstance().isInState(2)) {
            AppState.getInstance().setActive(false);
            onRefresh();
        }
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder holder, int position) {
        // A null entry leaves the recycled holder's previous text and listeners untouched.
        final RecordInfo info = records.get(position);
        if (info != null) {
            MyRecordFragment$RecordViewHolder viewHolder = (MyRecordFragment$RecordViewHolder) holder;
            viewHolder.name.setText(info.getName());
            // The extra line joins the formatted duration and the publish time with " | ".
            viewHolder.extra.setText(String.format("%s | %s", DurationFormatter.format(info.getDuration()), info.getPublishTime()));
            // The delete icon and the whole row each get a listener bound to this row's own
            // record, replacing any listener left from a recycled row.
            viewHolder.delete.setOnClickListener(new MyRecordDeleteClickListener(this, info));
            viewHolder.itemView.setOnClickListener(new MyRecordPlayClickListener(this, info));
        }
    }
}
