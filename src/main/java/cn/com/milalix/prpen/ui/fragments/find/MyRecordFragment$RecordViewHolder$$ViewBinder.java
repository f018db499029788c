/*
 * Binds the three views of a record row into the holder's fields and releases them again. bind
 * looks each view up by resource id through the Finder and casts it to the field's type. unbind
 * nulls the same three fields so the holder stops referencing the row's views.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyRecordFragment$RecordViewHolder$$ViewBinder<T extends MyRecordFragment$RecordViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the inflated row, and the description
        // string names the field in that failure.
        view = (View) finder.findRequiredView(source, cn.com.milalix.prpen.R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, cn.com.milalix.prpen.R.id.name, "field 'name'");
        view = (View) finder.findRequiredView(source, cn.com.milalix.prpen.R.id.extra, "field 'extra'");
        target.extra = (TextView) finder.castView(view, cn.com.milalix.prpen.R.id.extra, "field 'extra'");
        view = (View) finder.findRequiredView(source, cn.com.milalix.prpen.R.id.delete, "field 'delete'");
        target.delete = (ImageView) finder.castView(view, cn.com.milalix.prpen.R.id.delete, "field 'delete'");
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.extra = null;
        target.delete = null;
    }
}
