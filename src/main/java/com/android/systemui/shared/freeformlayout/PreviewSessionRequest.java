/*
 * Shared state for one pending preview request, which is also the service's death recipient.
 * tryClose is the single exit: it takes the pending continuation atomically, and only the caller
 * that gets it unlinks the death recipient and detaches the remote cancellation signal. binderDied
 * uses tryClose to fail the request with a DeadObjectException.
 */
package com.android.systemui.shared.freeformlayout;

import android.os.CancellationSignal;
import android.os.DeadObjectException;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;

public final class PreviewSessionRequest implements IBinder.DeathRecipient {
    public AtomicReference pending;
    public IBinder serviceBinder;
    public CancellationSignal signal;

    @Override
    public final void binderDied() {
        DeadObjectException dead = new DeadObjectException("IFreeformLayoutService died");
        Continuation continuation = this.tryClose();
        if (continuation != null) {
            continuation.resumeWith(ResultKt.createFailure(dead));
        }
    }

    public final CancellableContinuation tryClose() {
        CancellableContinuation continuation =
                (CancellableContinuation) this.pending.getAndSet(null);
        // A null result means another path already finished the request, so no cleanup is
        // repeated.
        if (continuation == null) {
            return null;
        }
        this.serviceBinder.unlinkToDeath(this, 0);
        this.signal.setRemote(null);
        return continuation;
    }
}
