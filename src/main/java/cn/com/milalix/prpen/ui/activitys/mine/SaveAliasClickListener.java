/*
 * Click handler placed on the commit button by EditTerminalAliasActivity$$ViewBinder; the
 * debouncing base ignores rapid repeat clicks, and each accepted click calls commitAlias on the
 * activity.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveAliasClickListener extends DebouncingOnClickListener {
  final EditTerminalAliasActivity$$ViewBinder binder;
  final EditTerminalAliasActivity activity;

  SaveAliasClickListener(EditTerminalAliasActivity$$ViewBinder binder, EditTerminalAliasActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.commitAlias();
  }
}
