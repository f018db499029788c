/*
 * Runs on the main thread after a push notification's custom action is clicked. For a non-null
 * message it sets AppState state 3 to true and opens MainActivity with a newly constructed
 * PushMessage under "pushMessage"; a null message skips both steps.
 */
package cn.com.milalix.prpen.service.push;

import android.content.Context;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.PushMessage;

import com.umeng.message.entity.UMessage;

class NotificationClickRunnable implements Runnable {
    final PrNotificationClickHandler handler;
    final UMessage message;
    final Context context;

    NotificationClickRunnable(PrNotificationClickHandler prNotificationClickHandler, UMessage uMessage, Context ctx) {
        handler = prNotificationClickHandler;
        message = uMessage;
        context = ctx;
    }

    @Override
    public void run() {
        if (message != null) {
            AppState.getInstance().setState(3, true);

            PushMessage pushMessage = new PushMessage();
            context.startActivity(PushAgentHelper.buildIntent(context, pushMessage));
        }
    }
}
