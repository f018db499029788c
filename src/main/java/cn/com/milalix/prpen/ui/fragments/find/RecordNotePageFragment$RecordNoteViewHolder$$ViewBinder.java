/*
 * Binds the note list item's name and index text views from the item view by required lookup and
 * cast; unbind clears both fields.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RecordNotePageFragment$RecordNoteViewHolder$$ViewBinder<T extends RecordNotePageFragment$RecordNoteViewHolder> implements ViewBinder<T> {
  /**
   * A missing view makes findRequiredView fail, reporting the field description given here.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624495, "field 'name'");
    target.name = finder.castView(view, 2131624495, "field 'name'");
    view = finder.findRequiredView(source, 2131624494, "field 'index'");
    target.index = finder.castView(view, 2131624494, "field 'index'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.index = null;
  }
}
