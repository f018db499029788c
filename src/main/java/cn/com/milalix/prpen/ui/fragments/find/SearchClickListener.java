/*
 * Debounced click handler that calls openSearch on the given TabRecordWrapperFragment;
 * DebouncingOnClickListener drops a click that comes right after another.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final TabRecordWrapperFragment$$ViewBinder binder;
    final TabRecordWrapperFragment fragment;

    SearchClickListener(TabRecordWrapperFragment$$ViewBinder binder, TabRecordWrapperFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override public void doClick(View view) {
        fragment.openSearch();
    }
}
