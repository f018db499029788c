/*
 * Debounced click handler for the web view's back control. It calls
 * TabWebviewFragment.onControllerBackPressed, and DebouncingOnClickListener drops rapid repeat
 * clicks.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebviewBackClickListener extends DebouncingOnClickListener {

    final TabWebviewFragment$$ViewBinder binder;
    final TabWebviewFragment fragment;

    WebviewBackClickListener(TabWebviewFragment$$ViewBinder binder, TabWebviewFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onControllerBackPressed();
    }
}
