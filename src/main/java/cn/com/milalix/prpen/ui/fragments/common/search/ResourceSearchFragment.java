/*
 * Lists resource search results below a header row at position 0, so list positions are offset by
 * one from the results list. doSearch clears old rows and starts a request from 0. setItems
 * replaces or appends a page and marks loading finished once totalCount is reached, and onLoadData
 * requests further pages. Searches arrive through onSearch from a host pager or through the
 * search_filter argument read in initData. The header shows a highlighted text only when both the
 * getKeyword2 value and the input text are non-empty.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.SearchManager;
import cn.com.milalix.prpen.util.ImageSizes;

import java.util.ArrayList;
import java.util.List;

public class ResourceSearchFragment extends SearchBarFragment<ResourceInfo> implements SearchListener {

    /**
     * Backs positions 1 onward; setItems may replace it with the caller's own list.
     */
    private List<ResourceInfo> results = new ArrayList<>();

    /**
     * When null or empty, getKeyword2 falls back to getDefaultKeyword.
     */
    public String keyword2;

    /**
     * 0 means unset, in which case getRequestType uses getDefaultType.
     */
    public int searchType;

    private void bindHeader(ResourceSearchFragment$ItemHeaderViewHolder holder) {
        String keyword;
        // If either value is empty nothing is bound, so the header keeps whatever state its view
        // already had.
        if (!TextUtils.isEmpty(keyword = getKeyword2()) && !TextUtils.isEmpty(getInputText())) {
            String text = "没有找到我想要的,去看看" + keyword + "的搜索结果吧";
            SpannableString style = new SpannableString(text);
            ForegroundColorSpan span = new ForegroundColorSpan(PrpenApplication.getAppContext().getResources().getColor(R.color.colorAccent));
            // The span starts at the first occurrence of keyword in text and runs for its length.
            // SPAN_INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start but not to
            // text inserted at its end.
            style.setSpan(span, text.indexOf(keyword), text.indexOf(keyword) + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.other.setText(style);
            holder.other.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new ResourceFilterToggleListener(this, holder, style));
        }
    }

    private void bindItem(ResourceSearchFragment$ItemNormalViewHolder holder, int position) {
        // Position 0 is the header, so position p reads results[p - 1]; for example, with 3
        // results getCount is 4 and position 3 binds results[2].
        ResourceInfo data = this.results.get(position - 1);
        // A null entry leaves the holder's views unchanged.
        if (data != null) {
            holder.name.setText(data.getName());
            holder.thumb.loadImage(data.getThumbnail(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
            holder.brand.setText(data.getBrand());
            long count = data.getCommentCount();
            // A nonzero count shows the good-comment percentage, a literal percent sign from %%, a
            // tab and the count; for example, 96 and 120 give 96% then 120. A zero count shows the
            // fixed no-comment text instead.
            if (count != 0) {
                holder.desc.setText(String.format("好评率 %s%%\t%s人", data.getGoodCommentPercent(), count));
            } else {
                holder.desc.setText("暂无评论");
            }
            if (!TextUtils.isEmpty(data.getAges())) {
                holder.age.setText("适合:" + data.getAges());
            } else {
                // Cleared explicitly because holders are reused, and a previous row's age would
                // otherwise remain.
                holder.age.setText("");
            }
            holder.itemView.setOnClickListener(new ResourceOpenClickListener(this,data));
        }
    }

    @Override
    protected void doSearch(String key, ResponseListener<ArrayContent<ResourceInfo>> responseListener) {
        // Clearing and notifying before the request removes old rows at once, and resetting
        // hasLoadedAll lets load-more run again for the new key.
        results.clear();
        notifyDataSetChanged();
        setHasLoadedAll(false);
        // A fresh search passes 0 in the position where onLoadData passes its argument.
        SearchManager.doSearchRequest(responseListener, getRequestType(), 0, key);
    }

    @Override
    protected void setItems(List<ResourceInfo> items, boolean append) {
        // append adds a further page; otherwise the given list itself becomes results.
        if (append) {
            this.results.addAll(items);
        } else {
            this.results = items;
        }
        // A totalCount of 0 is treated as unknown and never ends paging here. For example, a
        // totalCount of 25 with pages of 10 is marked complete after the third page, when the size
        // reaches 30.
        if (totalCount != 0 && results.size() >= totalCount) {
            setHasLoadedAll(true);
        }
    }


    @Override
    public void onSearch(String key) {
        // The key is stored through setKeyword before submitSearch is called.
        setKeyword(key);
        submitSearch();
    }

    protected String getKeyword2() {
        return TextUtils.isEmpty(keyword2) ? getDefaultKeyword() : keyword2;
    }

    protected String getDefaultKeyword() {
        return "";
    }

    protected int getRequestType() {
        // For example, searchType 3 requests type 3, while 0 falls back to getDefaultType, which
        // is 1 here.
        return searchType == 0 ? getDefaultType() : searchType;
    }

    @Override public int getCount() {
        // The extra row is the header, so an empty result list still reports a count of 1.
        return this.results.size() + 1;
    }

    @Override public int getItemViewType(int position) {
        // Type 0 selects the header holder and type 1 a result row, both in getViewHolder and in
        // setViewHolder.
        return position == 0 ? 0 : 1;
    }

    @Override public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Needs the fragment attached, since the inflater comes from getActivity.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        if (viewType == 0) return new ResourceSearchFragment$ItemHeaderViewHolder(inflater.inflate(R.layout.fragment_header_other, parent, false));
        return new ResourceSearchFragment$ItemNormalViewHolder(inflater.inflate(R.layout.fragment_list_item_normal, parent, false));
    }

    protected int getDefaultType() {
        return 1;
    }

    @Override public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args != null) {
            // getString yields null when search_filter is absent, so setKeyword may receive null.
            setKeyword(args.getString("search_filter"));
        }
    }

    @Override public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * The argument shadows the field: this.totalCount is the total that setItems also checks, and
     * the bare name is the value handed in by the caller.
     */
    @Override protected void onLoadData(int totalCount) {
        super.onLoadData(totalCount);
        // For example, with a total of 25, an argument of 30 stops paging and hides the progress
        // view, while 20 requests more. A total of 0 always requests more.
        if (this.totalCount != 0 && totalCount >= this.totalCount) {
            setHasLoadedAll(true);
            setComplete();
            dismissProgressView();
        } else {
            // The request uses the current input text, not the key given to doSearch, together
            // with the shared responseListener.
            SearchManager.doSearchRequest(responseListener, getRequestType(), totalCount, getInputText());
        }
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder itemVH, int position) {
        // Dispatches on the type getItemViewType returns, so each cast matches the holder
        // getViewHolder built. default is never reached because only 0 and 1 occur.
        switch (getItemViewType(position)) {
            case 0:
                bindHeader((ResourceSearchFragment$ItemHeaderViewHolder) itemVH);
                break;
            case 1:
                bindItem((ResourceSearchFragment$ItemNormalViewHolder) itemVH, position);
                break;
            default:
                break;
        }
    }

}
