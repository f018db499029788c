/*
 * Implements the bridge inside the service. Foreground state and listeners live on
 * PushBridgeService and are guarded by two separate locks: the service object for appFront and the
 * list for listeners. Binder calls can arrive on several threads at once, which is why the locks
 * are needed.
 */
package cn.com.milalix.prpen.service.push;

import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

class PushBridgeBinder extends PushProcessBridgeStub {
    final PushBridgeService service;

    PushBridgeBinder(PushBridgeService pushService) {
        service = pushService;
    }

    @Override
    public void onResume() {
        Log.d("PushBridgeService", "onResume: ");
        synchronized (service) {
            service.appFront = true;
        }
    }

    @Override
    public void addListener(IPushListener listener) {
        synchronized (service.listeners) {
            service.listeners.add(listener);
        }
    }

    @Override
    public void onPause() {
        Log.d("PushBridgeService", "onPause: ");
        synchronized (service) {
            service.appFront = false;
        }
    }

    @Override
    public void removeListener(IPushListener listener) {
        synchronized (service.listeners) {
            Iterator<IPushListener> it = service.listeners.iterator();
            while (it.hasNext()) {
                IPushListener l = it.next();
                // Each remote call builds a fresh proxy for the listener, so the wrapper objects
                // differ while asBinder still identifies the same listener. Only the first match
                // is removed.
                if (l == listener || (l != null && listener != null && l.asBinder() == listener.asBinder())) {
                    it.remove();
                    break;
                }
            }
        }
    }

    @Override
    public boolean isFront() {
        boolean front;
        synchronized (service) {
            front = service.appFront;
        }
        Log.d("PushBridgeService", "isFront: " + front);
        return front;
    }

    @Override
    public void notifyListeners() throws RemoteException {
        ArrayList<IPushListener> snapshot;
        synchronized (service.listeners) {
            // Copying the list under the lock lets the listener callbacks, which may be remote
            // calls, run without holding it. A RemoteException from one listener ends the loop and
            // skips the rest.
            snapshot = new ArrayList<>(service.listeners);
        }
        Iterator<IPushListener> iterator = snapshot.iterator();

        while (iterator.hasNext()) {
            IPushListener l = iterator.next();
            l.onAppForeground();
        }
    }
}
