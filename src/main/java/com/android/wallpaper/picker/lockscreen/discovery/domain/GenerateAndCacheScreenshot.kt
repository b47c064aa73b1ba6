/*
 * Produces and caches one template preview. The wallpaper is decoded and cropped to the preview
 * size, a lockscreen layer comes from an in-process snapshot or else a remote surface, and the two
 * are composited and stored. The remote surface is kept in a local variable so the finally block
 * can release it whether the capture succeeds, yields null or throws.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import android.graphics.Bitmap
import android.graphics.Point
import android.util.Log
import android.view.SurfaceView
import com.android.wallpaper.picker.lockscreen.discovery.data.model.LockscreenTemplateModel
import com.android.wallpaper.picker.lockscreen.discovery.domain.TemplatePreviewScreenshotGenerator.RemoteLockscreenSurface
import kotlinx.coroutines.coroutineScope

/**
 * Renders a single-screen lockscreen preview for [template] and stores the result in the
 * generator's preview cache under [cacheKey].
 *
 * Capture priority (first non-null wins):
 * 1. In-process SystemUI lockscreen snapshot.
 * 2. Remote SystemUI lockscreen surface captured through [stagingSurfaceView].
 * 3. Null, in which case only the wallpaper preview is rendered.
 *
 * Any remote surface obtained along the way is always released.
 */
internal suspend fun TemplatePreviewScreenshotGenerator.generateAndCacheScreenshot(
    displaySize: Point,
    template: LockscreenTemplateModel,
    stagingSurfaceView: SurfaceView,
    cacheKey: String,
): Result<Bitmap> = coroutineScope {
    // Stays null when the in-process snapshot succeeds, and the release call then receives null.
    var remoteSurface: RemoteLockscreenSurface? = null
    try {
        val previewSize = computePreviewViewSize(displaySize)
        // Preview height over display height, clamped to 0.1 through 1. For example, 600/2400
        // gives 0.25, while 120/2400 (0.05) is raised to 0.1.
        val scale = (previewSize.y / displaySize.y.toFloat()).coerceIn(0.1f, 1.0f)
        // Without a wallpaper there is nothing to composite, so this returns failure at once,
        // without logging. The finally block still runs.
        val wallpaperBitmap =
            surfaceLayerCapturer.decodeAndCropWallpaperPreview(
                template.wallpaperModel,
                previewSize,
            )
                ?: return@coroutineScope Result.failure(
                    IllegalStateException("Unable to decode wallpaper preview")
                )
        val layout = template.layoutSet.layout

        // Prefer the in-process snapshot; fall back to the remote surface when it is unavailable.
        val fastSnapshot = obtainSystemUiLockscreenSnapshot(layout, scale)

        val lockscreenLayer: Bitmap?
        if (fastSnapshot != null) {
            lockscreenLayer = fastSnapshot
        } else {
            val surface =
                obtainSystemUiLockscreenSurface(
                    layout,
                    displaySize,
                    stagingSurfaceView,
                )
            // This is recorded before capturing, so the surface is released even if the capture
            // throws.
            remoteSurface = surface
            lockscreenLayer =
                captureLockscreenLayer(
                    surface,
                    stagingSurfaceView,
                    displaySize,
                    previewSize,
                )
        }

        // A missing lockscreen layer is not an error, and the preview is built from the wallpaper
        // alone.
        if (lockscreenLayer == null) {
            Log.w(
                "TemplateScreenshotGen",
                "Could not capture SystemUI lockscreen preview for template=${template.id}; " +
                    "rendering wallpaper preview without lockscreen overlay",
            )
        }

        // Only a successful composite reaches the cache, and the failure paths leave it untouched.
        TemplatePreviewScreenshotGenerator.compositePreviewLayers(
                wallpaperBitmap,
                lockscreenLayer,
                previewSize,
            )
            .also { previewCache.put(cacheKey, it) }
            .let { Result.success(it) }
    } catch (exception: Exception) {
        Log.e(
            "TemplateScreenshotGen",
            "Failed to generate screenshot for template=${template.id}",
            exception,
        )
        // Exceptions from any step, including obtaining the remote surface, become a failed Result
        // instead of propagating.
        Result.failure(exception)
    } finally {
        releaseRemoteLockscreenSurface(stagingSurfaceView, remoteSurface)
    }
}
