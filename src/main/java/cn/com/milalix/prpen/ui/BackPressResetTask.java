/*
 * Clears MainActivity.exitArmed when its Timer fires, ending the window in which a second back
 * press exits.
 */
package cn.com.milalix.prpen.ui;

import java.util.TimerTask;

class BackPressResetTask extends TimerTask {
  final MainActivity owner;

  BackPressResetTask(MainActivity owner) {
    this.owner = owner;
  }

  @Override public void run() {
    owner.exitArmed = false;
  }
}
