/*
 * Holds one row of the member list: the constructor keeps the owning activity and lets Butter
 * Knife fill the annotated fields from the row view, so the fields are set only once the
 * constructor returns.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

class ClassesDetailActivity$MemberHolder extends RecyclerView.ViewHolder {
  final ClassesDetailActivity activity;
  @Bind(R.id.removed_button) View removeButton;
  @Bind(R.id.name) TextView name;
  @Bind(R.id.phone) TextView phone;
  @Bind(R.id.join_time) TextView joinTime;

  public ClassesDetailActivity$MemberHolder(ClassesDetailActivity activity, View itemView) {
    super(itemView);
    this.activity = activity;
    ButterKnife.bind(this, itemView);
  }
}
