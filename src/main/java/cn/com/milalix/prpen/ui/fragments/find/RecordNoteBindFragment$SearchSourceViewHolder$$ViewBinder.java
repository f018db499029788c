/*
 * Binds the name text and the choose view of a resource row, and clears both in unbind. The name
 * is looked up by a literal numeric id, and the choose view by an R constant.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

public class RecordNoteBindFragment$SearchSourceViewHolder$$ViewBinder<T extends RecordNoteBindFragment$SearchSourceViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131624428, "field 'name'");
        target.name = (TextView) finder.castView(view, 2131624428, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.choose, "field 'chooseView'");
        // chooseView stays a plain View, so no cast is made.
        target.chooseView = view;
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.chooseView = null;
    }
}
