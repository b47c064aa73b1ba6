/*
 * Mirrors the state of one bound service into shared fields on FreeformLayoutServiceBinder: the
 * service handle, the stored connection and the _isBound value. Binding death, a null binding and
 * a disconnect all clear the handle and the connection and set _isBound to false. Observers
 * therefore see one unbound state whichever way the link fails. A successful connect stores a
 * usable service object first and only then marks the binding live.
 */
package com.android.wallpaper.picker.lockscreen.ui.binder

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.android.systemui.shared.freeformlayout.IFreeformLayoutService

class FreeformLayoutServiceConnection : ServiceConnection {
    override fun onBindingDied(name: ComponentName?) {
        Log.e("FreeformLayoutServiceBinder", "FreeformLayoutService binding died")
        FreeformLayoutServiceBinder.freeformLayoutService = null
        FreeformLayoutServiceBinder.freeformLayoutServiceConnection = null
        FreeformLayoutServiceBinder._isBound.value = false
    }

    override fun onNullBinding(name: ComponentName?) {
        Log.e(
            "FreeformLayoutServiceBinder",
            "Failed to bind FreeformLayoutService: null binding returned"
        )
        FreeformLayoutServiceBinder.freeformLayoutService = null
        FreeformLayoutServiceBinder.freeformLayoutServiceConnection = null
        FreeformLayoutServiceBinder._isBound.value = false
    }

    override fun onServiceConnected(name: ComponentName?, mRemote: IBinder?) {
        if (mRemote == null) {
            Log.e("FreeformLayoutServiceBinder", "Failed to bind FreeformLayoutService: " +
                    "service binder is null")
            FreeformLayoutServiceBinder.freeformLayoutServiceConnection = null
            FreeformLayoutServiceBinder._isBound.value = false
        } else {
            // Use the local interface if the service lives in this process, else a proxy.
            FreeformLayoutServiceBinder.freeformLayoutService = mRemote.queryLocalInterface(
                "com.android.systemui.shared.freeformlayout.IFreeformLayoutService"
            ).let {
                // The type check matters when an object is registered locally under this
                // descriptor but does not implement the interface: that object falls through to
                // the proxy branch.
                if (it != null && it is IFreeformLayoutService) {
                    it
                } else {
                    IFreeformLayoutService.Stub.Proxy(mRemote)
                }
            }
            // This is set after the service field, so anything reacting to the true value already
            // finds the service assigned.
            FreeformLayoutServiceBinder._isBound.value = true
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Log.e("FreeformLayoutServiceBinder", "FreeformLayoutService disconnected")
        FreeformLayoutServiceBinder.freeformLayoutService = null
        FreeformLayoutServiceBinder.freeformLayoutServiceConnection = null
        FreeformLayoutServiceBinder._isBound.value = false
    }
}
