/*
 * Debounced click listener for the detail header's expand control. It casts the clicked view to
 * TextView through the finder, which checks the parameter for doExpandClick, and passes it to the
 * holder's toggleExpand.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class HeaderExpandClickListener extends DebouncingOnClickListener {
  final DetailActivity$HeaderViewHolder2$$ViewBinder binder;
  final DetailActivity$HeaderViewHolder2 holder;
  final ButterKnife.Finder finder;

  HeaderExpandClickListener(DetailActivity$HeaderViewHolder2$$ViewBinder binder, DetailActivity$HeaderViewHolder2 holder, ButterKnife.Finder finder) {
    this.binder = binder;
    this.holder = holder;
    this.finder = finder;
  }

  @Override public void doClick(View p0) {
    holder.toggleExpand((TextView)
      finder.castParam(p0, "doClick", 0, "doExpandClick", 0));
  }
}
