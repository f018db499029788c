/*
 * Header row for the category detail list, holding a horizontal filter list, a toggle image and a
 * divider. The fragment creates it once with its filter adapter, and bindHeader decides whether
 * the toggle shows.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;

public class CategoryDetailFragment$ItemHeaderViewHolder extends RecyclerFragment.ItemViewHolder
{

  @Bind({2131624499})
  public ImageView tabMoreCheck;

  @Bind({2131624500})
  public RecyclerView mTopFilterRecyclerView;

  @Bind({2131624501})
  public View topHeaderDivider;
  public View headerView;

  public CategoryDetailFragment$ItemHeaderViewHolder(View paramView, RecyclerView.Adapter<?> paramAdapter)
  {
    super(paramView);
    this.headerView = paramView;
    // The filter list is used right after super, so its field must already be bound by then;
    // orientation 0 lays the filters out horizontally and not reversed.
    this.mTopFilterRecyclerView.setLayoutManager(new LinearLayoutManager(paramView.getContext(), 0, false));
    this.mTopFilterRecyclerView.setAdapter(paramAdapter);
  }
}
