/*
 * View holder for one bound record note in the grid. It holds the index and name labels that its
 * binder fills and setViewHolder writes.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;

class BoundRecordNoteCoreFragment$RecordNoteViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind({R.id.tv_record_note_item_index})
    TextView index;
    @Bind({R.id.tv_record_note_item_name})
    TextView name;

    public BoundRecordNoteCoreFragment$RecordNoteViewHolder(View itemView) {
        super(itemView);
    }
}
