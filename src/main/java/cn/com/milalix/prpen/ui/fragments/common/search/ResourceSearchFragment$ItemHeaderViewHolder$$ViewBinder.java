/*
 * Fills and clears the single header text view of a ResourceSearchFragment$ItemHeaderViewHolder
 * from a view source.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

public class ResourceSearchFragment$ItemHeaderViewHolder$$ViewBinder<T extends ResourceSearchFragment$ItemHeaderViewHolder>
               implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Fails with the quoted description if header_other is absent from the inflated header
        // layout.
        view = finder.findRequiredView(source, R.id.header_other, "field 'other'");
        target.other = finder.castView(view, R.id.header_other, "field 'other'");
    }

    @Override public void unbind(T target) {
        // Nulling the field drops the holder's reference to the view.
        target.other = null;
    }
}
