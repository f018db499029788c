/*
 * Sets up Umeng push and manages the user alias. init registers the device and installs the
 * message service and the click handler. setAlias replaces the alias for a user id. buildIntent
 * makes the MainActivity intent used when a notification is clicked.
 */
package cn.com.milalix.prpen.service.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.com.milalix.prpen.beans.PushMessage;
import cn.com.milalix.prpen.ui.MainActivity;

import com.umeng.message.PushAgent;

public class PushAgentHelper {
    public static void init(Context ctx) {
        PushAgent pushAgent = PushAgent.getInstance(ctx);
        pushAgent.register(new PushRegisterCallback());
        pushAgent.setPushIntentServiceClass(PrUmengIntentService.class);
        pushAgent.setNotificationClickHandler(new PrNotificationClickHandler());
    }

    public static void setAlias(Context ctx, String userid) {
        Log.d("UmengPushAgent", "setAlias: " + userid);

        try {
            // The same alias is deleted first, and any failure is swallowed, so addAlias still
            // runs if the removal fails.
            removeAlias2(ctx, userid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PushAgent pushAgent = PushAgent.getInstance(ctx);
        pushAgent.addAlias(userid, "prpen", new AliasAddCallback());
    }

    public static void reportAppStart(Context ctx) {
        PushAgent.getInstance(ctx).onAppStart();
    }

    static Intent buildIntent(Context ctx, PushMessage message) {
        Intent intent = new Intent(ctx, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the caller's context is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pushMessage", message);
        return intent;
    }

    public static void removeAlias2(Context ctx, String userid) {
        try {
            PushAgent pushAgent = PushAgent.getInstance(ctx);
            pushAgent.deleteAlias(userid, "prpen", new AliasRemoveCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
