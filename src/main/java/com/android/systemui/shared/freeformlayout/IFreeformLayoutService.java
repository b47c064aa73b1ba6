/*
 * Marker binder interface for the freeform layout service that the proxy implements.
 */
package com.android.systemui.shared.freeformlayout;

import android.os.IInterface;

public interface IFreeformLayoutService extends IInterface {
}
