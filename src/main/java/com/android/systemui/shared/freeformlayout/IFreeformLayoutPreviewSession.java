/*
 * Binder interface type for a remote preview session.
 */
package com.android.systemui.shared.freeformlayout;

import android.os.IInterface;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFreeformLayoutPreviewSession extends IInterface {
    String DESCRIPTOR = "com.android.systemui.shared.freeformlayout.IFreeformLayoutPreviewSession";

    void close() throws RemoteException;

    /*
     * Binder base type for the service-side preview session implementation.
     */
    public static abstract class Stub extends Binder
            implements IFreeformLayoutPreviewSession {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code != 3) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            close();
            return true;
        }

        /*
         * Client-side proxy for a remote preview session: close writes the interface token and sends
         * transaction code 3 one-way, returning without waiting for the service.
         */
        public static final class Proxy implements IFreeformLayoutPreviewSession {
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            public final void close() throws RemoteException {
                Parcel _data = Parcel.obtain(mRemote);
                try {
                    _data.writeInterfaceToken("com.android.systemui.shared.freeformlayout.IFreeformLayoutPreviewSession");
                    // A one-way call has no reply, so the reply parcel is null.
                    mRemote.transact(3, _data, (Parcel) null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
