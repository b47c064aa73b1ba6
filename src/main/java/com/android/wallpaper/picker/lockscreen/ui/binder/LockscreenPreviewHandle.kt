/*
 * Drives one lockscreen preview in the carousel, with its wallpaper surface and a low-resolution
 * bitmap. Construction starts a job that loads the preset wallpaper's low-res bitmap. Each
 * updateWallpaper call waits for that job, loads the new model's bitmap in parallel, renders the
 * model into a fresh surface control and passes it to LockscreenPreviewBinder for reparenting.
 * Callers observe isReady and lowResBitmap. release() cancels both jobs, removes the window
 * visibility listener and surface callback, and frees the surface controls.
 */
package com.android.wallpaper.picker.lockscreen.ui.binder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.IBinder
import android.view.Display
import android.view.SurfaceView
import android.view.ViewTreeObserver

import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.data.WallpaperModel.LiveWallpaperModel
import com.android.wallpaper.picker.data.WallpaperModel.StaticWallpaperModel
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.util.LockscreenPreviewBinderUtil.LockscreenPreviewSurfaceControl
import com.android.wallpaper.picker.lockscreen.ui.util.LockscreenPreviewBinderUtil.WallpaperSurfaceControl
import com.android.wallpaper.picker.preview.ui.util.FullResImageViewUtil
import com.android.wallpaper.util.SurfaceViewUtils.SurfaceCallback
import com.android.wallpaper.util.wallpaperconnection.LiveWallpaperConnectionUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LockscreenPreviewHandle(
    private val applicationContext: Context,
    private val displaySize: Point,
    private val hostToken: IBinder,
    private val windowToken: IBinder,
    private val display: Display,
    private val scope: CoroutineScope,
    private val liveWallpaperConnectionUtils: LiveWallpaperConnectionUtils,
    val surfaceView: SurfaceView,
    private val preset: LockscreenCarouselModel,
) {
    /**
     * Initial preset-bitmap job. Its IO child is a child of this job, so join() in updateWallpaper
     * also waits for that load. A late preset bitmap therefore cannot overwrite the bitmap of a
     * later update.
     */
    private val job: Job
    /**
     * Set to false at the start of every update and passed to the reparent call. Observers should
     * treat false as "new wallpaper not shown yet".
     */
    private val isReadyFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isReady: StateFlow<Boolean>
    /**
     * Null until a bitmap is loaded. After that it holds the most recently loaded bitmap, from the
     * preset or from the latest update.
     */
    private val lowResBitmapFlow: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    val lowResBitmap: StateFlow<Bitmap?>

    private var onWindowVisibilityChangeListener: Any? = null
    private var viewTreeObserver: ViewTreeObserver? = null

    // Holds a reference so that we can remove the SurfaceCallback when release() is called.
    private var surfaceCallback: SurfaceCallback? = null

    private var currentWallpaperModel: WallpaperModel? = null

    private var lockscreenPreviewSurfaceControl: LockscreenPreviewSurfaceControl? = null
    /**
     * Null until the first render returns non-null. Otherwise it is Static or another variant,
     * which setCropHint treats as live.
     */
    private var wallpaperSurfaceControl: WallpaperSurfaceControl? = null

    // A coroutine job tracking the updateWallpaper call. We want to make sure we cancel the
    // ongoing job before starting a new one.
    private var updateWallpaperJob: Job? = null

    /**
     * References are read before the jobs are cancelled, so the controls freed are the ones
     * current at call time. Each field is nulled after release, so a second call finds nothing
     * left to release.
     */
    fun release() {
        val toBeReleasedLockscreenPreviewSurfaceControl = lockscreenPreviewSurfaceControl
        val toBeReleasedWallpaperSurfaceControl = wallpaperSurfaceControl
        val toBeReleasedSurfaceCallback = surfaceCallback
        job.cancel()
        updateWallpaperJob?.cancel()
        LockscreenPreviewBinder.removeWindowVisibilityListener(
            onWindowVisibilityChangeListener,
            viewTreeObserver,
            surfaceView
        )

        toBeReleasedSurfaceCallback?.let {
            surfaceView.holder.removeCallback(toBeReleasedSurfaceCallback)
        }

        surfaceCallback = null
        toBeReleasedWallpaperSurfaceControl?.release()
        wallpaperSurfaceControl = null
        // Only the surface package of the lockscreen preview control is released here. The
        // null-safe chain makes this a no-op when no package exists.
        toBeReleasedLockscreenPreviewSurfaceControl?.surfacePackage?.release()
        lockscreenPreviewSurfaceControl = null
    }

    /**
     * Handle the crop hint to crop the buffer. Only [Static] wallpapers can take this action. For
     * live wallpapers, this will be NO-OP.
     */
    fun setCropHint(cropHint: Rect) {
        // wallpaperSurfaceControl is a mutable property, so the branch does not smart-cast it.
        // That is why the next line casts it explicitly.
        when (wallpaperSurfaceControl) {
            is WallpaperSurfaceControl.Static -> {
                val staticSurfaceControl = wallpaperSurfaceControl as WallpaperSurfaceControl.Static
                val scaleImageView = staticSurfaceControl.scaleImageView
                // Min, max and default scale and the center are derived together from the raw
                // wallpaper size, display size, view size, crop hint and RTL flag.
                val scaleAndCenter =
                    FullResImageViewUtil.getScaleAndCenterF(
                        staticSurfaceControl.rawWallpaperSize,
                        staticSurfaceControl.displaySize,
                        staticSurfaceControl.scaleImageViewSize,
                        cropHint,
                        staticSurfaceControl.isRtl
                    )

                scaleImageView.minScale = scaleAndCenter.minScale
                scaleImageView.maxScale = scaleAndCenter.maxScale
                // The scale bounds are assigned before the default scale and center are applied.
                scaleImageView.setScaleAndCenter(scaleAndCenter.defaultScale, scaleAndCenter.center)
            }
            null -> {
                // no-op
            }
            else -> {
                // no-op for live wallpaper
            }
        }
    }

    /**
     * Cancelling the previous job keeps the latest model winning. Example: update(A) then
     * update(B) while A is still suspended in join or rendering. A is cancelled, so only B's
     * control is swapped in.
     */
    fun updateWallpaper(wallpaperModel: WallpaperModel) {
        currentWallpaperModel = wallpaperModel
        updateWallpaperJob?.cancel()
        updateWallpaperJob =
            scope.launch {
                // Wait for the initial preview job to finish before updating the wallpaper
                job.join()

                // Readiness drops before rendering so observers never see true for the previous
                // wallpaper during the swap.
                isReadyFlow.value = false
                // Load the low-res preview bitmap in the background
                launch(Dispatchers.IO) {
                    when (wallpaperModel) {
                        is LiveWallpaperModel ->
                            wallpaperModel.commonWallpaperData.thumbAsset?.getLowResBitmap(
                                applicationContext
                            )?.let { lowResBitmap ->
                                lowResBitmapFlow.value = lowResBitmap
                            }
                        is StaticWallpaperModel ->
                            wallpaperModel.staticWallpaperData.asset.getLowResBitmap(
                                applicationContext
                            )?.let { lowResBitmap ->
                                lowResBitmapFlow.value = lowResBitmap
                            }
                    }
                }

                // Render the new wallpaper into a new surface control
                val newWallpaperSurfaceControl =
                    LockscreenPreviewBinder.renderWallpaper(
                        displaySize,
                        windowToken,
                        display,
                        liveWallpaperConnectionUtils,
                        applicationContext,
                        hostToken,
                        onWindowVisibilityChangeListener,
                        viewTreeObserver,
                        surfaceView,
                        wallpaperModel
                    )
                // When rendering returns null, the old control stays in place, no reparent is
                // requested, and isReady remains false.
                if (newWallpaperSurfaceControl != null) {
                    // Dispose the old surface control.
                    wallpaperSurfaceControl?.release()
                    wallpaperSurfaceControl = newWallpaperSurfaceControl

                    // set to reparent to reveal the newly set wallpaper
                    LockscreenPreviewBinder.reparentWhenSurfaceIsCreated(
                        surfaceCallback,
                        surfaceView,
                        wallpaperSurfaceControl,
                        lockscreenPreviewSurfaceControl,
                        isReadyFlow,
                    )
                }
            }
    }

    /**
     * Runs after all property initializers above it, so the flows exist before they are exposed
     * and before the job starts.
     */
    init {
        isReady = isReadyFlow.asStateFlow()
        lowResBitmap = lowResBitmapFlow.asStateFlow()

        job =
            scope.launch {
                // Load the low-res bitmap of the preset wallpaper in the background
                launch(Dispatchers.IO) {
                    // Unlike updateWallpaper, this writes the result even when it is null.
                    val wallpaperModel = preset.wallpaperModel
                    lowResBitmapFlow.value =
                        when (wallpaperModel) {
                            is LiveWallpaperModel ->
                                wallpaperModel.commonWallpaperData.thumbAsset.getLowResBitmap(
                                    applicationContext
                                )
                            is StaticWallpaperModel ->
                                wallpaperModel.staticWallpaperData.asset.getLowResBitmap(
                                    applicationContext
                                )
                        }
                }
            }
    }
}
