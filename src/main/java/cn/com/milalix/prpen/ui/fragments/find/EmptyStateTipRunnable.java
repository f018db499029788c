/*
 * Deferred UI step for an empty result, posted by RecordNoteFragmentHandler onto the empty
 * container. It picks the footer text from the parent fragment's fromType and hides the
 * surrounding views.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.util.AppUtil;

class EmptyStateTipRunnable implements Runnable {
    final RecordNoteFragmentHandler handler;

    EmptyStateTipRunnable(RecordNoteFragmentHandler handler2) {
        handler = handler2;
    }

    @Override
    public void run() {
        // Only fromType 1, 2 and 3 have a tip; any other value leaves the container's text as it
        // was.
        if (handler.fragment.fromType == 2)
            AppUtil.showFooter(handler.fragment.mEmptyContainer, "没有找到相应的录音贴");
        else if (handler.fragment.fromType == 1) {
            AppUtil.showFooter(handler.fragment.mEmptyContainer, "您没有任何录音贴");
        } else if (handler.fragment.fromType == 3) {
            AppUtil.showFooter(handler.fragment.mEmptyContainer, "这个班级还没有分配过录音贴哦");
        }
        handler.fragment.mRecordNoteLine.setVisibility(View.GONE);
        // INVISIBLE keeps the tag row's space in the layout, while GONE (used for fromType 2)
        // removes it.
        handler.fragment.  mRecordTagContainer.setVisibility(handler.fragment.fromType != 2 ? View.INVISIBLE : View.GONE);
    }
}
