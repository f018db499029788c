/*
 * Butter Knife binder for the category detail fragment. After the base binder fills the inherited
 * views, it reads a dimension resource in pixels into textWidth, which setRightText later passes
 * to the app bar.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.content.res.Resources;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.RecyclerFragment$$ViewBinder;

public class CategoryDetailFragment$$ViewBinder<T extends CategoryDetailFragment> extends RecyclerFragment$$ViewBinder<T> {
  @Override
  public void bind(Finder paramFinder, T paramT, Object paramObject) {
    super.bind(paramFinder, paramT, paramObject);
    Resources localResources = paramFinder.getContext(paramObject).getResources();
    paramT.textWidth = localResources.getDimensionPixelSize(2131296341);
  }

  @Override
  public void unbind(T paramT) {
    super.unbind(paramT);
  }
}
