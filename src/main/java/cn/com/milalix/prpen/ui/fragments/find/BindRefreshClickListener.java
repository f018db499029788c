/*
 * Click handler that only asks RecordNoteBindFragment to refresh its tab styles; it holds nothing
 * but the fragment reference.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

class BindRefreshClickListener implements View.OnClickListener {
    final RecordNoteBindFragment fragment;

    BindRefreshClickListener(RecordNoteBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshTabStyles();
    }
}
