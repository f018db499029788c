/*
 * Copy-button handler installed by the fragment's binder. It extends Butter Knife's debouncing
 * listener, so taps that arrive before the debounce resets are dropped rather than calling
 * copyNotesToMine again.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CopyNotesClickListener extends DebouncingOnClickListener {
    final BoundRecordNoteCoreFragment$$ViewBinder binder;
    final BoundRecordNoteCoreFragment target;

    CopyNotesClickListener(BoundRecordNoteCoreFragment$$ViewBinder binder, BoundRecordNoteCoreFragment boundRecordNoteCoreFragment) {
        this.binder = binder;
        this.target = boundRecordNoteCoreFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.copyNotesToMine();
    }
}
