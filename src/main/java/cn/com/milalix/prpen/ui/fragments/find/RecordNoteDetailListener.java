/*
 * Fills RecordNoteDetailFragment's bind section from a fetched RecordNote: the bound resource
 * name, underlined and clickable, then the bound user name and the brief. Each of the three falls
 * back to a fixed text when it is empty. A failure or a null result only dismisses the progress
 * view and writes a log line.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;

import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.http.ResponseListener;

class RecordNoteDetailListener extends ResponseListener {
    final RecordNoteDetailFragment fragment;

    RecordNoteDetailListener(RecordNoteDetailFragment detailFragment) {
        super();
        fragment = detailFragment;
    }

    /**
     * The single bindName variable is reused for all three texts in turn.
     */
    public void showDetail(RecordNote recordNote, String text) {
        CharSequence bindName = null;
        fragment.dismissProgressView();
        if (recordNote != null) {
            // The note is stored before the view check below, so the fragment keeps it even when
            // the views are not yet available.
            fragment.recordNote = recordNote;
            if (TextUtils.isEmpty(recordNote.getBindResourceName())) {
                bindName = "未设置";
            } else {
                bindName = recordNote.getBindResourceName();
            }
            // After the empty-name fallback, one specific name is swapped for a different display
            // label.
            if ("临时管理员".equals(bindName)) {
                bindName = "匿名";
            }
            // If any of the three views is missing, nothing is rendered and no click listener is
            // set.
            if (fragment.mBindName == null || fragment.mBindFrom == null || fragment.mBindBrief == null) {
                return;
            }
            SpannableString spannable = new SpannableString(bindName);
            // The underline covers the whole name.
            spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            fragment.mBindName.setText(spannable);
            // A fresh BindNameClickListener is set for each result, so a click opens the resource
            // of the note stored above.
            fragment.mBindName.setOnClickListener(new BindNameClickListener(this));

            bindName = recordNote.getBindUserName();

            if (TextUtils.isEmpty(bindName)) {
                bindName = "未知";
            }

            fragment.mBindFrom.setText(bindName);


            bindName = recordNote.getBrief();

            if (TextUtils.isEmpty(bindName)) {
                bindName = "暂无";
            }

            fragment.mBindBrief.setText(bindName);
            // Called last, after all three texts are set.
            fragment.updateCopyButton();
        } else {
            Log.d("RECORD_NOTE_DETAIL", "结果为空");
        }
    }

    @Override
    public void onFailure(String msg) {
        fragment.dismissProgressView();
        Log.d("RECORD_NOTE_DETAIL", "拉去失败： " + msg);
    }

    @Override
    public void onSuccess(Object data, String msg) {
        showDetail((RecordNote) data, msg);
    }
}
