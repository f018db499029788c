/*
 * Holds the views of one class row from list_item_classes, looked up once by id: the name text,
 * which also opens details, and the record-note button. ClassListFragment binds data and listeners
 * to them.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;
import android.widget.TextView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;

class ClassViewHolder extends RecyclerFragment.ItemViewHolder {

  TextView titleView;
  TextView recordNoteButton;
  final ClassListFragment owner;

  public ClassViewHolder(ClassListFragment owner, View itemView) {
    super(itemView);
    this.owner = owner;
    titleView = (TextView) itemView.findViewById(R.id.class_name);
    recordNoteButton = (TextView) itemView.findViewById(R.id.record_note_btn);
  }
}
