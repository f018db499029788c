/*
 * Wires the views of one search-result row into ResourceSearchNewFragment$ItemNormalViewHolder and
 * releases them again. bind looks up each view by its resource id in the supplied source and casts
 * it into the matching holder field. unbind nulls those same fields.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

public class ResourceSearchNewFragment$ItemNormalViewHolder$$ViewBinder<T extends ResourceSearchNewFragment$ItemNormalViewHolder> implements ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field description if an id is absent from the row
     * layout, so every id here must exist in that layout.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'thumb'");
        target.thumb = finder.castView(view, R.id.image, "field 'thumb'");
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
     * Clearing the fields drops the holder's references to the row views; a bound field must not
     * be used after this.
     */
    @Override public void unbind(T target) {
        target.thumb = null;
        target.name = null;
        target.brand = null;
        target.desc = null;
        target.age = null;
    }
}
