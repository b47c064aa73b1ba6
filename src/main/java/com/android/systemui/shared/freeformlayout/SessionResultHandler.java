/*
 * Undelivered-value handler passed with the resumed session: if cancellation prevents delivery, it
 * closes the session so its surface and remote session are released.
 */
package com.android.systemui.shared.freeformlayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SessionResultHandler implements Function3 {
    @Override
    public final Object invoke(Object cause, Object value, Object context) {
        FreeformLayoutPreviewSession session = (FreeformLayoutPreviewSession) value;
        if (session != null) {
            session.close();
        }
        return Unit.INSTANCE;
    }
}
