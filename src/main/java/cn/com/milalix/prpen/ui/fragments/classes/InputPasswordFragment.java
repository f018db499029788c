/*
 * Dialog that asks for a class password and reports the outcome through a PasswordInputListener
 * set by the caller. Views are bound in onViewCreated, after inflation, so the buttons respond
 * only once the view exists.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;

public class InputPasswordFragment extends DialogFragment {

  @Bind(R.id.et_class_password) EditText mClassPassView;

  /**
   * Null until setPasswordListener is called, and until then both click handlers do nothing.
   */
  PasswordInputListener listener;

  public void setPasswordListener(PasswordInputListener listener) {
    this.listener = listener;
  }

  @OnClick(R.id.btn_cancel) void onCancelClick() {
    if (listener != null) {
      listener.onCancel();
    }
  }

  @OnClick(R.id.btn_confirm) void onConfirmClick() {
    if (listener != null) {
      // The text is passed exactly as typed and may be empty. The dialog does not dismiss itself
      // here.
      listener.onConfirm(mClassPassView.getText().toString());
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_input_password, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
  }
}
