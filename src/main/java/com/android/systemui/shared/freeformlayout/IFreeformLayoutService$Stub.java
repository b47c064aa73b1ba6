/*
 * Abstract server-side binder base for the service, whose static flag is fixed to false at class
 * load.
 */
package com.android.systemui.shared.freeformlayout;

import android.os.Binder;

public abstract class IFreeformLayoutService$Stub extends Binder implements IFreeformLayoutService {

    public static final boolean initialized;

    static {
        initialized = false;
    }

}
