/*
 * Full-width header row for a top-level category, with a name label and a divider line;
 * CategoryFragment.bindHeader fills the name and sets the click handling.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;

public class CategoryFragment$CategoryHeaderViewHolder extends RecyclerFragment.ItemViewHolder
{

  @Bind({2131624218})
  public View line;

  @Bind({2131624217})
  public TextView name;

  public CategoryFragment$CategoryHeaderViewHolder(View paramView)
  {
    super(paramView);
  }
}
