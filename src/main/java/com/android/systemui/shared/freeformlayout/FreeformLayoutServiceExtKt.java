/*
 * Suspends the caller until the remote freeform layout service delivers a preview session,
 * bridging a binder callback into a cancellable coroutine continuation. A PreviewSessionRequest,
 * shared by the death recipient, the cancellation handler and the callback, holds the continuation
 * in an AtomicReference, and whichever path first swaps it to null decides the outcome. The order
 * is: link to the service's death, register the cancellation handler, then send the request.
 */
package com.android.systemui.shared.freeformlayout;

import android.os.CancellationSignal;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.systemui.shared.freeformlayout.model.FreeformLayoutPreviewConfig;
import com.android.wallpaper.picker.lockscreen.ui.binder.FreeformLayoutServiceBinder$getPreview$1;

import java.lang.invoke.VarHandle;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result$Failure;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public abstract class FreeformLayoutServiceExtKt {
    public static final Object createPreviewSession(
            IFreeformLayoutService iFreeformLayoutService,
            FreeformLayoutPreviewConfig freeformLayoutPreviewConfig,
            FreeformLayoutServiceBinder$getPreview$1 $completion) {
        CancellableContinuationImpl cont =
                new CancellableContinuationImpl(1, IntrinsicsKt__IntrinsicsJvmKt.intercepted($completion));
        cont.initCancellability();
        IBinder iBinder =
                ((IFreeformLayoutService$Stub$Proxy) iFreeformLayoutService).mRemote;
        PreviewSessionRequest req = new PreviewSessionRequest();
        req.serviceBinder = iBinder;
        // getAndSet(null) on this reference hands the continuation to at most one of the competing
        // completion paths.
        AtomicReference atomicReference = new AtomicReference(cont);
        req.pending = atomicReference;
        CancellationSignal cancellationSignal = new CancellationSignal();
        req.signal = cancellationSignal;
        PreviewSessionCallback callback = new PreviewSessionCallback(req);
        // Publishes the request's fields before binder threads can see the request through the
        // death link or the callback.
        VarHandle.storeStoreFence();
        try {
            // Linking before the request means a service death while the request is in flight
            // fails the coroutine instead of leaving it suspended.
            iBinder.linkToDeath(req, 0);
        } catch (RemoteException e) {
            // linkToDeath throws when the service is already dead, so the coroutine fails with
            // that RemoteException.
            Continuation continuation1 =
                    (CancellableContinuation)
                            req.pending.getAndSet(null);
            if (continuation1 != null) {
                continuation1.resumeWith(new Result$Failure(e));
            }
            // getResult yields the outcome already delivered above, or COROUTINE_SUSPENDED.
            Object result = cont.getResult();
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        }
        CancellableContinuation it = (CancellableContinuation) atomicReference.get();
        if (it != null) {
            CancellationHandler handler = new CancellationHandler();
            handler.request = req;
            VarHandle.storeStoreFence();
            it.invokeOnCancellation(handler);
        }
        // Skips the request when the continuation was already taken, for example by cancellation
        // during setup.
        if (atomicReference.get() != null) {
            try {
                cancellationSignal.setRemote(((IFreeformLayoutService$Stub$Proxy) iFreeformLayoutService)
                        .requestPreview(freeformLayoutPreviewConfig, callback));
                // If the callback or cancellation finished while the call was in flight, tryClose
                // has already cleared the remote, so the one just installed is dropped again.
                if (atomicReference.get() == null) {
                    cancellationSignal.setRemote(null);
                }
            } catch (Throwable t) {
                // A failing request goes through tryClose so the death link is removed before the
                // coroutine is resumed with the error.
                Continuation continuation2 = req.tryClose();
                if (continuation2 != null) {
                    continuation2.resumeWith(new Result$Failure(t));
                }
            }
        }
        Object result2 = cont.getResult();
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result2;
    }
}
