/*
 * Binder callback that receives a layout snapshot from the freeform layout service: transaction
 * code 1, one-way, carries the snapshot's file descriptor, which may be null.
 */
package com.android.systemui.shared.freeformlayout;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * Binder interface for one one-way call that passes a snapshot file descriptor between processes.
 * A local implementation extends Stub, whose onTransact unpacks transaction 1 and calls
 * onSnapshotResponse. A caller in another process gets a Proxy from asInterface, which writes the
 * interface token and the descriptor and sends transaction 1 without waiting for a reply. Both
 * sides must agree on DESCRIPTOR and on the code number.
 */
public interface IFreeformLayoutPreviewSnapshotCallback extends IInterface {
    String DESCRIPTOR =
            "com.android.systemui.shared.freeformlayout.IFreeformLayoutPreviewSnapshotCallback";

    void onSnapshotResponse(ParcelFileDescriptor fileDescriptor) throws RemoteException;

    abstract class Stub extends Binder implements IFreeformLayoutPreviewSnapshotCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IFreeformLayoutPreviewSnapshotCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the same process, queryLocalInterface returns the Stub itself, so calls skip
            // parceling; only a binder from another process is wrapped in a Proxy.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IFreeformLayoutPreviewSnapshotCallback
                    ? (IFreeformLayoutPreviewSnapshotCallback) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Binder's default handling takes every other code, including system transactions such
            // as the interface query.
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // enforceInterface throws when the caller wrote a different token, so a mismatched
            // interface is rejected before anything is read.
            data.enforceInterface(DESCRIPTOR);
            onSnapshotResponse(data.readTypedObject(ParcelFileDescriptor.CREATOR));
            return true;
        }

        private static final class Proxy implements IFreeformLayoutPreviewSnapshotCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSnapshotResponse(ParcelFileDescriptor fileDescriptor)
                    throws RemoteException {
                Parcel data = Parcel.obtain(mRemote);
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeTypedObject writes a null marker first, so a null descriptor arrives as
                    // null through readTypedObject in onTransact.
                    data.writeTypedObject(fileDescriptor, 0);
                    // FLAG_ONEWAY returns once the transaction is queued, which is why the reply
                    // parcel is null and nothing is read back.
                    mRemote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
