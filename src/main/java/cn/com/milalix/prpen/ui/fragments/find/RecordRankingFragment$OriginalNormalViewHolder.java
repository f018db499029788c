/*
 * Holder for one record cell in the ranking grid. It has text views for the record name, author
 * and publish time, plus the author's avatar image, all filled by bindNormalViewHolder.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;

class RecordRankingFragment$OriginalNormalViewHolder extends RecyclerFragment.ItemViewHolder {

  @Bind(2131624416) TextView name;
  @Bind(2131624417) TextView user;
  @Bind(2131624418) TextView time;
  @Bind(2131624415) KwaiImageView avatar;

  public RecordRankingFragment$OriginalNormalViewHolder(View itemView) {
    super(itemView);
  }
}
