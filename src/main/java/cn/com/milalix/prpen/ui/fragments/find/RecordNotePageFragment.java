/*
 * Shows one page of record notes in a RecyclerFragment. initData reads the page number, source
 * type, filter keyword, class id and hideModify from the arguments and passes the class id to the
 * RecordDistributor. onRefresh and a matching refresh event both request the page through
 * loadPage, and responses go to RecordNotePageResponseListener. setViewHolder fills each item from
 * records, and the loader's replace data decides which click listener the item gets.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.beans.record.RecordNoteRefreshEvent;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.util.RecordDistributor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordNotePageFragment extends RecyclerFragment {

    /**
     * The tab's page number; requests pass page * 100.
     */
    int page;

    int fromType;
    long classId;
    //forbid modify
    boolean hideModify;
    private String keyword;

    /**
     * Built with this fragment, a RecordNotePageListProvider and false; its replaceData decides
     * which click listener each item gets.
     */
    RecordDistributor<RecordNote> loader = new RecordDistributor<>(this, new RecordNotePageListProvider(this), false);
    /**
     * Backs getCount and setViewHolder, so position n shows records.get(n).
     */
    List<RecordNote> records = new ArrayList<>();

    ResponseListener<ArrayContent<RecordNote>> listener = new RecordNotePageResponseListener(this);

    /**
     * Always asks for 100 notes, the same size RecordNoteFragment uses for its tab ranges, and an
     * unknown fromType sends nothing. The current user's id is read every time, so a user must
     * exist even for search and class requests.
     */
    private void loadPage(int page) {
        long userId = AccountManager.getInstance().getUser().getId();
        switch (fromType) {
            case 1:
                RecordManager.fetchRecordNote(listener, userId, page, 100);
                break;
            case 2:
                RecordManager.searchRecordNote(listener, keyword, page, 100);
                break;
            case 3:
                RecordManager.fetchClassBoundRecordNote(listener, classId, page, 100);
                break;
            default:
                break;
        }
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    protected int getGridCount() {
        return 3;
    }

    @Override
    public ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new RecordNotePageFragment$RecordNoteViewHolder(getActivity().getLayoutInflater().inflate(R.layout.prpen_item_note_list, parent, false));
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        page = bundle.getInt("intent_data_page");
        fromType = bundle.getInt("bundle_from");
        keyword = bundle.getString("bundle_filter");
        classId = bundle.getLong("bundle_classid", -1L);
        hideModify = bundle.getBoolean("hideModify", false);
        loader.setClassId(classId);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        loader.readArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Example: page 2 passes 200 with a size of 100.
        loadPage(page * 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RecordNoteRefreshEvent event) {
        // Only the page whose hashCode matches mPageIdentify reloads, so one event refreshes a
        // single page, while the parent RecordNoteFragment reloads on every event.
        if (event.mPageIdentify == hashCode()) {
            loadPage(page * 100);
        }
    }

    @Override
    public void setViewHolder(ItemViewHolder holder, int location) {
        RecordNote note = records.get(location);
        if (note != null) {
            RecordNotePageFragment$RecordNoteViewHolder viewHolder = (RecordNotePageFragment$RecordNoteViewHolder) holder;
            // A null or empty bound resource name shows a fixed placeholder text instead.
            viewHolder.name.setText(TextUtils.isEmpty(note.getBindResourceName()) ? "\u672a\u8bbe\u7f6e" : note.getBindResourceName());
            viewHolder.index.setText(note.getAliasname());
            // When replace data is present, taps go to RecordNoteBindClickListener; a null or
            // empty list uses RecordNoteItemClickListener. A null note is skipped entirely.
            if (loader.replaceData != null && !loader.replaceData.isEmpty()) {
                viewHolder.itemView.setOnClickListener(new RecordNoteBindClickListener(this, note));
            } else {
                viewHolder.itemView.setOnClickListener(new RecordNoteItemClickListener(this, note));
            }
        }
    }
}
