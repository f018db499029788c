/*
 * Holds the bridge state. appFront and the listener list are read and changed through the
 * PushBridgeBinder returned from onBind, and every client binding receives that same binder.
 */
package cn.com.milalix.prpen.service.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class PushBridgeService extends Service {
    boolean appFront;
    List<IPushListener> listeners = new ArrayList<>();

    IPushProcessBridge binder = new PushBridgeBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder.asBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
