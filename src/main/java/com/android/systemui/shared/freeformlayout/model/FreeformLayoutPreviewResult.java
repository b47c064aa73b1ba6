/*
 * Carries a SurfaceControlViewHost.SurfacePackage and a preview session across a Parcel, and
 * FreeformLayoutPreviewResult$Creator rebuilds it by reading the same two values in the same
 * order.
 */
package com.android.systemui.shared.freeformlayout.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.SurfaceControlViewHost;

import com.android.systemui.shared.freeformlayout.IFreeformLayoutPreviewSession;
import com.android.systemui.shared.freeformlayout.IFreeformLayoutPreviewSession$Stub$Proxy;

public final class FreeformLayoutPreviewResult implements Parcelable {
    public static final Parcelable.Creator CREATOR =
            new FreeformLayoutPreviewResult$Creator();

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
        // IFreeformLayoutPreviewSession$Stub$Proxy or the cast throws; a null session writes a
        // null binder.
        dest.writeStrongBinder(
                session != null ? ((IFreeformLayoutPreviewSession$Stub$Proxy) session).mRemote : null);
    }
}
