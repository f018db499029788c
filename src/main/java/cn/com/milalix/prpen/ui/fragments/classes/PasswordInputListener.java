/*
 * Callback from InputPasswordFragment: either cancel, or confirm with the entered password text.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

public interface PasswordInputListener {

  void onCancel();

  void onConfirm(String password);
}
