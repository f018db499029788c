/*
 * Adds one step to the base recycler binder: after the base views are bound, it reads a dimension
 * resource into mTopMargin, which initView applies as the content top margin. unbind simply defers
 * to the base.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.RecyclerFragment$$ViewBinder;

public class RecordRankingMoreFragment$$ViewBinder<T extends RecordRankingMoreFragment>
    extends RecyclerFragment$$ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mTopMargin = res.getDimensionPixelSize(2131296344);
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
