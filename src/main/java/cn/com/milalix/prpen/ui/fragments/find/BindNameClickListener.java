/*
 * Click handler for the underlined bind name that RecordNoteDetailListener shows; a click asks
 * that listener's detail fragment to open the bound resource.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

class BindNameClickListener implements View.OnClickListener {
    final RecordNoteDetailListener listener;

    BindNameClickListener(RecordNoteDetailListener recordNoteDetailListener) {
        listener = recordNoteDetailListener;
    }

    @Override
    public void onClick(View v) {
        listener.fragment.openBoundResource();
    }
}
