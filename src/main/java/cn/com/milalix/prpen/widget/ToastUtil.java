/*
 * Shows a centred toast built on a custom TextView and returns it. It returns null when the
 * message is empty or when building or showing the toast throws.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.util.AppUtil;

public class ToastUtil {

    public static Toast makeToast(Context context, String msg) {
        return makeToastWithDuration(context, msg, false);
    }

    /**
     * The toast has already been shown by the time it is returned. The result stays null if
     * anything in the try block throws, since the exception is caught and nothing is rethrown.
     */
    public static Toast makeToastWithDuration(Context context, String msg, boolean longtime) {
        Toast toast = null;
        try {
            if (!TextUtils.isEmpty(msg)) {
                TextView view = new TextView(context);
                int padding = AppUtil.dp2px(context, 15);
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view.setBackgroundResource(R.drawable.toast_bg);
                view.setPadding(padding, padding, padding, padding);
                view.setText(msg);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Color.WHITE);
                Toast newToast = new Toast(context);
                view.setText(msg);
                newToast.setView(view);
                if (longtime) {
                    newToast.setDuration(Toast.LENGTH_LONG); // 显示时间
                } else {
                    newToast.setDuration(Toast.LENGTH_SHORT);
                }
                // Centred on screen with no offset, instead of the platform's default toast
                // position.
                newToast.setGravity(Gravity.CENTER, 0, 0);
                newToast.show();
                toast = newToast;
            }
        } catch (Exception e) {
        }
        return toast;
    }
}
