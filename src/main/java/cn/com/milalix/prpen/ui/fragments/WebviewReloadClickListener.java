/*
 * Debounced click handler for the web view's reload control. It calls
 * TabWebviewFragment.onControllerRefreshPressed, and DebouncingOnClickListener drops rapid repeat
 * clicks.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebviewReloadClickListener  extends DebouncingOnClickListener {

    final TabWebviewFragment$$ViewBinder binder;
    final TabWebviewFragment fragment;

    WebviewReloadClickListener(TabWebviewFragment$$ViewBinder binder, TabWebviewFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onControllerRefreshPressed();
    }
}
