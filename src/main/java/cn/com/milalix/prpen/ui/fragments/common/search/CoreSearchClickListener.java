/*
 * Click handler built with FindCoreSearch's view binder and owner; ButterKnife's debouncing base
 * filters out rapid repeat clicks, and each accepted click calls the owner's onSearchClicked.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CoreSearchClickListener extends DebouncingOnClickListener {
    final FindCoreSearch$$ViewBinder binder;
    final FindCoreSearch owner;

    CoreSearchClickListener(FindCoreSearch$$ViewBinder binder, FindCoreSearch owner) {
        this.binder = binder;
        this.owner = owner;
    }

    @Override
    public void doClick(View view) {
        owner.onSearchClicked();
    }
}
