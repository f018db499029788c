/*
 * Binds the search screen's header, tip and footer containers as LinearLayouts by required lookup
 * and cast from the source; unbind nulls all three.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RecordNoteSearchFragment$$ViewBinder<T extends RecordNoteSearchFragment> implements ViewBinder<T> {
  /**
   * A missing view makes findRequiredView fail, reporting the field description passed here.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624331, "field 'mHeaderContainer'");
    target.mHeaderContainer = finder.castView(view, 2131624331, "field 'mHeaderContainer'");
    view = finder.findRequiredView(source, 2131624332, "field 'mTipContainer'");
    target.mTipContainer = finder.castView(view, 2131624332, "field 'mTipContainer'");
    view = finder.findRequiredView(source, 2131624333, "field 'mFooterContainer'");
    target.mFooterContainer = finder.castView(view, 2131624333, "field 'mFooterContainer'");
  }

  @Override public void unbind(T target) {
    target.mHeaderContainer = null;
    target.mTipContainer = null;
    target.mFooterContainer = null;
  }
}
