/*
 * Closes the RecordNoteSearchFragment's host activity on click; when the fragment has no activity,
 * nothing happens.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

class CancelSearchClickListener implements View.OnClickListener {
    final RecordNoteSearchFragment fragment;

    CancelSearchClickListener(RecordNoteSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
