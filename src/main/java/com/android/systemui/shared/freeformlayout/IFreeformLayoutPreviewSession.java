/*
 * Binder interface type for a remote preview session.
 */
package com.android.systemui.shared.freeformlayout;

import android.os.IInterface;

public interface IFreeformLayoutPreviewSession extends IInterface {
}
