/*
 * Captures the remote lockscreen layer as a bitmap. The surface package is attached on the main
 * thread, then PixelCopy reads the staging view into a display-sized buffer, which is downscaled
 * to the preview size. The callback-based copy is bridged into a suspend call, and any failure,
 * thrown or reported as a non-success code, ends as null; cancellation is passed on.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.PixelCopy
import android.view.SurfaceView
import com.android.wallpaper.picker.lockscreen.discovery.domain.TemplatePreviewScreenshotGenerator.RemoteLockscreenSurface
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Attaches [remoteSurface]'s SystemUI lockscreen layer to [stagingSurfaceView] and returns a
 * snapshot of it scaled to [previewViewSize], or null if the capture fails.
 */
internal suspend fun TemplatePreviewScreenshotGenerator.captureLockscreenLayer(
    remoteSurface: RemoteLockscreenSurface,
    stagingSurfaceView: SurfaceView,
    displaySize: Point,
    previewViewSize: Point,
): Bitmap? {
    // Attaching a child surface package touches the view, so it runs on the main dispatcher before
    // any copy is requested.
    withContext(Dispatchers.Main) {
        stagingSurfaceView.setChildSurfacePackage(remoteSurface.surfacePackage)
    }
    return runCatching {
        // The buffer has the display's size, for example 1080x2400, and only the scaling step
        // shrinks it to the preview size.
        val fullSizeLayer =
            Bitmap.createBitmap(displaySize.x, displaySize.y, Bitmap.Config.ARGB_8888)
        // Suspends until PixelCopy reports its result code on a main-looper handler.
        val copyResult =
            suspendCancellableCoroutine<Int> { continuation ->
                PixelCopy.request(
                    stagingSurfaceView,
                    fullSizeLayer,
                    { result -> continuation.resume(result) },
                    Handler(Looper.getMainLooper()),
                )
            }
        // Only a successful copy is scaled, with filtering on.
        if (copyResult == PixelCopy.SUCCESS) {
            Bitmap.createScaledBitmap(fullSizeLayer, previewViewSize.x, previewViewSize.y, true)
        } else {
            null
        }
    }.getOrElse { exception ->
        // Cancellation is passed on, so a cancelled render caches no preview without this layer.
        if (exception is CancellationException) throw exception
        Log.e("TemplateScreenshotGen", "Unable to capture lockscreen surface layer", exception)
        null
    }
}
