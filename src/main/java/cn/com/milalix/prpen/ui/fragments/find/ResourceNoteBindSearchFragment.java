/*
 * Shows the base class's category grid and switches to a one-column list of resource notes in
 * search mode. Tapping a category stores its code in searchKeyword and enters search mode;
 * onRefresh then fetches notes with that keyword and the parent's search text.
 * ResourceNoteLoadListener passes each reply to onNotesLoaded, and the pager reads the same notes
 * list through ResourceNoteListSource to drive selection and its footer. page counts the notes
 * loaded so far, and loading blocks a second load while one is running.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.milalix.prpen.base.RecyclerFragment.ItemFooterViewHolder;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.Category;
import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.ui.fragments.CategoryFragment;
import cn.com.milalix.prpen.ui.fragments.CategoryFragment$CategoryHeaderViewHolder;
import cn.com.milalix.prpen.ui.fragments.CategoryFragment$CategoryItemViewHolder;
import cn.com.milalix.prpen.ui.fragments.common.search.SearchListener;
import cn.com.milalix.prpen.util.RecordDistributor;
import cn.com.milalix.prpen.widget.FastButton;

import java.util.ArrayList;
import java.util.List;

public class ResourceNoteBindSearchFragment extends CategoryFragment implements SearchListener {

    /**
     * Shared with ResourceNoteListSource, which hands this same list to the pager; here it is only
     * cleared and refilled, never reassigned.
     */
    List<ResourceNote> notes = new ArrayList<>();
    private long classId;
    /**
     * Offset for the next search request: 0 means a fresh load, and after each reply it equals
     * notes.size().
     */
    int page = 0;

    RecordDistributor pager = new RecordDistributor<ResourceNote>(this, new ResourceNoteListSource(this), false);

    String searchKeyword;

    private boolean searchMode = false;
    private boolean loading;


    @Override
    protected int getMediaType() {
        return 5;
    }

    @Override
    protected int getClassifyCode() {
        return 5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager reads its arguments at creation, before initData gives it the class id.
        pager.readArguments();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args != null) {
            // A missing "bundle_classid" gives -1; with no arguments at all, classId stays 0.
            classId = args.getLong("bundle_classid", -1);
        }
        pager.setClassId(classId);

    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void onLoadData(int lastPosition) {
        // Only the base completion runs here, so loading stays true and the progress view stays up
        // until the running request finishes.
        if (loading) {
            super.setComplete();
            return;
        }
        // lastPosition becomes the request offset; the load listener treats any value other than 0
        // as an append.
        page = lastPosition;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // loading is cleared only by setComplete.
        loading = true;
        if (searchMode) {
            // A missing parent text is sent as an empty string, and so is a null or empty
            // searchKeyword; both calls pass 14 as the last argument.
            String query = getParentQuery();
            if (TextUtils.isEmpty(query)) {
                query = "";
            }
            if (!TextUtils.isEmpty(searchKeyword)) {
                RecordManager.fetchNoteResourceClassifyListSearch(new ResourceNoteLoadListener(this), searchKeyword, query, page, 14);
            } else {
                RecordManager.fetchNoteResourceClassifyListSearch(new ResourceNoteLoadListener(this), "", query, page, 14);
            }
        } else {
            super.onRefresh();
        }
    }

    @Override
    public void setComplete() {
        super.setComplete();
        loading = false;
        dismissProgressView();
    }

    /**
     * Example: with a total of 30, a first reply of 14 notes sets page to 14; the next reply
     * appends 14 to make 28; a last reply of 2 makes 30, which equals the total, so all is marked
     * loaded.
     */
    protected void onNotesLoaded(ArrayContent<ResourceNote> result, boolean refresh, boolean newSearch) {
        if (result != null) {
            if (refresh) {
                notes.size();
                notes.clear();
            }
            notes.addAll(result.getContent());
            // In search mode getCount is notes.size(), so this compares the server total with the
            // notes held.
            setHasLoadedAll(result.getTotal() == getCount());
            page = notes.size();
            notifyDataSetChanged();
        }
    }

    public void setSearchMode(boolean mode) {
        // needClear is true only when the mode changes. The list and offset are reset either way,
        // but a new layout manager is built only on a change.
        boolean needClear = mode != searchMode;

        page = 0;
        searchMode = mode;
        notes.size();
        notes.clear();
        if (needClear) {
            // searchMode is already updated here, so getGridCount gives 1 column for search and 3
            // otherwise.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(getGridCount(), StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(manager);
        }
        // The request starts before the redraw, so the emptied list shows while it runs.
        onRefresh();
        notifyDataSetChanged();
    }

    @Override
    public void onSearch(String query) {
        // The query argument is not used; onRefresh reads the search text from the parent fragment
        // instead.
        setSearchMode(true);
    }

    public String getParentQuery() {
        // Any parent other than RecordNoteBindNewFragment gives null, which onRefresh turns into
        // an empty string.
        if (getParentFragment() instanceof RecordNoteBindNewFragment) {
            return ((RecordNoteBindNewFragment) getParentFragment()).getSearchText();
        }
        return null;
    }

    public boolean isSearchMode() {
        return searchMode;
    }

    @Override
    public int getCount() {
        return searchMode ? notes.size() : super.getCount();
    }

    @Override
    protected int getGridCount() {
        return searchMode ? 1 : 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Search mode uses view type 3 for every row; otherwise the base class decides.
        return searchMode ? 3 : super.getItemViewType(position);
    }

    @Override
    public ItemViewHolder getViewHolder(ViewGroup group, int viewType) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Type 3 builds a note row, 0 a category header, and any other type a category cell.
        switch (viewType) {
            case 3:
                return new RecordNoteBindFragment$SearchSourceViewHolder(inflater.inflate(2130968738, group, false));

            case 0:
                return new CategoryFragment$CategoryHeaderViewHolder(inflater.inflate(2130968650, group, false));

            default:
                return new CategoryFragment$CategoryItemViewHolder(inflater.inflate(2130968651, group, false));
        }
    }

    @Override
    public void setViewHolder(ItemViewHolder holder, int position) {
        // Type 1 binds a category cell; types without a case are left unbound.
        switch (getItemViewType(position)) {
            case 0:
                bindHeader((CategoryFragment$CategoryHeaderViewHolder) holder, position);
                break;

            case 3:
                bindNote((RecordNoteBindFragment$SearchSourceViewHolder) holder, position);
                break;

            case 1:
                bindItem((CategoryFragment$CategoryItemViewHolder) holder, position);
                break;

            default:
                break;
        }
    }

    @Override
    public void setFooterViewHolder(RecyclerView.Adapter adapter, ItemViewHolder holder) {
        ItemFooterViewHolder h = (ItemFooterViewHolder) holder;
        String loadTips = getResources().getString(2131165284);
        TextView fv = h.footer;

        // The finished text needs all items loaded and more than one adapter item. Otherwise
        // search mode shows the no-results text and browse mode keeps the default resource string.
        if (hasLoadedAllItems() && adapter.getItemCount() > 1) {
            loadTips = "加载完成";
        } else if (searchMode) {
            loadTips = "没有搜索到相关资源";
        }
        fv.setText(loadTips);
    }

    private void bindNote(RecordNoteBindFragment$SearchSourceViewHolder h, int position) {
        final int positionNext = position;
        // An out-of-range position gives null, and the row is left as it was.
        final ResourceNote note = 0 <= positionNext && positionNext < notes.size() ? notes.get(positionNext) : null;
        if (note == null) {
            return;
        }
        h.name.setText(note.getName());

            FastButton chooseButton = (FastButton) h.itemView.findViewById(2131624570);
            h.chooseView.setVisibility(View.VISIBLE);
            h.chooseView.setSelected(note.isChecked);
            // New listeners are made on each bind so that they refer to the note now at this
            // position.
            h.chooseView.setOnClickListener(new NoteCheckClickListener(this, note, h));

        h.name.setOnClickListener(new NoteDetailClickListener2(this, note));
    }

    private void bindItem(CategoryFragment$CategoryItemViewHolder h, int position) {
        Category category = categories.get(position);
        h.name.setText(category.getName());
        h.itemView.setOnClickListener(new CategoryItemClickListener(this, category));
    }

    private void bindHeader(CategoryFragment$CategoryHeaderViewHolder h, int position) {
        Category category = categories.get(position);
        if (category == null) {
            return;
        }
        // The header view is given full span so it covers every column of the grid.
        setFullSpan(h.itemView);
        h.name.setText(category.getName());
        h.itemView.setOnClickListener(new CategoryHeaderClickListener(this, category));
    }
}
