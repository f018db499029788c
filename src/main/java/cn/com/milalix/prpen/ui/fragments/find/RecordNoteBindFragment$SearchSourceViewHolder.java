/*
 * Holds the name text and the choose view of one resource row, as fields that the matching
 * ViewBinder sets.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;

class RecordNoteBindFragment$SearchSourceViewHolder extends RecyclerFragment.ItemViewHolder {


    @Bind(2131624428)
    TextView name;

    @Bind(R.id.choose)
    View chooseView;

    public RecordNoteBindFragment$SearchSourceViewHolder(View itemView) {
        super(itemView);
    }
}
