/*
 * Paged, searchable list of the user's resource notes used when binding, with a check toggle on
 * each row. A refresh runs onLoadData(0) only for a logged-in user. onLoadData sends a request for
 * 14 items per page through RecordManager, and ResourceListResponseListener feeds the result back
 * into applyContent. The items list is shared with the RecordDistributor loader through
 * ResourceListProvider, and check clicks update the loader's footer. The destroyed flag, set in
 * onDestroy and cleared in onResume, makes late responses skip the UI.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.ui.fragments.common.search.SearchListener;
import cn.com.milalix.prpen.util.RecordDistributor;

import java.util.ArrayList;
import java.util.List;

public class ResourceBindListFragment extends RecyclerFragment implements SearchListener {
    boolean destroyed;
    /**
     * Backing list for the adapter. The loader reads this same instance through
     * ResourceListProvider, and the shown code only clears it in place rather than replacing it.
     */
    List<ResourceNote> items;
    RecordDistributor<ResourceNote> loader;
    /**
     * Chooses the detail screen that ResourceItemClickListener opens; the constructor sets it to
     * 2048.
     */
    int sourceType;
    private long classId;
    /**
     * Set by onSearch; it takes precedence over the parent's search text.
     */
    private String searchKey;

    public ResourceBindListFragment() {
        super();
        destroyed = false;
        items = new ArrayList<ResourceNote>();
        sourceType = 2048;
        // The loader is built in the constructor, before any arguments exist; classId and the
        // arguments reach it later through initData and onCreate.
        loader = new RecordDistributor<ResourceNote>(this, new ResourceListProvider(this), false);
    }

    /**
     * Falls back to the parent RecordNoteBindNewFragment's text. Null means no filter, which
     * selects the unfiltered request.
     */
    public String getSearchKey() {
        if (!TextUtils.isEmpty(searchKey))
            return searchKey;

        if (getParentFragment() instanceof RecordNoteBindNewFragment)
            return ((RecordNoteBindNewFragment) getParentFragment()).getSearchText();

        return null;
    }

    protected void fetchResources(int resourceType, int page, ResponseListener<ArrayContent<ResourceNote>> responseListener) {
        String searchText = getSearchKey();
        // The loader is reset and the adapter notified before every request, including load-more
        // pages.
        loader.reset();
        notifyDataSetChanged();

        // Empty or null search text selects the plain request; both requests ask for 14 items per
        // page.
        if (TextUtils.isEmpty(searchText))
            RecordManager.fecthNoteResourceMine(responseListener, page, 14);
        else
            RecordManager.fecthNoteResourceMineSearch(responseListener, searchText, page, 14);
    }

    public void bindItem(RecyclerFragment.ItemViewHolder itemViewHolder, ResourceNote note, int position) {
        if (note != null) {
            // The cast relies on getViewHolder, which always builds this holder type.
            RecordNoteBindFragment$SearchSourceViewHolder source = (RecordNoteBindFragment$SearchSourceViewHolder) itemViewHolder;
            source.name.setText(note.getName());
            source.chooseView.setVisibility(View.VISIBLE);

            source.chooseView.setSelected(note.isChecked);
            // Listeners are recreated on every bind, so a recycled holder acts on its current
            // note.
            source.chooseView.setOnClickListener(new ResourceCheckClickListener(this, note, source));
            source.name.setOnClickListener(new ResourceItemClickListener(this, note));
        }
    }

    protected void applyContent(ArrayContent<ResourceNote> content, boolean clear, boolean refresh) {
        // Null content is ignored and the list stays as it was.
        if (content != null) {
            if (clear) {
                items.clear();
            }

            // start is the size before appending and marks where the inserted range begins.
            int start = getCount();
            items.addAll(content.getContent());
            // Example: with total 30 and pages of 14, the count goes 14, then 28, then 30, and
            // only the last page sets loaded-all.
            setHasLoadedAll(content.getTotal() == getCount());

            // Page 0 clears and redraws everything. Later pages notify only the appended range;
            // for example, start 14 with 28 items inserts 14 rows at 14.
            if (clear || refresh)
                notifyDataSetChanged();
            else
                notifyItemRangeInserted(start, items.size() - start);
        }
    }

    protected void hideLoading() {
        dismissProgressView();
    }


    @Override
    public void onSearch(String key) {
        // The key is kept even when the fragment is not added, so the next load uses it.
        searchKey = key;
        if (isAdded())
            onRefresh();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public ItemViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        return new RecordNoteBindFragment$SearchSourceViewHolder(inflater.inflate(R.layout.list_item_source_search_result, viewGroup, false));
    }

    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        // A missing key gives -1; with no arguments at all, classId keeps its field default of 0.
        if (arguments != null)
            classId = arguments.getLong("bundle_classid", -1);

        loader.setClassId(classId);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the fragment's arguments are already set when the loader
        // reads them.
        loader.readArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    protected void onLoadData(int page) {
        fetchResources(sourceType, page, new ResourceListResponseListener(this, page));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Without a login no request is made; setComplete just ends the refresh state.
        if (AccountManager.getInstance().isLoggedIn())
            onLoadData(0);
        else
            setComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        destroyed = false;
    }

    @Override
    public void setFooterViewHolder(RecyclerView.Adapter footerAdapter, ItemViewHolder itemViewHolder) {
        super.setFooterViewHolder(footerAdapter, itemViewHolder);
        RecyclerFragment.ItemFooterViewHolder footerViewHolder = (RecyclerFragment.ItemFooterViewHolder) itemViewHolder;
        String text = getResources().getString(R.string.pro_list_footer_text);

        // The completion text replaces the default only when all items are loaded and the adapter
        // holds more than one item.
        if (hasLoadedAllItems() && footerAdapter.getItemCount() > 1)
            text = "加载完成";

        footerViewHolder.footer.setText(text);
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder itemViewHolder, int position) {
        if (getItemViewType(position) == 0)
            bindItem(itemViewHolder, null, position);
        else if (items.size() + 1 == getCount()) {
            int index = position - 1;
            if (items.size() > index) {
                ResourceNote note = items.get(index);
                if (note != null)
                    bindItem(itemViewHolder, note, position);
            }
        } else if (items.size() > position) {
            ResourceNote note = items.get(position);
            if (note != null)
                bindItem(itemViewHolder, note, position);
        }
    }
}
