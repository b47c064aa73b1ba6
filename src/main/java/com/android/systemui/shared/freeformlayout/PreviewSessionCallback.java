/*
 * Local binder object handed to the service as the preview callback. Transaction code 1 carries
 * the preview result, and a non-null result is wrapped in a new open FreeformLayoutPreviewSession.
 * The owning request's tryClose then decides delivery: a still-pending continuation is resumed
 * with the session or null, otherwise the session is closed at once so its resources are released.
 */
package com.android.systemui.shared.freeformlayout;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.systemui.shared.freeformlayout.model.FreeformLayoutPreviewResult;

import java.lang.invoke.VarHandle;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CancellableContinuation;

public final class PreviewSessionCallback extends Binder implements IInterface {
    public final PreviewSessionRequest owner;

    public PreviewSessionCallback(PreviewSessionRequest request) {
        super();
        owner = request;
        // attachInterface lets an in-process queryLocalInterface return this object directly.
        attachInterface(this, "com.android.systemui.shared.freeformlayout.IFreeformLayoutPreviewCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes in the user transaction range must start with the callback's interface token.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.android.systemui.shared.freeformlayout.IFreeformLayoutPreviewCallback");
        }
        if (code == 1) {
            FreeformLayoutPreviewResult previewResult =
                    (FreeformLayoutPreviewResult) data.readTypedObject(
                            FreeformLayoutPreviewResult.CREATOR);
            // Throws if unread data follows the result.
            data.enforceNoDataAvail();
            FreeformLayoutPreviewSession _result =
                    null;
            if (previewResult != null) {
                var session = new FreeformLayoutPreviewSession();
                session.result = previewResult;
                session.closed = new AtomicBoolean(false);
                // Publishes the session's fields before it can reach another thread through the
                // continuation.
                VarHandle.storeStoreFence();
                _result =
                        session;
            }
            // tryClose also unlinks the death recipient, so a later service death no longer
            // affects this request.
            CancellableContinuation continuation = owner.tryClose();
            if (continuation == null) {
                if (_result != null) {
                    _result.close();
                }
            } else {
                continuation.resume(_result, new SessionResultHandler());
            }
            return true;
        }
        // Other codes, including system transactions, fall back to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
