/*
 * Server side of the listener binder protocol. Subclasses implement onAppForeground, and
 * onTransact decodes incoming calls by code after checking the interface token. asInterface turns
 * a received binder into a listener, preferring the local object when it lives in this process.
 */
package cn.com.milalix.prpen.service.push;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PushListenerStub extends Binder implements IPushListener {
    /**
     * Must match the code that PushListenerProxy sends; any other code falls through to
     * Binder.onTransact.
     */
    static final int TRANSACTION_onAppForeground = 1;

    public PushListenerStub() {
        attachInterface(this, "cn.com.milalix.prpen.service.push.IPushListener");
    }

    public static IPushListener asInterface(IBinder obj) {
        // A null binder, such as a null listener sent through addListener, comes back as null.
        if ((obj == null)) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface("cn.com.milalix.prpen.service.push.IPushListener");
        if (((iin != null) && (iin instanceof IPushListener))) {
            return ((IPushListener) iin);
        }
        return new PushListenerProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString("cn.com.milalix.prpen.service.push.IPushListener");
                return true;
            }
            case TRANSACTION_onAppForeground: {
                data.enforceInterface("cn.com.milalix.prpen.service.push.IPushListener");
                this.onAppForeground();
                reply.writeNoException();
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }
}
