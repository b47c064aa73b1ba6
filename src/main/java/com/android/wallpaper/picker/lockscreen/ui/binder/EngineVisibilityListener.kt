/*
 * Pushes window visibility changes of the preview SurfaceView to a live wallpaper engine. engine
 * must be set before the listener is registered.
 */
package com.android.wallpaper.picker.lockscreen.ui.binder

import android.os.RemoteException
import android.service.wallpaper.IWallpaperEngine
import android.util.Log
import android.view.View.VISIBLE
import android.view.ViewTreeObserver.OnWindowVisibilityChangeListener

private const val TAG = "LockscreenPreviewBinder"

/** Forwards window visibility changes to the wallpaper [engine]. */
internal class EngineVisibilityListener : OnWindowVisibilityChangeListener {
    lateinit var engine: IWallpaperEngine

    override fun onWindowVisibilityChanged(visibility: Int) {
        try {
            // A RemoteException is logged and not rethrown, so dispatch to other listeners carries
            // on.
            engine.setVisibility(visibility == VISIBLE)
        } catch (e: RemoteException) {
            Log.w(TAG, "Error setting engine visibility", e)
        }
    }
}
