/*
 * Runs on coroutine cancellation: it cancels the signal, which forwards to the service once a
 * remote is set, then tidies up through tryClose without resuming.
 */
package com.android.systemui.shared.freeformlayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancellationHandler implements Function1 {
    public PreviewSessionRequest request;

    @Override
    public final Object invoke(Object cause) {
        request.signal.cancel();
        request.tryClose();
        return Unit.INSTANCE;
    }
}
