/*
 * Owns one preview result and releases it once: the first close releases the surface package and
 * then sends a one-way close to the remote session, and later calls do nothing.
 */
package com.android.systemui.shared.freeformlayout;

import android.os.RemoteException;
import android.util.Log;

import com.android.systemui.shared.freeformlayout.model.FreeformLayoutPreviewResult;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FreeformLayoutPreviewSession implements AutoCloseable {
    public AtomicBoolean closed;
    public FreeformLayoutPreviewResult result;

    @Override
    public final void close() {
        // compareAndSet lets only the first of repeated or concurrent close calls proceed.
        if (closed.compareAndSet(false, true)) {
            try {
                result.surfacePackage.release();
            } finally {
                // Running in finally means the remote session is still closed if releasing the
                // surface throws; a RemoteException is only logged.
                try {
                    var session = result.session;
                    if (session != null) {
                        ((IFreeformLayoutPreviewSession.Stub.Proxy) session).close();
                    }
                } catch (RemoteException e) {
                    Log.w("FreeformLayoutPreviewSession", "Failed to close preview session", e);
                }
            }
        }
    }
}
