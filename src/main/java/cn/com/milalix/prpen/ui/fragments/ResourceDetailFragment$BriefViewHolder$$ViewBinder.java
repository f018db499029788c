/*
 * Connects a brief-row holder to its inflated layout. bind looks up four views by numeric id,
 * casts each to its holder field's type and stores it, and wires the expand view's click to
 * toggleExpand. unbind clears the same four fields. This runs when the holder's constructor calls
 * ButterKnife.bind.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ResourceDetailFragment$BriefViewHolder$$ViewBinder<T extends ResourceDetailFragment$BriefViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the layout lacks the id, rather than leaving a null
    // field.
    view = finder.findRequiredView(source, 2131624404, "field 'noIntroduce'");
    target.noIntroduce = finder.castView(view, 2131624404, "field 'noIntroduce'");
    view = finder.findRequiredView(source, 2131624393, "field 'introduce'");
    target.introduce = finder.castView(view, 2131624393, "field 'introduce'");
    view = finder.findRequiredView(source, 2131624394, "field 'expand' and method 'doExpandClick'");
    target.expand = finder.castView(view, 2131624394, "field 'expand'");
    // Extra clicks that arrive before the debouncing listener re-enables itself are dropped, so a
    // quick double tap does not toggle twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.toggleExpand((TextView) clicked);
        }
      });
    view = finder.findRequiredView(source, 2131624395, "field 'pictures'");
    target.pictures = finder.castView(view, 2131624395, "field 'pictures'");
  }

  @Override public void unbind(T target) {
    target.noIntroduce = null;
    target.introduce = null;
    target.expand = null;
    target.pictures = null;
  }
}
