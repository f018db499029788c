/*
 * Binder interface of the bridge service. onResume and onPause set the foreground flag that
 * isFront reads, and listeners added here are called by notifyListeners.
 */
package cn.com.milalix.prpen.service.push;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPushProcessBridge extends IInterface {
    void onResume() throws RemoteException;

    void addListener(IPushListener listener) throws RemoteException;

    void onPause() throws RemoteException;

    void removeListener(IPushListener listener) throws RemoteException;

    boolean isFront() throws RemoteException;

    void notifyListeners() throws RemoteException;
}
