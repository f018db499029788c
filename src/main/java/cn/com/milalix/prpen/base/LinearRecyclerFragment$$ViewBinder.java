/*
 * ButterKnife binder for LinearRecyclerFragment. bind looks up five required views by id in the
 * source object and casts each into the fragment's matching field. unbind sets the same five
 * fields back to null. findRequiredView fails when an id is missing and uses the quoted field name
 * in its error. Because of that, any layout the fragment inflates must contain all five views, or
 * binding throws during initView.
 */
package cn.com.milalix.prpen.base;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LinearRecyclerFragment$$ViewBinder<T extends LinearRecyclerFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624272, "field 'mPullToLoadView'");
    target.mPullToLoadView = finder.castView(view, 2131624272, "field 'mPullToLoadView'");
    view = finder.findRequiredView(source, 2131624271, "field 'mHeaderContainer'");
    target.mHeaderContainer = finder.castView(view, 2131624271, "field 'mHeaderContainer'");
    view = finder.findRequiredView(source, 2131624273, "field 'mFooterContainer'");
    target.mFooterContainer = finder.castView(view, 2131624273, "field 'mFooterContainer'");
    view = finder.findRequiredView(source, 2131624274, "field 'mEmptyContainer'");
    target.mEmptyContainer = finder.castView(view, 2131624274, "field 'mEmptyContainer'");
    view = finder.findRequiredView(source, 2131624165, "field 'mRecyclerContainer'");
    target.mRecyclerContainer = finder.castView(view, 2131624165, "field 'mRecyclerContainer'");
  }

  @Override public void unbind(T target) {
    target.mPullToLoadView = null;
    target.mHeaderContainer = null;
    target.mFooterContainer = null;
    target.mEmptyContainer = null;
    target.mRecyclerContainer = null;
  }
}
