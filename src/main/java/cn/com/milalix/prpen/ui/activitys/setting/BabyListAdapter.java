/*
 * Feeds the list screen's babys list to a RecyclerView. The count and every bind read that list
 * directly, so new data only appears once the screen swaps the list and refreshes. Each row shows
 * a name, an age, a sex label and an avatar thumbnail, and clicking the row opens the update
 * screen.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.util.ImageSizes;

class BabyListAdapter extends RecyclerView.Adapter {
  final BabyListActivity activity;

  BabyListAdapter(BabyListActivity activity) {
    this.activity = activity;
  }

  /**
   * Turns the sex code into a label. Codes 1 and 2 each pick their own string resource. Every
   * other value, including 0, falls back to a third resource.
   */
  private String getSexText(int sex) {
    if (sex == 1) {
      return this.activity.getString(2131165239);
    }
    if (sex == 2) {
      return this.activity.getString(2131165237);
    }
    return this.activity.getString(2131165328);
  }

  public BabyListActivity$ItemViewHolder createItemViewHolder(ViewGroup parent, int index) {
    View view = this.activity.getLayoutInflater().inflate(2130968748, parent, false);
    return new BabyListActivity$ItemViewHolder(view);
  }

  /**
   * A null entry is skipped, so only non-null babies get their views filled and a click handler.
   */
  public void bindItemViewHolder(BabyListActivity$ItemViewHolder holder, int position) {
    BabyInfo baby = this.activity.babys.get(position);
    if (baby != null) {
      // A new listener on each bind ties the click to this position's baby and replaces the
      // listener left on a recycled row.
      holder.itemView.setOnClickListener(new BabyItemClickListener(this, baby));
      holder.name.setText(baby.getName());
      holder.age.setText(baby.getAge());
      holder.sex.setText(getSexText(baby.getSex()));
      holder.avatar.loadImage(baby.getAvatar(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
    }
  }

  @Override
  public int getItemCount() {
    return this.activity.babys.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates item holders.
    bindItemViewHolder((BabyListActivity$ItemViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }
}
