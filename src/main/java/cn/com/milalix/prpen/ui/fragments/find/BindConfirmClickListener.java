/*
 * Asks for confirmation before binding a resource note to the fragment's recording sticker. On
 * click it builds a dialog titled with the note's name and the fragment's noteAlias. The positive
 * button delegates to BindConfirmDialogListener and the negative button to
 * BindCancelDialogListener. Both listeners read the fragment, note, terminal id and record id back
 * through this object, so they use the values fixed when this listener was created.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.widget.CustomDialogBuilder;

class BindConfirmClickListener implements View.OnClickListener {
    final RecordNoteBindFragment fragment;
    final ResourceNote note;
    final long terminalId;
    final long recordId;

    BindConfirmClickListener(RecordNoteBindFragment fragment, ResourceNote note, long terminalId, long recordId) {
        this.fragment = fragment;
        this.note = note;
        this.terminalId = terminalId;
        this.recordId = recordId;
    }

    @Override
    public void onClick(View v) {
        CustomDialogBuilder builder = new CustomDialogBuilder(fragment.getActivity());
        // noteAlias is read when the click happens, not at construction, so the title shows the
        // fragment's value at that moment.
        builder.setTitle("确定将" + note.getName() + "分配给" + fragment.noteAlias + "号录音贴么？");
        builder.setPositiveButton("确定", new BindConfirmDialogListener(this));
        builder.setNegativeButton("取消", new BindCancelDialogListener(this));
        builder.create().show();
    }
}
