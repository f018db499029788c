/*
 * Lists note resources in two tabs, with ids 2048 and 4096, and lets the user choose one, with a
 * keyword search header above the list. requestPage picks the fetch call from the tab id and from
 * whether searchKeyword is empty, always asking for 13 items from startIndex. refreshTabStyles
 * reads the search box. With text, it stores the keyword and reloads both tabs from 0 behind the
 * progress view. Otherwise it clears the keyword and refreshes. onResponseReceived hides the
 * progress view again, and the footer text depends on the searching flag.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.ui.fragments.TabListFragment;
import cn.com.milalix.prpen.widget.FastEditText;

public class RecordNoteBindFragment extends TabListFragment<ResourceNote> {

    /**
     * These fields are set from the fragment arguments in initData, and they keep their defaults
     * when no arguments are given.
     */
    int noteOid;
    String noteAlias;
    private long noteId;
    int notePage;

    private FastEditText searchEditText;
    private String searchKeyword;
    /**
     * Becomes true only for a non-empty search. setFooterViewHolder uses it to choose the
     * no-results text.
     */
    private boolean searching;

    private void addSearchHeader() {
        // The header is inflated without a parent. Its search button goes to
        // BindRefreshClickListener with this fragment.
        View header = getActivity().getLayoutInflater().inflate(R.layout.tab_note_bind_header, null);
        searchEditText = (FastEditText) header.findViewById(R.id.search_keyword);
        header.findViewById(R.id.search_go).setOnClickListener(new BindRefreshClickListener(this));
        addHeaderView(header);
    }

    @Override
    public int getFirstTabBackgroundRes() {
        return 2130837745;
    }

    @Override
    protected void requestPage(int tabId, int startIndex, ResponseListener<ArrayContent<ResourceNote>> listener) {
        // TextUtils.isEmpty treats null and "" alike, so before any search the plain list calls
        // are used. Tab 2048 uses the fecthNoteResourceMine calls and 4096 the
        // fecthNoteResourceLib calls; any other id requests nothing.
        if (TextUtils.isEmpty(searchKeyword)) {
            if (tabId == 2048) {
                RecordManager.fecthNoteResourceMine(listener, startIndex, 13);
            }
            if (tabId == 4096) {
                RecordManager.fecthNoteResourceLib(listener, startIndex, 13);
            }
        } else {
            if (tabId == 2048) {
                RecordManager.fecthNoteResourceMineSearch(listener, searchKeyword, startIndex, 13);
            }
            if (tabId == 4096) {
                RecordManager.fecthNoteResourceLibSearch(listener, searchKeyword, startIndex, 13);
            }
        }
    }

    @Override
    public void bindItem(RecyclerFragment.ItemViewHolder holder, ResourceNote resource, int position) {
        // A null resource leaves the recycled row's previous content in place.
        if (resource != null) {
            RecordNoteBindFragment$SearchSourceViewHolder viewHolder = (RecordNoteBindFragment$SearchSourceViewHolder) holder;
            viewHolder.name.setText(resource.getName());
            // The user and terminal ids are read on every bind and passed to the choose listener,
            // so getUser() must return a user here.
            long userId = AccountManager.getInstance().getUser().getId();
            long terminalId = PrpenApplication.getInstance().terminalManager.getTerminalId();
            viewHolder.chooseView.setVisibility(View.VISIBLE);
            // The row's selected state mirrors resource.isChecked each time it is bound.
            viewHolder.chooseView.setSelected(resource.isChecked);
            viewHolder.chooseView.setOnClickListener(new BindConfirmClickListener(this, resource, userId, terminalId));
            viewHolder.name.setOnClickListener(new ResourceDetailClickListener(this, resource));
        }
    }

    @Override
    protected void onTabChanged(int tabId) {}

    @Override
    protected int[] getDefaultPadding() {
        // The dimension is cast to int and placed in the first and third slots, with zero in the
        // other two.
        int padding = (int) getActivity().getResources().getDimension(2131296396);
        return new int[]{padding, 0, padding, 0};
    }

    @Override
    public int getLastTabBackgroundRes() {
        return 2130837745;
    }

    @Override
    public int getMiddleTabBackgroundRes() {
        return 2130837745;
    }

    @Override
    protected int[] getMargins() {
        int margin = (int) getActivity().getResources().getDimension(R.dimen.table_text_size);
        return new int[]{margin, 0, margin, 0};
    }

    @Override
    protected int[] getTabPadding() {
        int padding = (int) getActivity().getResources().getDimension(R.dimen.text_size_small);
        return new int[]{padding, 0, padding, 0};
    }

    @Override
    public int[] getTabIds() {
        return new int[]{2048, 4096};
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        return new RecordNoteBindFragment$SearchSourceViewHolder(layoutInflater.inflate(R.layout.item_search_source, parent, false));
    }

    @Override
    public void initData() {
        super.initData();
        searching = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            noteId = arguments.getLong("RECORD_NOTE_ID");
            noteOid = arguments.getInt("RECORD_NOTE_OID");
            notePage = arguments.getInt("RECORD_NOTE_PAGE");
            noteAlias = arguments.getString("RECORD_NOTE_ALIAS");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        addSearchHeader();
        // The search header is added first, and then the add-resource block is appended after it.
        appendHeaderView(getActivity().getLayoutInflater().inflate(R.layout.block_add_resource, null));
    }
    @Override
    protected void onResponseReceived() {
        // Hides the progress view that reloadSource shows, once each response arrives.
        super.onResponseReceived();
        dismissProgressView();
    }

    protected void refreshTabStyles() {
        // The search box text decides the mode. A non-empty keyword reloads both tabs from 0, and
        // an empty one clears the keyword and refreshes instead.
        if (searchEditText != null && !TextUtils.isEmpty(searchEditText.getText().toString())) {
            searching = true;
            searchKeyword = searchEditText.getText().toString();
            reloadSource(2048);
            reloadSource(4096);
        } else {
            searchKeyword = "";
            searching = false;
            onRefresh();
        }
    }

    public void reloadSource(int tabId) {
        showProgressView();
        // Loads the tab from index 0 with both flags true, after showing the progress view.
        loadTab(tabId, 0, true, true);
    }

    @Override
    public void setFooterViewHolder(RecyclerView.Adapter recyclerViewAdapter, RecyclerFragment.ItemViewHolder holder) {
        RecyclerFragment.ItemFooterViewHolder viewHolder = (RecyclerFragment.ItemFooterViewHolder) holder;
        // Defaults to the loading text. It shows "load complete" when all items are loaded and the
        // adapter holds more than the footer, and "no matching resources found" while searching.
        // For example, a finished search whose adapter count is 1 shows the no-results text.
        String tip = getResources().getString(R.string.common_loading);
        TextView textView = viewHolder.footer;
        if (hasLoadedAllItems() && recyclerViewAdapter.getItemCount() > 1) {
            tip = "加载完成";
        } else if (searching) {
            tip = "没有搜索到相关资源";
        }
        textView.setText(tip);
    }
}
