/*
 * Service-side dispatcher for the bridge. onTransact checks the interface token, reads arguments
 * in the order the proxy wrote them and calls the matching method implemented by PushBridgeBinder.
 * It writes a no-exception header before any result. asInterface gives callers either the local
 * stub or a PushProcessBridgeProxy.
 */
package cn.com.milalix.prpen.service.push;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PushProcessBridgeStub extends Binder implements IPushProcessBridge {
    /**
     * These codes are the wire protocol shared with PushProcessBridgeProxy; changing a value on
     * only one side routes calls to the wrong method or to the default Binder.onTransact.
     */
    static final int TRANSACTION_onResume = 1;
    static final int TRANSACTION_onPause = 2;
    static final int TRANSACTION_isFront = 3;
    static final int TRANSACTION_addListener = 4;
    static final int TRANSACTION_removeListener = 5;
    static final int TRANSACTION_notifyListeners = 6;

    public PushProcessBridgeStub() {
        attachInterface(this, "cn.com.milalix.prpen.service.push.IPushProcessBridge");
    }

    public static IPushProcessBridge asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        // queryLocalInterface finds the object attached in the constructor only when the binder
        // lives in this process, so same-process callers skip parceling entirely.
        IInterface iin = obj.queryLocalInterface("cn.com.milalix.prpen.service.push.IPushProcessBridge");
        if (((iin != null) && (iin instanceof IPushProcessBridge))) {
            return ((IPushProcessBridge) iin);
        }
        return new PushProcessBridgeProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Answers a request for the descriptor with the same token that the proxies write.
            case INTERFACE_TRANSACTION: {
                reply.writeString("cn.com.milalix.prpen.service.push.IPushProcessBridge");
                return true;
            }
            case TRANSACTION_onResume: {
                data.enforceInterface("cn.com.milalix.prpen.service.push.IPushProcessBridge");
                this.onResume();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_addListener: {
                data.enforceInterface("cn.com.milalix.prpen.service.push.IPushProcessBridge");
                IPushListener _arg0;
                // The listener binder becomes a PushListenerProxy when it comes from another
                // process, or the caller's own stub when it is local.
                _arg0 = PushListenerStub.asInterface(data.readStrongBinder());
                this.addListener(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onPause: {
                data.enforceInterface("cn.com.milalix.prpen.service.push.IPushProcessBridge");
                this.onPause();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_removeListener: {
                data.enforceInterface("cn.com.milalix.prpen.service.push.IPushProcessBridge");
                IPushListener _arg0;
                _arg0 = PushListenerStub.asInterface(data.readStrongBinder());
                this.removeListener(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_isFront: {
                data.enforceInterface("cn.com.milalix.prpen.service.push.IPushProcessBridge");
                boolean _result = this.isFront();
                reply.writeNoException();
                // Written after the no-exception header; true becomes 1 and false 0. For example,
                // appFront true yields 1, which the proxy turns back into true.
                reply.writeInt(((_result) ? (1) : (0)));
                return true;
            }
            case TRANSACTION_notifyListeners: {
                data.enforceInterface("cn.com.milalix.prpen.service.push.IPushProcessBridge");
                this.notifyListeners();
                reply.writeNoException();
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }
}
