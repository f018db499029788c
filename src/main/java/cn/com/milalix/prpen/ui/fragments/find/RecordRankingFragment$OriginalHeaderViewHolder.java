/*
 * Header row holder for the ranking grid: one view shows the group title and the other receives
 * the group click listener.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;

class RecordRankingFragment$OriginalHeaderViewHolder extends RecyclerFragment.ItemViewHolder {

  @Bind(2131624217) TextView name;
  @Bind(2131624412) TextView more;

  public RecordRankingFragment$OriginalHeaderViewHolder(View itemView) {
    super(itemView);
  }
}
