/*
 * Client-side proxy for a listener in another process. onAppForeground sends a transaction with
 * the listener token and code, then rethrows any exception the remote side wrote into the reply.
 * Both parcels are recycled in finally, even on failure.
 */
package cn.com.milalix.prpen.service.push;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class PushListenerProxy implements IPushListener {
    private IBinder remote;

    PushListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public void onAppForeground() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.com.milalix.prpen.service.push.IPushListener");
            remote.transact(PushListenerStub.TRANSACTION_onAppForeground, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
