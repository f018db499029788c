/*
 * Handles a choice in the terminal dialog: it closes the dialog, then downloads to the terminal at
 * the chosen index of activity.terminals, passing the clicked TextView along.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.content.DialogInterface;
import android.widget.TextView;

class TerminalSelectListener implements DialogInterface.OnClickListener {
  final AuditionActivity activity;

  final TextView view;

  TerminalSelectListener(AuditionActivity activity, TextView view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
    activity.downloadToTerminal(activity.terminals.get(which).getId(), view);
  }
}
