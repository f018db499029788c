/*
 * Client-side proxy for the bridge service. Each method writes the interface token and its
 * arguments into a pooled Parcel and sends it with the matching transaction code from
 * PushProcessBridgeStub. It then calls readException, so an exception raised in the service is
 * rethrown here. Both parcels are recycled in finally on every path. Every call passes flags 0, so
 * each one blocks until the service replies.
 */
package cn.com.milalix.prpen.service.push;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class PushProcessBridgeProxy implements IPushProcessBridge {
    private IBinder remote;

    PushProcessBridgeProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public void onResume() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.com.milalix.prpen.service.push.IPushProcessBridge");
            remote.transact(PushProcessBridgeStub.TRANSACTION_onResume, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void addListener(IPushListener listener) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.com.milalix.prpen.service.push.IPushProcessBridge");
            // A listener is sent as its binder, which the service side turns back into an
            // IPushListener; a null listener is sent as a null binder.
            _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()
            ) : (null)));
            remote.transact(PushProcessBridgeStub.TRANSACTION_addListener, _data, _reply, 0);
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

    @Override
    public void onPause() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.com.milalix.prpen.service.push.IPushProcessBridge");
            remote.transact(PushProcessBridgeStub.TRANSACTION_onPause, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void removeListener(IPushListener listener) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.com.milalix.prpen.service.push.IPushProcessBridge");
            _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()
            ) : (null)));
            // removeListener sends the same binder that addListener sent, which is what lets the
            // service match it.
            remote.transact(PushProcessBridgeStub.TRANSACTION_removeListener, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean isFront() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.com.milalix.prpen.service.push.IPushProcessBridge");
            remote.transact(PushProcessBridgeStub.TRANSACTION_isFront, _data, _reply, 0);
            _reply.readException();
            // readException must come first because the exception header precedes the result. The
            // service encodes the boolean as 1 or 0, and any non-zero value reads as true.
            return (0 != _reply.readInt());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void notifyListeners() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.com.milalix.prpen.service.push.IPushProcessBridge");
            remote.transact(PushProcessBridgeStub.TRANSACTION_notifyListeners, _data, _reply, 0);
            // Blocks until the service has called every listener, so a slow listener delays
            // PrUmengIntentService.onMessage.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
