/*
 * Butter Knife binder for a sub-category grid cell. It fills the single name label, failing if the
 * id is absent or is not a TextView, and clears it again in unbind.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CategoryFragment$CategoryItemViewHolder$$ViewBinder<T extends CategoryFragment$CategoryItemViewHolder>
  implements ViewBinder<T>
{
  @Override
  public void bind(Finder paramFinder, T paramT, Object paramObject)
  {
    paramT.name = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, 2131624220, "field 'name'"), 2131624220, "field 'name'"));
  }

  @Override
  public void unbind(T paramT)
  {
    paramT.name = null;
  }
}
