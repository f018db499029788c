/*
 * Butter Knife binder for the top-level category header row. It fills the divider line and the
 * name label from the row view, failing when either id is missing, and unbind clears both.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CategoryFragment$CategoryHeaderViewHolder$$ViewBinder<T extends CategoryFragment$CategoryHeaderViewHolder>
  implements ViewBinder<T>
{
  @Override
  public void bind(Finder paramFinder, T paramT, Object paramObject)
  {
    paramT.line = (View)paramFinder.findRequiredView(paramObject, 2131624218, "field 'line'");
    paramT.name = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, 2131624217, "field 'name'"), 2131624217, "field 'name'"));
  }

  @Override
  public void unbind(T paramT)
  {
    paramT.line = null;
    paramT.name = null;
  }
}
