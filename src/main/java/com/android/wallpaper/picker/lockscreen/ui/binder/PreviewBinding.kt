/*
 * Holds what a running lockscreen preview exposes and owns. Callers read surfaceView, isReady,
 * lowResBitmap and isCroppable, call setCropHint to reposition a static wallpaper, and call
 * release to tear everything down. The private Ref holders are the same ones previewJob fills, so
 * release acts on the latest controls it stored.
 */
package com.android.wallpaper.picker.lockscreen.ui.binder

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.SurfaceView
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnWindowVisibilityChangeListener
import com.android.wallpaper.picker.lockscreen.ui.util.LockscreenPreviewBinderUtil.LockscreenPreviewSurfaceControl
import com.android.wallpaper.picker.lockscreen.ui.util.LockscreenPreviewBinderUtil.WallpaperSurfaceControl
import com.android.wallpaper.util.SurfaceViewUtils.SurfaceCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * Values needed for the life of the preview, together with the job and references needed to
 * release the resources it holds. Returned from [LockscreenPreviewBinder.bind].
 */
class PreviewBinding
internal constructor(
    private val capturedSurfaceView: SurfaceView,
    internal val wallpaperSurfaceControl: Ref.ObjectRef<WallpaperSurfaceControl?>,
    private val job: Job,
    private val viewTreeObserver: Ref.ObjectRef<ViewTreeObserver?>,
    private val onWindowVisibilityChangeListener:
        Ref.ObjectRef<OnWindowVisibilityChangeListener?>,
    private val surfaceCallback: Ref.ObjectRef<SurfaceCallback?>,
    private val lockscreenPreviewSurfaceControl: Ref.ObjectRef<LockscreenPreviewSurfaceControl?>,
    val surfaceView: SurfaceView,
    val isReady: StateFlow<Boolean>,
    val lowResBitmap: StateFlow<Bitmap?>,
    val isCroppable: Boolean,
) {
    fun release() {
        val lockscreenPreviewSurfaceControlRef = lockscreenPreviewSurfaceControl
        val wallpaperSurfaceControlRef = wallpaperSurfaceControl

        // Cancelling first asks the job and its bitmap-loading child to stop before the holders
        // they write are cleared.
        job.cancel()

        with(viewTreeObserver) {
            // A ViewTreeObserver that is no longer alive throws on removal, so the listener is
            // removed only from a live one. The holder is cleared either way.
            if (element?.isAlive == true &&
                onWindowVisibilityChangeListener.element != null
            ) {
                element!!.removeOnWindowVisibilityChangeListener(
                    onWindowVisibilityChangeListener.element!!
                )
            }
            element = null
        }

        onWindowVisibilityChangeListener.element = null

        // Each step nulls its holder after releasing, so a second release finds nothing left to
        // release.
        surfaceCallback.element?.let { old ->
            capturedSurfaceView.holder.removeCallback(old)
        }
        surfaceCallback.element = null

        wallpaperSurfaceControlRef.element?.release()
        wallpaperSurfaceControl.element = null

        lockscreenPreviewSurfaceControlRef.element?.surfacePackage?.release()
        lockscreenPreviewSurfaceControl.element = null
    }

    fun setCropHint(newCropHint: Rect) {
        // Only a static wallpaper takes a crop hint. For a live wallpaper, or before any wallpaper
        // control is stored, this returns without effect.
        val wallpaperSurfaceScene =
            wallpaperSurfaceControl.element as? WallpaperSurfaceControl.Static ?: return
        wallpaperSurfaceScene.setCropHint(newCropHint)
    }
}
