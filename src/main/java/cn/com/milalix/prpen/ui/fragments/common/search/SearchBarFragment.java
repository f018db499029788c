/*
 * Base search fragment with a text box in a list header. submitSearch reads the box and, when it
 * is not empty, calls the doSearch hook with the shared SearchResponseListener. The listener
 * writes totalCount and loadingMore back and calls the setItems and onEmptyResult hooks. The list
 * methods and hooks here are empty or return zero or null, so a subclass supplies the rows, the
 * request and how results are stored.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.widget.FastEditText;

import java.util.List;

public class SearchBarFragment<T> extends RecyclerFragment {

    /**
     * Only used to fill the search box in initView, so setKeyword must run before initView for the
     * text to appear.
     */
    protected String keyword;
    protected View headerView;
    protected FastEditText searchBox;
    protected int totalCount;
    /**
     * Set by onLoadMore and cleared by SearchResponseListener, which passes it to setItems to
     * choose between append and replace.
     */
    boolean loadingMore = false;
    protected ResponseListener<ArrayContent<T>> responseListener = new SearchResponseListener(this);

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder viewHolder, int type) {

    }

    protected String getKeyword() {
        // Reads the live box text, not the keyword field, so this reflects whatever the user has
        // typed since.
        return searchBox.getText().toString();
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The header is inflated without a parent and added through addHeaderView. The local
        // variable shadows the field until it is stored at the end.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.header_search, null);
        searchBox = (FastEditText) headerView.findViewById(R.id.search_box);

        searchBox.setText(keyword);

        headerView.findViewById(R.id.cancel).setOnClickListener(new SearchCancelClickListener(this));

        headerView.findViewById(R.id.search).setOnClickListener(new SearchClickListener(this));
        addHeaderView(headerView);
        this.headerView = headerView;
    }

    protected void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    protected void doSearch(String s, ResponseListener<ArrayContent<T>> arrayContentResponseListener) {

    }

    protected String getInputText() {
        return searchBox.getText().toString();
    }

    protected void submitSearch() {

        String condition = searchBox.getText().toString();
        // With an empty box the input shakes and takes focus, a tip is shown, and setComplete
        // closes any refresh indicator; no request is sent.
        if (TextUtils.isEmpty(condition)) {
            searchBox.setShakeAnimation();
            searchBox.requestFocus();
            showTip("检索条件不能为空!");
            setComplete();
        } else {
            // The progress view is shown before the request and closed by the response listener on
            // both success and failure.
            showProgressView();
            doSearch(condition, responseListener);
        }
    }

    protected void setItems(List<T> items, boolean isDropDown) {

    }

    protected void onEmptyResult() {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the search with the current box text, including the empty-input
        // checks.
        submitSearch();
    }

    @Override
    public boolean isFirstLoadEnabled() {
        return false;
    }


    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadingMore = true;
    }

}
