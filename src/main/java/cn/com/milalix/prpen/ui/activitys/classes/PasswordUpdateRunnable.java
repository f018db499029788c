/*
 * Stores a newly generated password in the detail activity's classInfo and re-renders the screen;
 * PasswordGenerateListener runs it on the UI thread.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

class PasswordUpdateRunnable implements Runnable {
  final PasswordGenerateListener listener;
  final String password;

  PasswordUpdateRunnable(PasswordGenerateListener listener, String password) {
    this.listener = listener;
    this.password = password;
  }

  @Override public void run() {
    listener.activity.classInfo.setPassword(password);
    listener.activity.bindClassInfo();
  }
}
