/*
 * Holder for one resource row. Its binder fills the package-private fields, and
 * CategoryDetailFragment.bindItem then writes the name, thumbnail, brand, rating, age range and
 * selection check into them.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;

class CategoryDetailFragment$ItemNormalViewHolder extends RecyclerFragment.ItemViewHolder
{

  @Bind({2131624441})
  TextView comment;

  @Bind({2131624442})
  TextView support;

  @Bind({2131624443})
  TextView age;

  @Bind({2131624429})
  ImageView check;

  @Bind({2131624440})
  TextView brand;

  @Bind({2131624194})
  TextView name;

  @Bind({2131624439})
  KwaiImageView thumb;

  public CategoryDetailFragment$ItemNormalViewHolder(View paramView)
  {
    super(paramView);
  }
}
