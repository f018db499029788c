/*
 * Butter Knife binder for BoundRecordNoteCoreFragment. After the parent binder runs, it looks up
 * the empty-state container and the copy-notes layout by id and wires the copy button to
 * copyNotesToMine. unbind clears the same two fields after the parent's.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment$$ViewBinder;

public class BoundRecordNoteCoreFragment$$ViewBinder<T extends BoundRecordNoteCoreFragment> extends RecyclerFragment$$ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // The parent binds the shared RecyclerFragment views first.
        super.bind(finder, target, source);
        // findRequiredView throws when the id is absent, so these ids must stay in the fragment's
        // layout.
        target.mEmptyContainer = finder.castView((View) finder.findRequiredView(source, R.id.rv_empty_container, "field 'mEmptyContainer'"), R.id.rv_empty_container, "field 'mEmptyContainer'");
        target.mCopyNotesLayout = (View) finder.findRequiredView(source, R.id.ll_copy_notes_layout, "field 'mCopyNotesLayout'");
        ((View) finder.findRequiredView(source, R.id.btn_copy_notes_to_mine, "method 'copyNotesToMine'")).setOnClickListener(new CopyNotesClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mEmptyContainer = null;
        target.mCopyNotesLayout = null;
    }
}
