/*
 * Binds five required views of a RecyclerFragment's layout to its fields: the pull-to-load view
 * and the header, footer, empty and recycler containers. findRequiredView fails binding when an id
 * is missing, and castView fails when the view's type does not match the field. unbind nulls all
 * five fields so the fragment stops holding the views.
 */
package cn.com.milalix.prpen.base;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

public class RecyclerFragment$$ViewBinder<T extends RecyclerFragment> implements ViewBinder<T> {
  /**
   * The quoted strings only name the field in the error raised for a missing or mistyped view.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.puller, "field 'mPullToLoadView'");
    target.mPullToLoadView = finder.castView(view, R.id.puller, "field 'mPullToLoadView'");
    view = finder.findRequiredView(source, R.id.headerContainer, "field 'mHeaderContainer'");
    target.mHeaderContainer = finder.castView(view, R.id.headerContainer, "field 'mHeaderContainer'");
    view = finder.findRequiredView(source, R.id.footerContainer, "field 'mFooterContainer'");
    target.mFooterContainer = finder.castView(view, R.id.footerContainer, "field 'mFooterContainer'");
    view = finder.findRequiredView(source, R.id.emptyContainer, "field 'mEmptyContainer'");
    target.mEmptyContainer = finder.castView(view, R.id.emptyContainer, "field 'mEmptyContainer'");
    view = finder.findRequiredView(source, R.id.recyclerContainer, "field 'mRecyclerContainer'");
    target.mRecyclerContainer = finder.castView(view, R.id.recyclerContainer, "field 'mRecyclerContainer'");
  }

  @Override public void unbind(T target) {
    target.mPullToLoadView = null;
    target.mHeaderContainer = null;
    target.mFooterContainer = null;
    target.mEmptyContainer = null;
    target.mRecyclerContainer = null;
  }
}
