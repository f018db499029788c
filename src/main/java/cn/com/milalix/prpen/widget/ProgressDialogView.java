/*
 * Progress indicator shown as a square view added straight to the window manager instead of
 * through a Dialog. initView sets the background, builds translucent window params of one fixed
 * square size and inflates the message layout. show and showMessage add the view through
 * WindowViewUtil, and the dismiss methods remove it, with the longer overload then calling a
 * cancel callback. Releasing the back key also dismisses it.
 */
package cn.com.milalix.prpen.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.milalix.prpen.R;

public class ProgressDialogView extends FrameLayout {

    private TextView messageView;
    private WindowManager.LayoutParams layoutParams;

    public ProgressDialogView(Context context) {
        super(context);
        initView(context);
    }

    public ProgressDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProgressDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        setBackgroundResource(2130837780);

        int size = (int) getResources().getDimension(2131296392);
        // Width and height both use the same dimension. Flags of 0 leave the window focusable,
        // which lets dispatchKeyEvent receive the back key.
        layoutParams = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_APPLICATION, 0, PixelFormat.TRANSLUCENT);
        setLayoutParams(layoutParams);
        LayoutInflater.from(context).inflate(2130968803, this, true);
        messageView = (TextView) findViewById(R.id.tv_message);
    }

    public Dialog show() {
        WindowViewUtil.addWindowView(getContext(), this, layoutParams);
        return null;
    }

    public void dismiss(DialogCancelListener onCancelListener) {
        WindowViewUtil.removeWindowView(getContext(), this);
        // The callback runs after removal, and only when it is non-null.
        if(onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    public void showMessage(String message){
        // Sets the text before adding the view, so it appears with the new message.
        messageView.setText(message);
        WindowViewUtil.addWindowView(getContext(), this, layoutParams);
    }

    public void dismiss(){
        dismiss(null);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_UP of the back key is handled, so one press dismisses once. The event is
        // consumed and not passed on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && KeyEvent.ACTION_UP == event.getAction()) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

}
