/*
 * Binds a record-note row's name and index text views by id and clears them on unbind. These are
 * the fields the view holder marks with @Bind.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

public class BoundRecordNoteCoreFragment$RecordNoteViewHolder$$ViewBinder<T extends BoundRecordNoteCoreFragment$RecordNoteViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // Both views are required, so a row layout lacking either id fails here at bind time
        // rather than later at setText.
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_record_note_item_name, "field 'name'"), R.id.tv_record_note_item_name, "field 'name'");
        target.index = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_record_note_item_index, "field 'index'"), R.id.tv_record_note_item_index, "field 'index'");
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.index = null;
    }
}
