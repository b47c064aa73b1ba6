/*
 * Helpers for SurfaceViews.
 */
package com.android.wallpaper.util

import android.view.SurfaceHolder

object SurfaceViewUtils {
    /** A SurfaceHolder callback whose methods do nothing unless overridden. */
    interface SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {}

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

        override fun surfaceDestroyed(holder: SurfaceHolder) {}
    }
}
