/*
 * Receives push messages from Umeng. Every message first calls the bridge's listeners; then its
 * JSON body is parsed. If the app is in front and the text is non-empty, the text is shown as a
 * toast on the main thread. Any other outcome, including a JSON parse failure or an app in the
 * background, forwards the original body, id and task_id to Umeng's message handler action.
 */
package cn.com.milalix.prpen.service.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PrUmengIntentService extends UmengMessageService {
    /**
     * Toasts need a Looper thread, so they are posted through this handler, which is bound to the
     * main looper.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onMessage(Context context, Intent intent) {
        String message = intent.getStringExtra("body");

        Log.d("PrUmengIntentService", "message:" + message);

        // Runs before parsing, so listeners are called even for a body that fails to parse.
        FrontCheckManager.getInstance().notifyListeners();

        boolean toasted = false;

        try {
            UMessage msg = new UMessage(new JSONObject(message));

            boolean appFront = FrontCheckManager.getInstance().isFront();

            Log.d("PrUmengIntentService", "onMessage: appFront=" + appFront + " " + msg);

            if (appFront) {
                if (msg != null && !TextUtils.isEmpty(msg.text)) {
                    mainHandler.post(new MessageToastRunnable(this, context, msg));
                    toasted = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("PrUmengIntentService", "onMessage: toasted=" + toasted);

        // not shown as a toast: hand the message on to Umeng's own message handler
        if (!toasted) {
            try {
                String body = intent.getStringExtra("body");
                String id = intent.getStringExtra("id");
                String task_id = intent.getStringExtra("task_id");
                Intent in = new Intent();
                // setPackage keeps the handler action inside this app's own package.
                in.setPackage(context.getPackageName());
                in.setAction("com.umeng.message.message.handler.action");
                in.putExtra("body", body);
                in.putExtra("id", id);
                in.putExtra("task_id", task_id);
                context.startService(in);
            } catch (Exception e) {
                Log.e("PrUmengIntentService", e.getMessage());
            }
        }
    }
}
