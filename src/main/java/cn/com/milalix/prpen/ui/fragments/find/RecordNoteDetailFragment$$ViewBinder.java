/*
 * Binds the detail fragment's views. For each field it looks up a required view in the source by
 * id and stores it in the target, casting through the finder where the field type is narrower than
 * View. Only the copy view also gets a click listener, which is built from this binder and the
 * target. unbind nulls every field again.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RecordNoteDetailFragment$$ViewBinder<T extends RecordNoteDetailFragment> implements ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView fails when the view is missing and reports the description
   * passed with it, so each string names its field for that error.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624326, "field 'mBindName'");
    target.mBindName = finder.castView(view, 2131624326, "field 'mBindName'");
    view = finder.findRequiredView(source, 2131624328, "field 'mBindFrom'");
    target.mBindFrom = finder.castView(view, 2131624328, "field 'mBindFrom'");
    view = finder.findRequiredView(source, 2131624329, "field 'mBindBrief'");
    target.mBindBrief = finder.castView(view, 2131624329, "field 'mBindBrief'");
    view = finder.findRequiredView(source, 2131624327, "field 'mBindMdf'");
    target.mBindMdf = view;
    view = finder.findRequiredView(source, 2131624330, "field 'mUnBindView'");
    target.mUnBindView = view;
    view = finder.findRequiredView(source, 2131624275, "field 'mCopyNotesLayout'");
    target.mCopyNotesLayout = view;
    view = finder.findRequiredView(source, 2131624070, "field 'mCopyNotesView' and method 'copyNotesToMine'");
    target.mCopyNotesView = finder.castView(view, 2131624070, "field 'mCopyNotesView'");
    view.setOnClickListener(new NoteDetailClickListener(this, target));
  }

  /**
   * Clearing all seven fields drops the fragment's references to the old view tree.
   */
  @Override public void unbind(T target) {
    target.mBindName = null;
    target.mBindFrom = null;
    target.mBindBrief = null;
    target.mBindMdf = null;
    target.mUnBindView = null;
    target.mCopyNotesLayout = null;
    target.mCopyNotesView = null;
  }
}
