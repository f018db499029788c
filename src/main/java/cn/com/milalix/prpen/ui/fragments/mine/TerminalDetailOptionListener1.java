/*
 * Debounced click handler, built with the fragment's view binder, that forwards a tap to
 * TerminalDetailFragment.doTerminalUpgradeClick; ButterKnife's DebouncingOnClickListener drops
 * repeat taps until it re-enables, so rapid taps run the action once.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TerminalDetailOptionListener1 extends DebouncingOnClickListener {

    private final TerminalDetailFragment$$ViewBinder binder;
    private final TerminalDetailFragment terminalDetailFragment;

    TerminalDetailOptionListener1(TerminalDetailFragment$$ViewBinder binder,
                                  TerminalDetailFragment terminalDetailFragment) {
        this.binder = binder;
        this.terminalDetailFragment = terminalDetailFragment;
    }

    @Override
    public void doClick(View view) {
        terminalDetailFragment.doTerminalUpgradeClick();
    }
}
