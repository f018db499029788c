/*
 * Binds TabWebviewFragment's views from its root view. It fills the toolbar, web view, progress
 * bar, loading view and controller bar, attaches a click listener to each of the four controller
 * buttons, and gathers the same four buttons into controllerButtons. unbind clears the fields
 * again.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TabWebviewFragment$$ViewBinder<T extends TabWebviewFragment> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a missing id stops binding, with the quoted
   * text in the error. loadingView and webViewController are stored as plain views and need no
   * cast.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624347, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131624347, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131624353, "field 'webview'");
    target.webview = finder.castView(view, 2131624353, "field 'webview'");
    view = finder.findRequiredView(source, 2131624354, "field 'loadProgressBar'");
    target.loadProgressBar = finder.castView(view, 2131624354, "field 'loadProgressBar'");
    view = finder.findRequiredView(source, 2131624355, "field 'loadingView'");
    target.loadingView = view;
    view = finder.findRequiredView(source, 2131624348, "field 'webViewController'");
    target.webViewController = view;
    // Each listener is built from this binder and the target; the quoted method names only label
    // lookup errors.
    view = finder.findRequiredView(source, 2131624349, "method 'onControllerBackPressed'");
    view.setOnClickListener(
      new WebviewBackClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131624350, "method 'onControllerForwardPressed'");
    view.setOnClickListener(
      new WebviewForwardClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131624351, "method 'onControllerRefreshPressed'");
    view.setOnClickListener(
      new WebviewReloadClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131624352, "method 'onControllerClosePressed'");
    view.setOnClickListener(
      new WebviewStopClickListener(this, target)
    );
    // The array takes the same four ids in the same order as the listeners above, so index 0 is
    // the first wired button and index 3 the last.
    target.controllerButtons = Finder.arrayOf(
        finder.<ImageButton>findRequiredView(source, 2131624349, "field 'controllerButtons'"), 
        finder.<ImageButton>findRequiredView(source, 2131624350, "field 'controllerButtons'"), 
        finder.<ImageButton>findRequiredView(source, 2131624351, "field 'controllerButtons'"), 
        finder.<ImageButton>findRequiredView(source, 2131624352, "field 'controllerButtons'")
    );
  }

  /**
   * Clears the fields only; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.webview = null;
    target.loadProgressBar = null;
    target.loadingView = null;
    target.webViewController = null;
    target.controllerButtons = null;
  }
}
