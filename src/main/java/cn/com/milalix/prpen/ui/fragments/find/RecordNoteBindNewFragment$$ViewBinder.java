/*
 * Extends the pager fragment binder. After the base binding it sets mSearchEditText and attaches a
 * click listener to the search button; unbind clears that field after the base unbind.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.PagerFragment$$ViewBinder;
import cn.com.milalix.prpen.widget.FastEditText;

public class RecordNoteBindNewFragment$$ViewBinder<T extends RecordNoteBindNewFragment> extends PagerFragment$$ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // The base binding runs first, so the pager fields are set before this class's own fields.
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.search_keyword, "field 'mSearchEditText'");
        target.mSearchEditText = (FastEditText) finder.castView(view, R.id.search_keyword, "field 'mSearchEditText'");
        // The search button gets no field, only a listener built with this binder and the target.
        view = (View) finder.findRequiredView(source, R.id.search_go, "method 'onSearchClicked'");
        view.setOnClickListener(
                new NoteBindNewClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mSearchEditText = null;
    }

}
