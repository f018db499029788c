package cn.com.milalix.prpen.service.push;

import android.os.RemoteException;
import android.util.Log;

import java.util.Iterator;

/**
 * Service-side implementation; all state lives in PushBridgeService's fields.
 */
class PushBridgeBinder extends PushProcessBridgeStub {
    final PushBridgeService service;

    PushBridgeBinder(PushBridgeService pushService) {
        service = pushService;
    }

    @Override
    public void onResume() {
        Log.d("PushBridgeService", "onResume: ");
        service.appFront = true;
    }

    @Override
    public void addListener(IPushListener listener) {
        // Duplicates are not checked; a listener added twice is called twice per notify.
        service.listeners.add(listener);
    }

    @Override
    public void onPause() {
        Log.d("PushBridgeService", "onPause: ");
        service.appFront = false;
    }

    @Override
    public void removeListener(IPushListener listener) {
        service.listeners.remove(listener);
    }

    @Override
    public boolean isFront() {
        Log.d("PushBridgeService", "isFront: " + service.appFront);
        return service.appFront;
    }

    @Override
    public void notifyListeners() throws RemoteException {
        Iterator<IPushListener> iterator = service.listeners.iterator();

        while (iterator.hasNext()) {
            IPushListener l = iterator.next();
            // A RemoteException from one listener ends the loop and reaches the caller, so later
            // listeners are not called.
            l.onAppForeground();
        }
    }
}
