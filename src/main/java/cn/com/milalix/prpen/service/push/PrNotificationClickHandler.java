/*
 * Handles custom actions on push notification clicks. After the Umeng default handling, it posts a
 * NotificationClickRunnable to the main looper, so the activity launch happens on the main thread.
 */
package cn.com.milalix.prpen.service.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

final class PrNotificationClickHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage uMessage) {
        super.dealWithCustomAction(context, uMessage);
        new Handler(Looper.getMainLooper()).post(new NotificationClickRunnable(this, uMessage, context));
    }
}
