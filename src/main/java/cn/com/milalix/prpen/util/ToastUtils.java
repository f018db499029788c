/*
 * Static toast helpers: show and showToast are identical and both delegate to ToastUtil.makeToast,
 * while makeText only builds a short platform Toast that the caller must still show.
 */
package cn.com.milalix.prpen.util;

import android.content.Context;
import android.widget.Toast;

import cn.com.milalix.prpen.widget.ToastUtil;

public class ToastUtils {

    public static void show(Context context, String msg) {
        ToastUtil.makeToast(context, msg);
    }

    public static void showToast(Context context, String msg) {
        ToastUtil.makeToast(context, msg);
    }

    public static Toast makeText(Context context, String msg) {
        return Toast.makeText(context, msg, Toast.LENGTH_SHORT);
    }
}
