/*
 * Grid cell holder for a sub-category, exposing only its name label, which
 * CategoryFragment.bindItem sets along with a click listener.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;

public class CategoryFragment$CategoryItemViewHolder extends RecyclerFragment.ItemViewHolder
{

  @Bind({2131624220})
  public TextView name;

  public CategoryFragment$CategoryItemViewHolder(View paramView)
  {
    super(paramView);
  }
}
