/*
 * Holds the avatar, name, sex and age views of one row in the baby list's RecyclerView.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.widget.KwaiImageView;

/**
 * 宝宝列表ViewHolder
 */
class BabyListActivity$ItemViewHolder extends RecyclerView.ViewHolder {

  @Bind(R.id.civ_baby_item_avatar) KwaiImageView avatar;

  @Bind(R.id.tv_baby_name) TextView name;

  @Bind(R.id.tv_baby_item_sex) TextView sex;

  @Bind(R.id.tv_baby_age) TextView age;

  public BabyListActivity$ItemViewHolder(View view) {
    super(view);
    // Binding in the constructor means every field is set as soon as the holder exists.
    ButterKnife.bind(this, view);
  }
}
