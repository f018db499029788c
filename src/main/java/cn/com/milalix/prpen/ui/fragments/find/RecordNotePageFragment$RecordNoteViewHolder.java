/*
 * Holds the index and name text views of one record note item; the constructor only passes the
 * view up, and the two fields are set by RecordNotePageFragment$RecordNoteViewHolder$$ViewBinder.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;

class RecordNotePageFragment$RecordNoteViewHolder extends RecyclerFragment.ItemViewHolder {

        @Bind(R.id.prpen_item_note_tag)
        TextView index;
        @Bind(R.id.prpen_item_note_name)
        TextView name;

        public RecordNotePageFragment$RecordNoteViewHolder(View view) {
            super(view);
        }
    }
