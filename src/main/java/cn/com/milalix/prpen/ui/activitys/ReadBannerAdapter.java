/*
 * Renders a recommendation as a list: one header row, then one row per resource, all read from the
 * activity's recommendInfo field. ReadBannerResponseListener sets that field and then calls
 * notifyDataSetChanged. Position 0 is view type 0, the header with title, HTML brief and pictures;
 * every later position is type 1 and maps to resource index position minus 1. onCreateViewHolder
 * and onBindViewHolder branch on the same type values, so both must change together.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.widget.KwaiImageView;

import java.util.List;

class ReadBannerAdapter extends RecyclerView.Adapter {
  final ReadBannerDetailActivity activity;

  ReadBannerAdapter(ReadBannerDetailActivity activity) {
    this.activity = activity;
  }

  private void bindHeader(ReadBannerDetailActivity$BannerDetailHeaderViewHolder holder,int position) {
    if (activity.recommendInfo != null) {
      holder.title.setText(activity.recommendInfo.getName());
      holder.brief.setText(Html.fromHtml("<b>内容详情</b><br/><br/>" + activity.recommendInfo.getBrief()));
      List<String> images = activity.recommendInfo.getPictures();
      // Clearing the container first stops pictures from piling up when the header is bound again.
      holder.container.removeAllViews();
      if (images != null && images.size() > 0) {
        for (String url : images) {
          KwaiImageView imageView = new KwaiImageView(activity.getApplicationContext());
          imageView.setScaleType(ImageView.ScaleType.FIT_XY);
          imageView.loadImage(url,0,0);
          // Passing -1 for width and height means MATCH_PARENT, so each picture fills the
          // container's width.
          holder.container.addView(imageView,-1,-1);
        }
      }

    }
  }

  private void bindItem(ReadBannerDetailActivity$BannerDetailItemViewHolder holder,int position) {
    if (activity.recommendInfo != null) {
      List<cn.com.milalix.prpen.beans.ResourceInfo> resourceInfos = activity.recommendInfo.getResources();
      if (resourceInfos != null && resourceInfos.size() != 0) {
        // Item positions are shifted by the header: position 1 reads resource 0, and position 3
        // reads resource 2.
        ResourceInfo info = resourceInfos.get(position - 1);
        if (info != null) {
          holder.thumb.loadImage(info.getThumbnail(),0,0);
          holder.name.setText(info.getName());
          holder.brand.setText(info.getBrand());
          long commentCount = info.getCommentCount();
          // With comments, for example 12 comments at 95 percent, this shows "好评率 95%" and "12人",
          // where %% prints a literal percent sign. With no comments it shows a placeholder and
          // blanks the support text, so a reused row keeps no old values.
          if (commentCount != 0) {
            holder.comment.setText(String.format("好评率 %s%%",info.getGoodCommentPercent()));
            holder.support.setText(String.format("%s人",commentCount));
          } else {
            holder.comment.setText("暂无评论");
            holder.support.setText("");
          }
          // The age text is cleared when empty, for the same row-reuse reason.
          if (!TextUtils.isEmpty(info.getAges()))
            holder.age.setText("适合:" + info.getAges());
          else
            holder.age.setText("");
          holder.itemView.setOnClickListener(
            new ResourceClickListener(this,info));
        }
      }
    }
  }

  /**
   * The count is 0 without recommendInfo and 1 (header only) when resources is null or empty.
   * Otherwise it is the resource count plus the header, so 5 resources give 6 rows.
   */
  @Override public int getItemCount() {
    return activity.recommendInfo == null ?
      0 : activity.recommendInfo.getResources() != null ?
      activity.recommendInfo.getResources().size() + 1 : 1;
  }

  @Override public int getItemViewType(int position) {
    return position == 0 ? 0 : 1;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
    switch (getItemViewType(position)) {
      case 0:
        bindHeader((ReadBannerDetailActivity$BannerDetailHeaderViewHolder) holder, position);
        break;
      case 1:
        bindItem((ReadBannerDetailActivity$BannerDetailItemViewHolder) holder, position);
        break;
      default:
        break;
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
    // Type 0 inflates the header layout and any other type inflates the item layout, matching
    // getItemViewType.
    return viewType == 0 ?
      new ReadBannerDetailActivity$BannerDetailHeaderViewHolder(activity.getLayoutInflater().inflate(R.layout.header_read_banner_detail, parent, false)) :
      new ReadBannerDetailActivity$BannerDetailItemViewHolder(activity.getLayoutInflater().inflate(R.layout.item_read_cc, parent, false));
  }

}
