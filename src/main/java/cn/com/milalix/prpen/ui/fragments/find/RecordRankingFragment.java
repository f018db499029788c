/*
 * Shows ranking groups as a two-column grid: each group's title row spans the full width and its
 * records follow as cells. setRankingData flattens the groups into one RecordItem list.
 * getItemViewType tells title rows from record cells, and getViewHolder and setViewHolder create
 * and fill the matching holder. A refresh refetches the whole ranking, and load-more is off.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.beans.record.RecordItem;
import cn.com.milalix.prpen.beans.record.RecordRankingInfo;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.http.biz.RecordManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecordRankingFragment extends RecyclerFragment {

  /**
   * Starts empty rather than null, so counting and binding work before the first data arrives.
   */
  private List<RecordItem> items = Collections.emptyList();

  private void bindHeaderViewHolder(RecordRankingFragment$OriginalHeaderViewHolder vh, int i) {
    RecordItem item = items.get(i);
    if (item != null) {
      vh.name.setText(item.getTitle());
      vh.more.setOnClickListener(new RecordCategoryClickListener(this, item));
    }
    // Runs even when the item is null, so a title row always spans both grid columns.
    setFullSpan(vh.itemView);
  }

  private void bindNormalViewHolder(RecordRankingFragment$OriginalNormalViewHolder vh, int i) {
    RecordItem item = items.get(i);
    if (item != null) {
      RecordInfo record = item.getRecordInfo();
      if (record != null) {
        vh.name.setText(record.getName());
        vh.user.setText(record.getUserName());
        vh.time.setText(record.getPublishTime());
        vh.avatar.loadImage(record.getUserAvatar(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
        vh.itemView.setOnClickListener(new RecordRankingItemClickListener(this, record));
      }
    }
  }

  /**
   * Flattens each group into a title entry followed by one entry per record. For example, groups
   * of 2 and 3 records give 7 entries, with titles at 0 and 3 and records at 1–2 and 4–6. Null
   * groups are skipped, and a null or empty list empties the grid.
   */
  public void setRankingData(List<RecordRankingInfo> list) {
    List<RecordItem> holderList = new ArrayList<RecordItem>();
    if (list != null && !list.isEmpty()) {
      int count = list.size();
      for (int i = 0; i < count; i++) {
        RecordRankingInfo item = list.get(i);
        if (item != null) {
          RecordItem holder = new RecordItem(item.getCode(), true, item.getTitle(), null);
          holderList.add(holder);

          List<RecordInfo> childList = item.getRecords();
          if (childList != null) {
            int childCount = childList.size();
            for (int j = 0; j < childCount; j++) {
              // Record entries carry an empty code and title; only title entries are read for the
              // title.
              RecordItem childHolder = new RecordItem("", false, "", childList.get(j));
              holderList.add(childHolder);
            }
          }
        }
      }
    }

    // The list is replaced whole, so a full notifyDataSetChanged is used rather than range
    // updates.
    items = holderList;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  protected int getGridCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int i) {
    RecordItem item = items.get(i);
    // Null entries count as type 1, the record cell.
    return (item != null && item.isTitle()) ? 0 : 1;
  }

  @Override
  public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = getActivity().getLayoutInflater();
    if (viewType == 0) {
      // Type 0 inflates the header layout and any other type inflates the record cell layout.
      // getActivity must be non-null at this point.
      View v = inflater.inflate(2130968732, parent, false);
      return new RecordRankingFragment$OriginalHeaderViewHolder(v);
    } else {
      View v = inflater.inflate(2130968734, parent, false);
      return new RecordRankingFragment$OriginalNormalViewHolder(v);
    }
  }

  @Override
  public boolean isLoadMoreEnabled() {
    return false;
  }

  @Override
  protected void onLoadData(int loadType) {
    super.onLoadData(loadType);

    // Each load fetches the full ranking whatever loadType is.
    RecordRankingListener listener = new RecordRankingListener(this);
    RecordManager.fetchRecordRanking(listener);
  }

  @Override
  public void onRefresh() {
    super.onRefresh();
    onLoadData(0);
  }

  @Override
  public void setViewHolder(RecyclerFragment.ItemViewHolder holder, int i) {
    // These casts depend on getViewHolder having built the holder for the same view type.
    switch (getItemViewType(i)) {
      case 0:
        bindHeaderViewHolder((RecordRankingFragment$OriginalHeaderViewHolder) holder, i);
        break;
      case 1:
        bindNormalViewHolder((RecordRankingFragment$OriginalNormalViewHolder) holder, i);
        break;
    }
  }
}
