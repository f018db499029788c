/*
 * Shows the current user's bound record notes in a three-column grid, with a horizontal header of
 * classes to filter by. Notes are cached in notesByClass under a key from notesKeyFor, and the
 * grid, empty view and copy button all read the entry for currentClass. onRefresh fetches notes
 * and, unless the class list is loaded or loading, fetches the created and then the joined
 * classes; when both arrive the first tab is selected automatically, which refreshes again. A copy
 * to the user's own account posts an event that clears the cached own-notes entry and refetches.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.classes.ClassChangedEvent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.beans.record.NodeBindData;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.beans.record.RecordNoteRefreshEvent;
import cn.com.milalix.prpen.http.biz.ClassesManager;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.ui.fragments.CategoryDetailFragment$ItemHeaderViewHolder;
import cn.com.milalix.prpen.util.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoundRecordNoteCoreFragment extends RecyclerFragment {
    /**
     * Set only after both class lists have loaded; while true, reloadClasses returns at once until
     * a ClassChangedEvent clears it.
     */
    volatile boolean classListReady;
    /**
     * Stops a second class-list request while the created-then-joined chain is running; cleared on
     * success or on either failure.
     */
    volatile boolean classListLoading;
    /**
     * Null selects the user's own bound notes; otherwise this class's notes are fetched and shown.
     */
    ClassInfo currentClass;
    @Bind(R.id.rv_empty_container)
    ViewGroup mEmptyContainer;
    @Bind(R.id.ll_copy_notes_layout)
    View mCopyNotesLayout;
    /**
     * Note cache keyed by notesKeyFor; every reader treats a missing entry and an empty one alike,
     * as no notes.
     */
    Map<String, List<RecordNote>> notesByClass = new HashMap<>();
    /**
     * Header entries: when non-empty, the first is the 我的 entry with null classInfo, followed by
     * created classes and then joined classes.
     */
    List<ClassSelection> classItems = new ArrayList<>();
    CategoryDetailFragment$ItemHeaderViewHolder headerHolder;
    protected RecyclerView.Adapter classAdapter = new NoteClassAdapter(this);
    /**
     * Tab highlighted in the header; while null, NoteClassAdapter highlights position 0.
     */
    ClassSelection selectedItem;

    /**
     * Null gives "bound", an owned class gives "create_<id>", and a joined class gives
     * "join_<id>"; for example, joined class 42 maps to "join_42", so a created and a joined class
     * with the same id stay separate.
     */
    final String notesKeyFor(ClassInfo klass) {
        if (klass == null) {
            return "bound";
        }
        return
                klass.mIsOwner ? "create_" + klass.getId() : "join_" + klass.getId();
    }

    private String defaultNotesKey() {
        return notesKeyFor(null);
    }

    private String currentNotesKey() {
        return notesKeyFor(currentClass);
    }

    /**
     * Switches the shown class: it scrolls the header to the tab, re-highlights it and redraws
     * from the cache. An automatic selection, or a class with no cached notes, also calls
     * onRefresh to fetch; a class with cached notes is only redrawn.
     */
    final void selectClass(ClassSelection item, int position, boolean auto) {
        currentClass = item.classInfo;
        if (headerHolder != null) {
            headerHolder.mTopFilterRecyclerView.getLayoutManager().scrollToPosition(position);
        }
        selectedItem = item;
        classAdapter.notifyDataSetChanged();
        updateEmptyView();
        if (auto || notesByClass.get(currentNotesKey()) == null || notesByClass.get(currentNotesKey()).isEmpty()) {
            mAdapter.notifyDataSetChanged();
            onRefresh();
        } else {
            mAdapter.notifyDataSetChanged();
        }
        updateCopyButton();
    }

    private void reloadClasses() {
        // Skips when the list is loaded or loading; otherwise it resets to the user's own notes
        // before fetching.
        if (classListReady || classListLoading) {
            return;
        }
        currentClass = null;
        selectedItem = null;
        classListLoading = true;
        // Created classes come first, and their listener then requests the joined classes, so the
        // header is built only once both have arrived.
        fetchCreatedClasses();
    }

    private void fetchCreatedClasses() {
        ClassesManager.getMyCreatedClassList(0, 300, new CreatedClassListListener(this));
    }

    /**
     * 获取绑定过的音频笔记
     */
    private void fetchNotes() {
        // The class is captured now so the response is stored under the class that was asked for,
        // even if the user switches tabs before it returns.
        final ClassInfo currentClass = this.currentClass;
        NoteListListener noteListListener = new NoteListListener(this, currentClass);
        long userId = AccountManager.getInstance().getUser().getId();
        // A null class fetches the user's own bound notes by user id; otherwise the class's bound
        // notes are fetched by class id.
        if (this.currentClass == null) {
            RecordManager.fetchBoundRecordNote(noteListListener,
                    userId, 0,
                    300);
        } else {
            RecordManager.fetchClassBoundRecordNote(noteListListener,
                    this.currentClass.getId(), 0,
                    300);
        }
    }

    private void updateCopyButton() {
        if (mCopyNotesLayout != null) {
            // Shown only for a real class, not the 我的 entry, that has cached notes; a null layout
            // means the views are not bound yet.
            final boolean visible = selectedItem != null && selectedItem.classInfo != null
                    && notesByClass.get(currentNotesKey()) != null
                    && !notesByClass.get(currentNotesKey()).isEmpty();
            mCopyNotesLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    void updateEmptyView() {
        // The class hint appears only for an actual class whose id is not -1; for the user's own
        // notes the container is shown without a footer.
        if (notesByClass.get(currentNotesKey()) == null || notesByClass.get(currentNotesKey()).isEmpty()) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            if (currentClass != null && currentClass.getId() != -1) {
                AppUtil.showFooter(mEmptyContainer, "这个班级还没有分配过录音贴哦");
            } else {
                AppUtil.removeFooter(mEmptyContainer);
            }
        } else {
            AppUtil.removeFooter(mEmptyContainer);
            mEmptyContainer.setVisibility(View.GONE);
        }
        updateCopyButton();
    }

    @OnClick(R.id.btn_copy_notes_to_mine)
    void copyNotesToMine() {
        // A missing or empty entry leaves nothing to copy.
        if (notesByClass.get(currentNotesKey()) == null || notesByClass.get(currentNotesKey()).isEmpty()) {
            return;
        }
        List<NodeBindData> bindDataList = new ArrayList<>();
        List<RecordNote> notes = notesByClass.get(currentNotesKey());
        long userId = AccountManager.getInstance().getUser().getId();
        for (RecordNote note : notes) {
            // Each note becomes a bind record with its oid and bound resource id for the current
            // user and -1 in the last slot; the request also passes -1.
            bindDataList.add(new NodeBindData(note.getOid(), note.getBindResourceId(), userId, -1L));
        }
        RecordManager.addNoteResourceBind(new NoteBindListener(this), bindDataList, -1L);
        // NoteBindListener dismisses this progress view on both success and failure.
        showProgressView();
    }

    @Override
    public int getCount() {
        // A missing entry counts as 0, which keeps setViewHolder from indexing a list that is not
        // there.
        List<RecordNote> noteList = notesByClass.get(currentNotesKey());
        return noteList != null ? noteList.size() : 0;
    }

    @Override
    protected int getGridCount() {
        return 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bound_record_note;
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
        return new BoundRecordNoteCoreFragment$RecordNoteViewHolder(getActivity().getLayoutInflater().inflate(R.layout.record_note_item, viewGroup, false));
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The header holder outlives view recreation. It is built once and starts hidden, with its
        // more toggle hidden and no item view cache, so offscreen tabs are rebound instead of
        // reused from the cache.
        if (headerHolder == null) {
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_top_filter, mHeaderContainer, false);
            headerHolder = new CategoryDetailFragment$ItemHeaderViewHolder(headerView, classAdapter);
            headerHolder.mTopFilterRecyclerView.setItemViewCacheSize(0);
            headerHolder.itemView.setVisibility(View.GONE);
            headerHolder.tabMoreCheck.setVisibility(View.GONE);
        }
        // Re-adds the kept header only when the current header container does not already hold it,
        // which avoids a duplicate.
        if (mHeaderContainer.indexOfChild(headerHolder.itemView) == -1) {
            addHeaderView(headerHolder.itemView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, the fragment's whole life rather than its
        // view's; the isRegistered check avoids a second register, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        // When logged out, the fragment shows the login hint, hides the header and ends loading
        // without any request.
        if (!AccountManager.getInstance().isLoggedIn()) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            AppUtil.showFooter(mEmptyContainer, getContext().getString(R.string.unlogin_joined_class_hint));
            if (headerHolder != null) {
                headerHolder.itemView.setVisibility(View.GONE);
            }
            setComplete();
        } else {
            mEmptyContainer.setVisibility(View.GONE);
            if (headerHolder != null) {
                // The header is shown only if a class list is already present.
                headerHolder.itemView.setVisibility(classItems != null && !classItems.isEmpty() ? View.VISIBLE : View.GONE);
            }
            // The parent refresh runs first, then the notes for the current selection, then the
            // class list if it is not yet loaded or loading.
            super.onRefresh();
            fetchNotes();
            reloadClasses();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshClassInfo(ClassChangedEvent classChangedEvent) {
        // Clearing the ready flag lets a reload start, but a load already in flight still blocks
        // it.
        classListReady = false;
        reloadClasses();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RecordNoteRefreshEvent refreshEvent) {
        // Only 10086, the value NoteBindListener posts after a copy, drops the cached own-notes
        // entry, so selecting 我的 later refetches; every event refetches the current selection.
        if (10086 == refreshEvent.mPageIdentify) {
            notesByClass.remove(defaultNotesKey());
            notifyDataSetChanged();
        }
        fetchNotes();
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder itemViewHolder, int position) {
        // Reads the same entry that getCount measured, so both must use the same key.
        final RecordNote note = notesByClass.get(currentNotesKey()).get(position);
        if (note != null) {
            BoundRecordNoteCoreFragment$RecordNoteViewHolder holder = (BoundRecordNoteCoreFragment$RecordNoteViewHolder) itemViewHolder;
            // A note without a bound resource name shows 未设置.
            holder.name.setText(TextUtils.isEmpty(note.getBindResourceName()) ? "未设置" : note.getBindResourceName());
            holder.index.setText(note.getAliasname());
            holder.itemView.setOnClickListener(new RecordNoteClickListener(this, note));
        }
    }
}
