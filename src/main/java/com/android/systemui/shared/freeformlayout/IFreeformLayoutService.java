/*
 * Binder interface of the freeform layout service: a preview session for a layout, and a snapshot
 * of a layout.
 */
package com.android.systemui.shared.freeformlayout;

import android.os.IInterface;
import android.os.Binder;
import android.os.IBinder;
import android.os.ICancellationSignal;
import android.os.Parcel;
import android.os.RemoteException;
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutInfo;
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutPreviewConfig;

public interface IFreeformLayoutService extends IInterface {
    String DESCRIPTOR = "com.android.systemui.shared.freeformlayout.IFreeformLayoutService";

    ICancellationSignal requestPreview(FreeformLayoutPreviewConfig previewConfig, IInterface callback)
            throws RemoteException;

    void getPreviewSnapshot(
            FreeformLayoutInfo layoutInfo, float width, IFreeformLayoutPreviewSnapshotCallback callback)
            throws RemoteException;

    /** Shows the keyguard in its dismissible form, which takes the user to the lock screen. */
    void showDismissibleKeyguard() throws RemoteException;

    /*
     * Abstract server-side binder base for the service, whose static flag is fixed to false at class
     * load.
     */
    public static abstract class Stub extends Binder implements IFreeformLayoutService {

        public static final boolean initialized;

        static {
            initialized = false;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local service in this process, else a proxy to the remote one. */
        public static IFreeformLayoutService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IFreeformLayoutService
                    ? (IFreeformLayoutService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code < 1 || code > 3) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            if (code == 1) {
                FreeformLayoutPreviewConfig config = (FreeformLayoutPreviewConfig)
                        data.readTypedObject(FreeformLayoutPreviewConfig.CREATOR);
                IBinder callback = data.readStrongBinder();
                ICancellationSignal signal = requestPreview(config, () -> callback);
                reply.writeNoException();
                reply.writeStrongInterface(signal);
            } else if (code == 3) {
                showDismissibleKeyguard();
                reply.writeNoException();
            } else {
                FreeformLayoutInfo layoutInfo =
                        (FreeformLayoutInfo) data.readTypedObject(FreeformLayoutInfo.CREATOR);
                float width = data.readFloat();
                getPreviewSnapshot(layoutInfo, width,
                        IFreeformLayoutPreviewSnapshotCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
            }
            return true;
        }

        /*
         * Client-side proxy for the freeform layout service that turns each call into one synchronous
         * binder transaction. Code 1 sends a preview config with a callback and returns a cancellation
         * signal; code 2 sends layout info, a width and a callback for a snapshot. Both calls write the
         * interface token first, rethrow any exception the service wrote into the reply, and recycle both
         * parcels in finally.
         */
        public static final class Proxy implements IFreeformLayoutService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            public final ICancellationSignal requestPreview(
                    FreeformLayoutPreviewConfig previewConfig,
                    IInterface callback)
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
                    IFreeformLayoutPreviewSnapshotCallback callback)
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

            @Override
            public final void showDismissibleKeyguard() throws RemoteException {
                Parcel _data = Parcel.obtain(mRemote);
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
