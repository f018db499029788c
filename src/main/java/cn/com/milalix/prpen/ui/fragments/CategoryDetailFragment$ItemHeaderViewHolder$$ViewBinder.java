/*
 * Butter Knife binder for the detail header holder. bind looks up the filter list, the toggle
 * image and the divider in the given source and stores them in the holder's public fields; unbind
 * clears the same three fields.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CategoryDetailFragment$ItemHeaderViewHolder$$ViewBinder<T extends CategoryDetailFragment$ItemHeaderViewHolder>
  implements ViewBinder<T>
{
  @Override
  public void bind(Finder paramFinder, T paramT, Object paramObject)
  {
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // fails when the view has another type.
    paramT.mTopFilterRecyclerView = ((RecyclerView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, 2131624500, "field 'mTopFilterRecyclerView'"), 2131624500, "field 'mTopFilterRecyclerView'"));
    paramT.tabMoreCheck = ((ImageView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, 2131624499, "field 'tabMoreCheck'"), 2131624499, "field 'tabMoreCheck'"));
    paramT.topHeaderDivider = (View)paramFinder.findRequiredView(paramObject, 2131624501, "field 'topHeaderDivider'");
  }

  @Override
  public void unbind(T paramT)
  {
    paramT.mTopFilterRecyclerView = null;
    paramT.tabMoreCheck = null;
    paramT.topHeaderDivider = null;
  }
}
