/*
 * Client-side proxy for the freeform layout service that turns each call into one synchronous
 * binder transaction. Code 1 sends a preview config with a callback and returns a cancellation
 * signal; code 2 sends layout info, a width and a callback for a snapshot. Both calls write the
 * interface token first, rethrow any exception the service wrote into the reply, and recycle both
 * parcels in finally.
 */
package com.android.systemui.shared.freeformlayout;

import android.os.IBinder;
import android.os.ICancellationSignal;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.systemui.shared.freeformlayout.model.FreeformLayoutInfo;
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutPreviewConfig;
import com.android.wallpaper.picker.lockscreen.ui.binder.FreeformLayoutServiceBinder$getPreviewSnapshot$snapshotFd$1$1$callback$1;

public final class IFreeformLayoutService$Stub$Proxy implements IFreeformLayoutService {
    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }

    public final ICancellationSignal requestPreview(
            FreeformLayoutPreviewConfig previewConfig,
            PreviewSessionCallback callback)
            throws RemoteException {
        Parcel _data = Parcel.obtain(mRemote);
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.android.systemui.shared.freeformlayout.IFreeformLayoutService");
            // writeTypedObject writes a null marker for a null config, so null can be sent.
            _data.writeTypedObject(previewConfig, 0);
            _data.writeStrongInterface(callback);
            mRemote.transact(1, _data, _reply, 0);
            // This must come before reading the result, because the reply holds an exception
            // instead of a result when the service failed.
            _reply.readException();
            // A null binder yields a null signal, which the caller passes on to setRemote.
            return ICancellationSignal.Stub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /**
     * The snapshot arrives through the callback; the reply carries only a possible exception.
     */
    public final void getPreviewSnapshot(
            FreeformLayoutInfo layoutInfo,
            float width,
            FreeformLayoutServiceBinder$getPreviewSnapshot$snapshotFd$1$1$callback$1 callback)
            throws RemoteException {
        Parcel _data = Parcel.obtain(mRemote);
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.android.systemui.shared.freeformlayout.IFreeformLayoutService");
            _data.writeTypedObject(layoutInfo, 0);
            _data.writeFloat(width);
            _data.writeStrongInterface(callback);
            // Transaction code 2 selects the snapshot method on the service side.
            mRemote.transact(2, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
