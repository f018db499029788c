/*
 * Receives the result of the password dialog opened by joinExitClass. Cancel closes the dialog. An
 * empty entry shows a tip and keeps the dialog open, and a non-empty entry starts the join request
 * and then closes the dialog.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.text.TextUtils;

import cn.com.milalix.prpen.ui.fragments.classes.InputPasswordFragment;
import cn.com.milalix.prpen.ui.fragments.classes.PasswordInputListener;

class JoinPasswordCallback implements PasswordInputListener {
  final ClassesDetailActivity activity;
  /**
   * Holds the long given to the constructor, which joinExitClass passes as the current user id; it
   * is passed on as joinClass's first argument.
   */
  final long classId;
  final InputPasswordFragment fragment;

  JoinPasswordCallback(ClassesDetailActivity detailActivity, long id, InputPasswordFragment passwordFragment) {
    activity = detailActivity;
    classId = id;
    fragment = passwordFragment;
  }

  @Override public void onCancel() {
    fragment.dismiss();
  }

  @Override public void onConfirm(String newName) {
    if (TextUtils.isEmpty(newName)) {
      activity.showTip("请输入密码");
    } else {
      activity.joinClass(classId, newName);
      fragment.dismiss();
    }
  }
}
