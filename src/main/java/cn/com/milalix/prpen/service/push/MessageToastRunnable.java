/*
 * Shows the text of a received push message as a long toast. PrUmengIntentService posts it to the
 * main looper, and only when the text is non-empty.
 */
package cn.com.milalix.prpen.service.push;

import android.content.Context;
import android.widget.Toast;

import com.umeng.message.entity.UMessage;

class MessageToastRunnable implements Runnable {
    final PrUmengIntentService service;
    final Context context;
    final UMessage message;

    MessageToastRunnable(PrUmengIntentService service, Context context, UMessage msg) {
        this.service = service;
        this.context = context;
        this.message = msg;
    }

    @Override
    public void run() {
        Toast.makeText(context, message.text, Toast.LENGTH_LONG).show();
    }
}
