/*
 * Binder base type for the service-side preview session implementation.
 */
package com.android.systemui.shared.freeformlayout;

import android.os.Binder;

public abstract class IFreeformLayoutPreviewSession$Stub extends Binder
        implements IFreeformLayoutPreviewSession {
}
