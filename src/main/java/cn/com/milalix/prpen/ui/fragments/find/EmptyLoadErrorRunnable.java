/*
 * Deferred UI step for a failed load. RecordNoteFragmentHandler posts it onto the empty container,
 * and it fills that container with the network-error footer and hides the note line and the tag
 * container.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.util.AppUtil;

class EmptyLoadErrorRunnable implements Runnable {
    final RecordNoteFragmentHandler handler;

    EmptyLoadErrorRunnable(RecordNoteFragmentHandler fragmentHandler) {
        handler = fragmentHandler;
    }

    @Override
    public void run() {
        AppUtil.showFooter(handler.fragment.mEmptyContainer, handler.fragment.getString(R.string.common_network_error));
        handler.fragment.mRecordNoteLine.setVisibility(View.GONE);
        handler.fragment.  mRecordTagContainer.setVisibility(View.GONE);
    }
}
