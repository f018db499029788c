/*
 * Static helpers that build and fill a record row from any parent view, without a fragment.
 * createHolder inflates the row layout. bindRecord fills it using the same name, author,
 * comment-summary and avatar rules as the ranking-more list, and attaches a click listener built
 * from the row's context.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.util.ImageSizes;

public class RecordViewHolder {

  public static RecyclerFragment.ItemViewHolder createHolder(ViewGroup parent) {
    // The inflater comes from the parent's context, so no activity reference is needed.
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View v = inflater.inflate(2130968733, parent, false);
    return new RecordViewHolder$ItemNormalViewHolder(v);
  }

  public static void bindRecord(RecordInfo item, RecordViewHolder$ItemNormalViewHolder vh) {
    // A null record leaves the holder untouched, including its click listener.
    if (item != null) {
      Context context = vh.itemView.getContext();

      vh.name.setText(item.getName());
      vh.user.setText(item.getUserName());
      if (item.getCommentCount() != 0) {
        vh.extra.setText(String.format("好评率%s%%\t%s人", item.getGoodCommentPercent(), item.getCommentCount()));
      } else {
        vh.extra.setText("暂无评论");
      }
      vh.avatar.loadImage(item.getUserAvatar(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);

      vh.itemView.setOnClickListener(new ContextRecordClickListener(context, item));
    }
  }
}
