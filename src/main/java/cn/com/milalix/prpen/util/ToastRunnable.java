/*
 * Captures a context and text now, and shows a ToastUtils toast only when run is called. Any
 * exception from making or showing it is printed instead of being thrown.
 */
package cn.com.milalix.prpen.util;

import android.content.Context;

/**
 * A runnable which shows a toast.
 */
final class ToastRunnable implements Runnable {
    final Context context;
    final String text;

    ToastRunnable(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            ToastUtils.makeText(context, text).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
