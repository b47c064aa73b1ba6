/*
 * Requests the dismissible keyguard through the service held by FreeformLayoutServiceBinder, and
 * does nothing when no service is set.
 */
package com.android.wallpaper.picker.lockscreen.ui

import android.os.RemoteException
import android.util.Log
import com.android.wallpaper.picker.lockscreen.ui.binder.FreeformLayoutServiceBinder

private const val TAG = "FreeformLayoutServiceBinder"

/** Asks the freeform layout service to show the dismissible keyguard. */
suspend fun exitToLockscreen() {
    try {
        FreeformLayoutServiceBinder.freeformLayoutService?.showDismissibleKeyguard()
    } catch (e: RemoteException) {
        Log.e(TAG, "Remote exception thrown when showing dismissible keyguard", e)
    }
}
