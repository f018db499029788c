/*
 * Butter Knife binder for a normal resource row. bind resolves the seven row views by id, checks
 * each one's type and stores it in the holder; unbind sets the same seven fields back to null so a
 * recycled or destroyed holder keeps no view references.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.widget.KwaiImageView;

public class CategoryDetailFragment$ItemNormalViewHolder$$ViewBinder<T extends CategoryDetailFragment$ItemNormalViewHolder>
  implements ViewBinder<T>
{
  @Override
  public void bind(Finder paramFinder, T paramT, Object paramObject)
  {
    // Every lookup is required, so a layout missing any of these ids makes bind fail with the
    // quoted field name; any row layout used with this holder must contain all seven.
    paramT.thumb = ((KwaiImageView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, 2131624439, "field 'thumb'"), 2131624439, "field 'thumb'"));
    paramT.name = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, 2131624194, "field 'name'"), 2131624194, "field 'name'"));
    paramT.brand = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, 2131624440, "field 'brand'"), 2131624440, "field 'brand'"));
    paramT.support = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, 2131624442, "field 'support'"), 2131624442, "field 'support'"));
    paramT.comment = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, 2131624441, "field 'comment'"), 2131624441, "field 'comment'"));
    paramT.age = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, 2131624443, "field 'age'"), 2131624443, "field 'age'"));
    paramT.check = ((ImageView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, 2131624429, "field 'check'"), 2131624429, "field 'check'"));
  }

  @Override
  public void unbind(T paramT)
  {
    paramT.thumb = null;
    paramT.name = null;
    paramT.brand = null;
    paramT.support = null;
    paramT.comment = null;
    paramT.age = null;
    paramT.check = null;
  }
}
