/*
 * Message handler that switches RecordNoteFragment between its list layout and its empty layout.
 * what 1 shows the pager when totalCount is positive. what 2 shows the empty container and posts
 * EmptyStateTipRunnable. what 3 posts EmptyLoadErrorRunnable for the error footer.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RecordNoteFragmentHandler extends Handler {
    final RecordNoteFragment fragment;

    RecordNoteFragmentHandler(RecordNoteFragment recordNoteFragment) {
        super();
        fragment = recordNoteFragment;
    }

    @Override
    public void handleMessage(Message message) {
        // Messages that arrive after the fragment is detached are dropped, so no view is touched
        // then.
        if (!fragment.isDetached()) {
            if (message.what == 1) {
                if (fragment.totalCount <= 0) {
                    fragment.mEmptyContainer.setVisibility(View.VISIBLE);
                    fragment.mRecordNoteLine.setVisibility(View.GONE);
                    fragment.mViewPager.setVisibility(View.INVISIBLE);
                    // Same tag-row rule as EmptyStateTipRunnable: GONE for fromType 2, otherwise
                    // INVISIBLE.
                    fragment. mRecordTagContainer.setVisibility(fragment.fromType == 2 ? View.GONE : View.INVISIBLE);
                } else {
                    fragment.mEmptyContainer.setVisibility(View.GONE);
                    fragment.mRecordNoteLine.setVisibility(View.VISIBLE);
                    fragment.mViewPager.setVisibility(View.VISIBLE);
                    // The tag row is visible only when fromType is neither 2 nor 3.
                    fragment.mRecordTagContainer.setVisibility(fragment.fromType != 2 && fragment.fromType != 3 ? View.VISIBLE : View.GONE);
                    // Page ranges are built before the pager is set up and the adapter is
                    // notified, because the adapter's count and titles read pageCount and
                    // pageRanges.
                    fragment.buildPageRanges();
                    fragment.setupPager();
                    fragment.pagerAdapter.notifyDataSetChanged();
                }
            } else if (message.what == 2) {
                fragment. mRecordTagContainer.setVisibility(View.GONE);
                fragment.mViewPager.setVisibility(View.INVISIBLE);
                fragment.mEmptyContainer.setVisibility(View.VISIBLE);
                // The tip text is set in a later step on the container's queue, after these
                // visibility changes.
                fragment.mEmptyContainer.post(new EmptyStateTipRunnable(this));
            } else if (message.what == 3) {
                fragment. mEmptyContainer.setVisibility(View.VISIBLE);
                fragment.mEmptyContainer.post(new EmptyLoadErrorRunnable(this));
            }
        }
    }
}
