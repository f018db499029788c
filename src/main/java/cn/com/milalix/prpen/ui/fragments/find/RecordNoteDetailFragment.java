/*
 * Shows one record note's detail and lets the user open its bound resource or copy the note into
 * their own notes. initData reads the note id, page, class id and hideModify flag from the
 * arguments, and initView then starts the fetch and shows or hides the modify and unbind controls.
 * fetchDetail chooses the user's notes or a class's notes depending on whether classId is -1, and
 * the same -1 check hides the copy layout. A result code of 101 while AppState is in state 4
 * triggers a refetch.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.beans.record.NodeBindData;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;
import cn.com.milalix.prpen.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordNoteDetailFragment extends BaseFragment {

    @Bind(R.id.note_bind_name)
    TextView mBindName;
    @Bind(R.id.note_bind_from)
    TextView mBindFrom;
    @Bind(R.id.note_bind_brief)
    TextView mBindBrief;
    @Bind(R.id.note_bind_modify)
    View mBindMdf;
    @Bind(R.id.prpen_record_note_unbind)
    View mUnBindView;
    @Bind(R.id.prpen_record_note_copy)
    View mCopyNotesLayout;
    @Bind(R.id.prpen_record_note_copy_view)
    TextView mCopyNotesView;

    /**
     * -1 marks that no note id was given; initView skips the fetch while it holds.
     */
    private long recordNoteId = -1L;
    RecordNote recordNote;

    /**
     * -1 means the note is not being viewed through a class.
     */
    long classId = -1L;
    boolean hideModify;

    volatile boolean fetching;

    int pageNumber;

    /**
     * Example: a loaded note with classId 7 makes the copy layout visible, while a null note or
     * classId -1 hides it. The null check on the layout skips all of this while views are unbound.
     */
    final void updateCopyButton() {
        if (mCopyNotesLayout != null) {
            mCopyNotesLayout.setVisibility(recordNote != null&&classId!=-1L? View.VISIBLE : View.GONE);
            mCopyNotesView.setText("\u540c\u6b65\u5f55\u97f3\u8d34");
        }
    }

    private void fetchDetail() {
        showProgressView();
        // getUser() is dereferenced without a check, so a current user must exist whenever a fetch
        // starts.
        long userId = AccountManager.getInstance().getUser().getId();
        RecordNoteDetailListener listener = new RecordNoteDetailListener(this);
        // Without a class the note is loaded from the user's own notes
        if (classId == -1L)
            RecordManager.fetchRecordNoteDetail(listener, userId, recordNoteId);
        else {
            RecordManager.fetchClassRecordNoteDetail(listener, classId, recordNoteId);
        }
    }

    /**
     * A type value of 1, obtained by passing the bound resource type through
     * FormatUtils.divideByHundred, opens ReadDetailActivity with the raw type and a fixed 1. Every
     * other value opens DetailActivity for the bound resource id. Nothing happens before the note
     * has loaded.
     */
    final void openBoundResource() {
        if (recordNote != null) {
            int typeValue = FormatUtils.divideByHundred(recordNote.getBindResourcetype());
            if (typeValue == 1) {
                ReadDetailActivity.start(getActivity(), recordNote.getBindResourceId(), recordNote.getBindResourcetype(), 1);
            } else {
                DetailActivity.startResourceDetail(getActivity(), recordNote.getBindResourceId());
            }
        }
    }

    /**
     * Sends a one-item bind list that pairs the note's oid and bound resource with the current
     * user, with -1 in the last slot and as the extra request argument. A null note makes the
     * click a no-op.
     */
    @OnClick(R.id.prpen_record_note_copy_view)
    void copyNotesToMine() {
        if (recordNote != null) {
            List<NodeBindData> copyList = new ArrayList<>();
            long userId = AccountManager.getInstance().getUser().getId();
            copyList.add(new NodeBindData(recordNote.getOid(), recordNote.getBindResourceId(), userId, -1L));
            RecordManager.addNoteResourceBind(new RecordNoteSyncListener(this), copyList, -1L);
            showProgressView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.prpen_fragment_find_detail;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getLong without a default returns 0 when the key is absent, so only a missing bundle
            // leaves recordNoteId at -1.
            recordNoteId = bundle.getLong("RECORD_NOTE_ID");
            pageNumber = bundle.getInt("RECORD_NOTE_PAGE");
            classId = bundle.getLong("bundle_classid", -1L);
            hideModify = bundle.getBoolean("hideModify", false);
            Log.d("RECORD_NOTE_DETAIL", recordNoteId + "");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (recordNoteId != -1L) {
            fetchDetail();
        }
        // With hideModify the listeners are removed as well, so the hidden controls cannot react
        // to clicks.
        if (hideModify) {
            mBindMdf.setVisibility(View.GONE);
            mBindMdf.setOnClickListener(null);
            mUnBindView.setVisibility(View.GONE);
            mUnBindView.setOnClickListener(null);
        } else {
            mBindMdf.setVisibility(View.VISIBLE);
            mBindMdf.setOnClickListener(new NoteDetailBindClickListener(this));
            mUnBindView.setVisibility(View.VISIBLE);
            mUnBindView.setOnClickListener(new NoteDetailUnbindClickListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101 && AppState.getInstance().isInState(4)) {
            fetchDetail();
        }
    }
}
