/*
 * Holder for a record row built by RecordViewHolder.createHolder. It holds name, avatar, author
 * and comment-summary views with the same ids and field types as the ranking-more row holder.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.FastTextView;
import cn.com.milalix.prpen.widget.KwaiImageView;

class RecordViewHolder$ItemNormalViewHolder extends RecyclerFragment.ItemViewHolder {

  @Bind(2131624416) FastTextView name;
  @Bind(2131624415) KwaiImageView avatar;
  @Bind(2131624417) TextView user;
  @Bind(2131624418) TextView extra;

  public RecordViewHolder$ItemNormalViewHolder(View itemView) {
    super(itemView);
  }
}
