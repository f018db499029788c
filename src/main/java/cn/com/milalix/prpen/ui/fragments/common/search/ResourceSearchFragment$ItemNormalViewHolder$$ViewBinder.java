/*
 * Fills a ResourceSearchFragment$ItemNormalViewHolder's five row views by id on bind and nulls
 * them on unbind, so the holder keeps no view references afterward.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

public class ResourceSearchFragment$ItemNormalViewHolder$$ViewBinder<T extends ResourceSearchFragment$ItemNormalViewHolder>
        implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with its quoted description if the id is missing. castView fails if
        // the found view does not match the field's type; for example, thumb must be a
        // KwaiImageView.
        view = finder.findRequiredView(source, R.id.thumb, "field 'thumb'");
        target.thumb = finder.castView(view, R.id.thumb, "field 'thumb'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.brand, "field 'brand'");
        target.brand = finder.castView(view, R.id.brand, "field 'brand'");
        view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
        target.desc = finder.castView(view, R.id.desc, "field 'desc'");
        view = finder.findRequiredView(source, R.id.age, "field 'age'");
        target.age = finder.castView(view, R.id.age, "field 'age'");
    }

    /**
     * Clears the same five fields that bind set.
     */
    @Override public void unbind(T target) {
        target.thumb = null;
        target.name = null;
        target.brand = null;
        target.desc = null;
        target.age = null;
    }
}
