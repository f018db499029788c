/*
 * Holds a process-wide handle on the bridge service that records whether the app is in front. init
 * starts and binds that service, and once the connection arrives each forwarding method passes its
 * call over the binder. Until onServiceConnected runs, or after a disconnect, bridge is null, so
 * each call does nothing and isFront reports false. Remote failures are only printed.
 */
package cn.com.milalix.prpen.service.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

//根据app是否在屏幕最前面判断是否发出 toast 提醒消息
public class FrontCheckManager implements ServiceConnection {
    /**
     * Null until init runs, and PrUmengIntentService dereferences getInstance() directly, so init
     * must run first in the same process.
     */
    private static FrontCheckManager instance;

    public static FrontCheckManager getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new FrontCheckManager(context);
    }

    private IPushProcessBridge bridge;

    /**
     * Starting the service as well as binding it keeps it running after this binding drops; the
     * binding itself completes asynchronously.
     */
    private FrontCheckManager(Context context) {
        Intent intent = new Intent(context, PushBridgeService.class);
        context.startService(intent);
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    public void addListener(IPushListener listener) {
        if (bridge != null) {
            try {
                bridge.addListener(listener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void onResume() {
        if (bridge != null) {
            try {
                bridge.onResume();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void removeListener(IPushListener listener) {
        if (bridge != null) {
            try {
                bridge.removeListener(listener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void onPause() {
        if (bridge != null) {
            try {
                bridge.onPause();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * false also covers "not yet connected", so a message that arrives before the binding
     * completes is treated as arriving in the background.
     */
    public boolean isFront() {
        if (bridge != null) {
            try {
                return bridge.isFront();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public void notifyListeners() {
        if (bridge != null) {
            try {
                bridge.notifyListeners();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // asInterface yields the service's binder object itself when the service lives in this
        // process, or a proxy otherwise.
        bridge = PushProcessBridgeStub.asInterface(service);
        Log.d("CheckFrontManager", "onServiceConnected: ");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        bridge = null;
    }
}
