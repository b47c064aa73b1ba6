/*
 * Client-side proxy for a remote preview session: close writes the interface token and sends
 * transaction code 3 one-way, returning without waiting for the service.
 */
package com.android.systemui.shared.freeformlayout;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IFreeformLayoutPreviewSession$Stub$Proxy implements IFreeformLayoutPreviewSession {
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
