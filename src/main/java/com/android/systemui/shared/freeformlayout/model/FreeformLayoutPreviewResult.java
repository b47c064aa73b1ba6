/*
 * Carries a SurfaceControlViewHost.SurfacePackage and a preview session across a Parcel, and
 * FreeformLayoutPreviewResult.Creator rebuilds it by reading the same two values in the same
 * order.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.SurfaceControlViewHost;

import com.android.systemui.shared.freeformlayout.IFreeformLayoutPreviewSession;
import com.android.systemui.shared.freeformlayout.IFreeformLayoutPreviewSession.Stub.Proxy;
import android.os.IBinder;
import android.os.IInterface;
import com.android.systemui.shared.freeformlayout.IFreeformLayoutPreviewSession.Stub;
import java.lang.invoke.VarHandle;

public final class FreeformLayoutPreviewResult implements Parcelable {
    public static final Parcelable.Creator CREATOR =
            new FreeformLayoutPreviewResult.Creator();

    public SurfaceControlViewHost.SurfacePackage surfacePackage;
    public IFreeformLayoutPreviewSession session;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.surfacePackage, flags);
        IFreeformLayoutPreviewSession session = this.session;
        // Only the binder in a proxy's mRemote is written, so a non-null session must be an
        // IFreeformLayoutPreviewSession.Stub.Proxy or the cast throws; a null session writes a
        // null binder.
        dest.writeStrongBinder(
                session != null ? ((IFreeformLayoutPreviewSession.Stub.Proxy) session).mRemote : null);
    }

    /*
     * Reads a FreeformLayoutPreviewResult back from a Parcel in the order
     * FreeformLayoutPreviewResult.writeToParcel writes it: first the surface package, then the session
     * binder. The binder becomes either the in-process IFreeformLayoutPreviewSession object or a new
     * proxy that wraps the remote binder, and a null binder leaves the session null.
     */
    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            IFreeformLayoutPreviewSession session;
            SurfaceControlViewHost.SurfacePackage surfacePackage = (SurfaceControlViewHost.SurfacePackage)
                parcel.readParcelable(
                    FreeformLayoutPreviewResult.class.getClassLoader());
            IBinder strongBinder = parcel.readStrongBinder();
            if (strongBinder == null) {
                session = null;
            } else {
                // queryLocalInterface returns the local object only when the binder lives in this
                // process and was attached under this exact descriptor string; otherwise it yields
                // null.
                IInterface localInterface =
                        strongBinder.queryLocalInterface(
                                "com.android.systemui.shared.freeformlayout.IFreeformLayoutPreviewSession");
                if (localInterface == null || !(localInterface instanceof IFreeformLayoutPreviewSession)) {
                    // Cross-process case: calls on the proxy go to the binder stored in mRemote, which
                    // is also the value writeToParcel sends back out.
                    IFreeformLayoutPreviewSession.Stub.Proxy proxy = new IFreeformLayoutPreviewSession.Stub.Proxy();
                    session = proxy;
                    proxy.mRemote = strongBinder;
                } else {
                    session = (IFreeformLayoutPreviewSession) localInterface;
                }
            }
            FreeformLayoutPreviewResult result = new FreeformLayoutPreviewResult();
            result.surfacePackage = surfacePackage;
            result.session = session;
            // Keeps the stores to the two fields from being reordered after later stores, such as
            // publishing the returned object to another thread.
            VarHandle.storeStoreFence();
            return result;
        }

        @Override
        public final Object[] newArray(int size) {
            return new FreeformLayoutPreviewResult[size];
        }
    }
}
