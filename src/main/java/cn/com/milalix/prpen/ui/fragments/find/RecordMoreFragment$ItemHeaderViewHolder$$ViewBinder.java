/*
 * Binds the four tab image views of the ranking header into the holder's fields and clears them
 * again. bind finds each required view by id through the Finder and casts it to ImageView. unbind
 * nulls the same four fields.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

public class RecordMoreFragment$ItemHeaderViewHolder$$ViewBinder<T extends RecordMoreFragment$ItemHeaderViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails if the header layout lacks the id, and the quoted string names the
        // affected field.
        view = (View) finder.findRequiredView(source, R.id.tab_new, "field 'tabNew'");
        target.tabNew = (ImageView) finder.castView(view, R.id.tab_new, "field 'tabNew'");
        view = (View) finder.findRequiredView(source, R.id.tab_hot, "field 'tabHot'");
        target.tabHot = (ImageView) finder.castView(view, R.id.tab_hot, "field 'tabHot'");
        view = (View) finder.findRequiredView(source, R.id.tab_more_download, "field 'tabMoreDownload'");
        target.tabMoreDownload = (ImageView) finder.castView(view, R.id.tab_more_download, "field 'tabMoreDownload'");
        view = (View) finder.findRequiredView(source, R.id.tab_more_check, "field 'tabMoreCheck'");
        target.tabMoreCheck = (ImageView) finder.castView(view, R.id.tab_more_check, "field 'tabMoreCheck'");
    }

    @Override
    public void unbind(T target) {
        // Drops all four references so the holder no longer keeps the header views alive.
        target.tabNew = null;
        target.tabHot = null;
        target.tabMoreDownload = null;
        target.tabMoreCheck = null;
    }
}
