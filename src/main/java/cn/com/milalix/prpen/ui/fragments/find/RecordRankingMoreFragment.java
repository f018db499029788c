/*
 * Lists every record of one ranking group, chosen by the record_code argument, and pages through
 * them. deliverRecords passes results to applyRecords, which replaces the list on a refresh or
 * appends a page otherwise. A page shorter than 12 records marks the end of the data.
 * setViewHolder fills each row from records.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.http.biz.RecordManager;

import java.util.ArrayList;
import java.util.List;

public class RecordRankingMoreFragment extends RecyclerFragment {

  /**
   * Filled by the view binder from a dimension resource and applied in initView.
   */
  @BindDimen(2131296344) int mTopMargin;

  private String recordCode;
  private List<RecordInfo> records = new ArrayList<RecordInfo>();

  private void loadRecords(int offset, boolean refresh) {
    RecordRankingMoreListener listener = new RecordRankingMoreListener(this, refresh);
    // Integer.valueOf throws NumberFormatException when recordCode is null or not numeric, so the
    // arguments must carry a numeric record_code before any load.
    RecordManager.fetchRecordRankingMore(listener, Integer.valueOf(recordCode), offset, 0);
  }

  // Lets the load listener hand results to the private applyRecords
  static void deliverRecords(RecordRankingMoreFragment fragment, List list, boolean refresh) {
    // The raw List is accepted unchecked, so its element types are not verified here.
    fragment.applyRecords(list, refresh);
  }

  void applyRecords(List<RecordInfo> list, boolean refresh) {
    if (list != null) {
      if (refresh) {
        records = list;
        // Pages hold at most 12 records. A refresh returning 7 marks everything loaded, while one
        // returning 12 leaves further loading on.
        if (list.size() < 12) {
          setHasLoadedAll();
        }
        notifyDataSetChanged();
      } else {
        // Example: with 12 rows shown and a page of 5, rows 12 to 16 are announced as inserted and
        // the list is marked complete.
        int startIndex = records.size();
        // Appending relies on records holding a mutable list, initially or from an earlier refresh.
        records.addAll(list);

        if (list.size() < 12) {
          setHasLoadedAll();
        }
        notifyItemRangeInserted(startIndex, list.size());
      }
    }
  }

  @Override
  public int getCount() {
    return records.size();
  }

  @Override
  public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = getActivity().getLayoutInflater();
    View v = inflater.inflate(2130968733, parent, false);
    RecyclerFragment.ItemViewHolder vh = new RecordRankingMoreFragment$ItemNormalViewHolder(v);
    return vh;
  }

  @Override
  public void initData() {
    super.initData();

    Bundle bundle = getArguments();
    if (bundle != null) {
      // Stays null when no arguments are set.
      recordCode = bundle.getString("record_code");
    }
  }

  @Override
  public void initView(View view) {
    super.initView(view);

    setContentTopMargin(mTopMargin);
  }

  @Override
  protected void onLoadData(int offset) {
    super.onLoadData(offset);

    // The base call runs first, then the value is used as the request offset with refresh false,
    // so results are appended.
    loadRecords(offset, false);
  }

  @Override
  public void onRefresh() {
    super.onRefresh();

    // A refresh restarts at offset 0, and its result replaces the list.
    loadRecords(0, true);
  }

  @Override
  public void setViewHolder(RecyclerFragment.ItemViewHolder holder, int i) {
    RecordRankingMoreFragment$ItemNormalViewHolder vh = (RecordRankingMoreFragment$ItemNormalViewHolder) holder;
    RecordInfo item = records.get(i);
    if (item != null) {
      vh.name.setText(item.getName());
      vh.user.setText(item.getUserName());
      // A zero comment count shows a fixed no-comments text. Otherwise %s%% prints the rating
      // followed by a literal % sign, then a tab and the count. For example, 95 and 20 give 95%, a
      // tab, then 20.
      if (item.getCommentCount() != 0) {
        vh.extra.setText(String.format("好评率%s%%\t%s人", item.getGoodCommentPercent(), item.getCommentCount()));
      } else {
        vh.extra.setText("暂无评论");
      }
      vh.avatar.loadImage(item.getUserAvatar(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);

      vh.itemView.setOnClickListener(new RecordRankingMoreItemClickListener(this, item));
    }
  }
}
