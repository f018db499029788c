/*
 * Click handler for one header tab. It keeps the tab's item and bind-time position and passes them
 * to selectClass as a manual choice, so cached notes are reused without a fetch.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.view.View;

class ClassItemClickListener implements View.OnClickListener {
    final NoteClassAdapter adapter;
    final ClassSelection item;
    final int position;

    ClassItemClickListener(NoteClassAdapter adapter, ClassSelection classSelection, int pos) {
        this.adapter = adapter;
        this.item = classSelection;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        this.adapter.fragment.selectClass(this.item, this.position, false);
    }
}
