/*
 * Undelivered-value handler passed with the resumed session: if cancellation prevents delivery, it
 * closes the session so its surface and remote session are released.
 */
package com.android.systemui.shared.freeformlayout;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class SessionResultHandler implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj;
        FreeformLayoutPreviewSession session = (FreeformLayoutPreviewSession) obj2;
        CoroutineContext coroutineContext = (CoroutineContext) obj3;
        if (session != null) {
            session.close();
        }
        return Unit.INSTANCE;
    }
}
