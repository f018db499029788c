/*
 * Click handler built with ReadPlayCoreSearchFragment's view binder and owner; ButterKnife's
 * debouncing base filters out rapid repeat clicks, and each accepted click calls the owner's
 * onPageClose.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReadPlaySubmitClickListener extends DebouncingOnClickListener {
    final ReadPlayCoreSearchFragment$$ViewBinder binder;
    final ReadPlayCoreSearchFragment owner;

    ReadPlaySubmitClickListener(ReadPlayCoreSearchFragment$$ViewBinder binder, ReadPlayCoreSearchFragment owner) {
        this.binder = binder;
        this.owner = owner;
    }

    @Override
    public void doClick(View view) {
        owner.onPageClose();
    }
}
