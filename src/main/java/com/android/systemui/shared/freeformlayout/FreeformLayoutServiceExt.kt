/*
 * Suspends the caller until the remote freeform layout service delivers a preview session,
 * bridging a binder callback into a cancellable coroutine continuation. A PreviewSessionRequest,
 * shared by the death recipient, the cancellation handler and the callback, holds the continuation
 * in an AtomicReference, and whichever path first swaps it to null decides the outcome. The order
 * is: link to the service's death, register the cancellation handler, then send the request.
 */
package com.android.systemui.shared.freeformlayout

import android.os.CancellationSignal
import android.os.RemoteException
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutPreviewConfig
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun IFreeformLayoutService.createPreviewSession(
    freeformLayoutPreviewConfig: FreeformLayoutPreviewConfig
): FreeformLayoutPreviewSession? = suspendCancellableCoroutine { cont ->
    val proxy = this as IFreeformLayoutService.Stub.Proxy
    val iBinder = proxy.mRemote
    val req = PreviewSessionRequest()
    req.serviceBinder = iBinder
    // getAndSet(null) on this reference hands the continuation to at most one of the competing
    // completion paths.
    val atomicReference = AtomicReference<Any?>(cont)
    req.pending = atomicReference
    val cancellationSignal = CancellationSignal()
    req.signal = cancellationSignal
    val callback = PreviewSessionCallback(req)
    try {
        // Linking before the request means a service death while the request is in flight
        // fails the coroutine instead of leaving it suspended.
        iBinder.linkToDeath(req, 0)
    } catch (e: RemoteException) {
        // linkToDeath throws when the service is already dead, so the coroutine fails with
        // that RemoteException.
        req.pending.getAndSet(null)?.let { cont.resumeWithException(e) }
        return@suspendCancellableCoroutine
    }
    val handler = CancellationHandler()
    handler.request = req
    cont.invokeOnCancellation { handler.invoke(it) }
    // Skips the request when the continuation was already taken, for example by cancellation
    // during setup.
    if (atomicReference.get() != null) {
        try {
            cancellationSignal.setRemote(proxy.requestPreview(freeformLayoutPreviewConfig, callback))
            // If the callback or cancellation finished while the call was in flight, tryClose
            // has already cleared the remote, so the one just installed is dropped again.
            if (atomicReference.get() == null) {
                cancellationSignal.setRemote(null)
            }
        } catch (t: Throwable) {
            // A failing request goes through tryClose so the death link is removed before the
            // coroutine is resumed with the error.
            req.tryClose()?.resumeWithException(t)
        }
    }
}
