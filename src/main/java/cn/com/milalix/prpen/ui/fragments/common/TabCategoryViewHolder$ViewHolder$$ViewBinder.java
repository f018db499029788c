/*
 * Wires the three tab image views of a TabCategoryViewHolder$ViewHolder: bind fills its fields
 * from a view source and unbind clears them, so calls come in bind-then-unbind pairs.
 */
package cn.com.milalix.prpen.ui.fragments.common;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

public class TabCategoryViewHolder$ViewHolder$$ViewBinder<T extends TabCategoryViewHolder$ViewHolder>
        implements ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, and
        // castView fails if the view does not match the field's type.
        view = finder.findRequiredView(source, R.id.tab_new, "field 'tabNew'");
        target.tabNew = finder.castView(view, R.id.tab_new, "field 'tabNew'");
        view = finder.findRequiredView(source, R.id.tab_hot, "field 'tabHot'");
        target.tabHot = finder.castView(view, R.id.tab_hot, "field 'tabHot'");
        view = finder.findRequiredView(source, R.id.tab_more_down, "field 'tabMoreDownload'");
        target.tabMoreDownload = finder.castView(view, R.id.tab_more_down, "field 'tabMoreDownload'");
    }

    /**
     * Nulling the fields drops the holder's references to views.
     */
    @Override public void unbind(T target) {
        target.tabNew = null;
        target.tabHot = null;
        target.tabMoreDownload = null;
    }
}
