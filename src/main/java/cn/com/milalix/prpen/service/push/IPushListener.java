/*
 * Callback interface that the bridge service calls, through notifyListeners, on each registered
 * listener.
 */
package cn.com.milalix.prpen.service.push;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPushListener extends IInterface {
    void onAppForeground() throws RemoteException;
}
