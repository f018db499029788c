/*
 * Forwards a click on the brief holder's expand control to toggleExpand. Through
 * DebouncingOnClickListener, further clicks are ignored until its re-enable step has run on the
 * main thread.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class ExpandClickListener extends DebouncingOnClickListener {
    final ResourceDetailFragment$BriefViewHolder$$ViewBinder binder;
    final ResourceDetailFragment$BriefViewHolder target;
    final ButterKnife.Finder finder;

    ExpandClickListener(ResourceDetailFragment$BriefViewHolder$$ViewBinder binder, ResourceDetailFragment$BriefViewHolder target, ButterKnife.Finder finder) {
        this.binder = binder;
        this.target = target;
        this.finder = finder;
    }

    @Override
    public void doClick(View view) {
        // castParam casts the clicked view to TextView. If the view is some other type, it throws
        // IllegalStateException naming doClick and doExpandClick.
        target.toggleExpand(finder.<TextView>castParam(view, "doClick", 0, "doExpandClick", 0));
    }
}
