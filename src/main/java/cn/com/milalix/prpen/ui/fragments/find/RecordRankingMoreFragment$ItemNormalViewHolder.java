/*
 * Row holder for the full ranking list. It holds a FastTextView for the record name, an avatar
 * image, and text views for the author and the comment summary, filled by
 * RecordRankingMoreFragment.setViewHolder.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.FastTextView;
import cn.com.milalix.prpen.widget.KwaiImageView;

class RecordRankingMoreFragment$ItemNormalViewHolder extends RecyclerFragment.ItemViewHolder {

  @Bind(2131624416) FastTextView name;
  @Bind(2131624415) KwaiImageView avatar;
  @Bind(2131624417) TextView user;
  @Bind(2131624418) TextView extra;

  public RecordRankingMoreFragment$ItemNormalViewHolder(View itemView) {
    super(itemView);
  }
}
