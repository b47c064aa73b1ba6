/*
 * Does the asynchronous work behind LockscreenPreviewBinder.bind. It loads a low-res bitmap in the
 * background and renders the wallpaper as either a live engine or a static view host. It then
 * obtains a lockscreen preview SurfacePackage, storing each result in the shared Ref holders after
 * releasing whatever was there. Finally it registers a SurfaceHolder callback so
 * reparentToSurfaceView runs each time the preview surface is created, and calls
 * reparentToSurfaceView directly if the surface already exists.
 */
package com.android.wallpaper.picker.lockscreen.ui.binder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.Display
import android.view.SurfaceControlViewHost.SurfacePackage
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnWindowVisibilityChangeListener
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.util.LockscreenPreviewBinderUtil
import com.android.wallpaper.picker.lockscreen.ui.util.LockscreenPreviewBinderUtil.LockscreenPreviewSurfaceControl
import com.android.wallpaper.picker.lockscreen.ui.util.LockscreenPreviewBinderUtil.WallpaperSurfaceControl
import com.android.wallpaper.util.SurfaceViewUtils.SurfaceCallback
import com.android.wallpaper.util.wallpaperconnection.LiveWallpaperConnectionUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Renders the wallpaper and lockscreen previews and attaches them to [previewSurfaceView].
 */
internal suspend fun previewJob(
    scope: CoroutineScope,
    model: LockscreenCarouselModel,
    deviceDisplaySize: Point,
    windowToken: IBinder,
    display: Display,
    liveWallpaperConnectionUtils: LiveWallpaperConnectionUtils,
    applicationContext: Context,
    inputToken: IBinder,
    wallpaperSurfaceControl: Ref.ObjectRef<WallpaperSurfaceControl?>,
    initialLockscreenSurfacePackage: SurfacePackage?,
    lockscreenPreviewSurfaceControl: Ref.ObjectRef<LockscreenPreviewSurfaceControl?>,
    surfaceCallback: Ref.ObjectRef<SurfaceCallback?>,
    previewSurfaceView: SurfaceView,
    lowResBitmapFlow: MutableStateFlow<Bitmap?>,
    viewTreeObserver: Ref.ObjectRef<ViewTreeObserver?>,
    onWindowVisibilityChangeListener: Ref.ObjectRef<OnWindowVisibilityChangeListener?>,
    isReadyFlow: MutableStateFlow<Boolean>
) {
    // The bitmap load runs on IO as a child of scope, alongside rendering, so cancelling the
    // binding's job cancels it too.
    scope.launch(Dispatchers.IO) { loadLowResBitmap(lowResBitmapFlow, applicationContext, model) }

    val wallpaperSurfaceControlResult =
        when (val wallpaperModel = model.wallpaperModel) {
            is WallpaperModel.LiveWallpaperModel ->
                LockscreenPreviewBinderUtil.renderLiveWallpaperPreview(
                    wallpaperModel,
                    deviceDisplaySize,
                    deviceDisplaySize,
                    windowToken,
                    display.displayId,
                    liveWallpaperConnectionUtils
                ) { engine ->
                    onWindowVisibilityChangeListener.element?.let { old ->
                        viewTreeObserver.element?.removeOnWindowVisibilityChangeListener(old)
                    }
                    // This callback receives the engine. Any listener from an earlier call is
                    // removed first, so only one listener forwards visibility for this preview.
                    val visibilityListener =
                        EngineVisibilityListener().apply { this.engine = engine }

                    onWindowVisibilityChangeListener.element = visibilityListener

                    // The listener fires only on later changes, so the engine is told the current
                    // visibility here.
                    engine.setVisibility(previewSurfaceView.visibility == VISIBLE)

                    // The observer is stored so release removes the listener from the same
                    // observer it was added to.
                    viewTreeObserver.element =
                        previewSurfaceView.viewTreeObserver.apply {
                            addOnWindowVisibilityChangeListener(visibilityListener)
                        }
                }
            is WallpaperModel.StaticWallpaperModel -> {
                LockscreenPreviewBinderUtil.renderStaticWallpaperPreview(
                    applicationContext,
                    wallpaperModel,
                    deviceDisplaySize,
                    display,
                    inputToken
                )
            }
        }

    // If rendering produced nothing, the job ends here. No lockscreen preview is requested, no
    // callback is added, and isReady stays false.
    if (wallpaperSurfaceControlResult == null) return

    // Any earlier control is released before being replaced, so its surface is not left behind.
    wallpaperSurfaceControl.element?.release()
    wallpaperSurfaceControl.element = wallpaperSurfaceControlResult

    // Reuse the given surface package while its SurfaceControl is valid, otherwise request a new
    // preview from the freeform layout service
    val lockscreenPreviewSurface =
        run {
            initialLockscreenSurfacePackage?.surfaceControl?.takeIf { it.isValid }?.let {
                return@run LockscreenPreviewSurfaceControl(initialLockscreenSurfacePackage)
            }

            val freeformLayoutInfo = model.freeformLayoutInfo

            val preview =
                try {
                    // A null service gives a null preview, just as a RemoteException does. Either
                    // way the wallpaper is still attached, without a lockscreen layer.
                    FreeformLayoutServiceBinder.getPreview(freeformLayoutInfo)
                } catch (e: RemoteException) {
                    Log.e(
                        "FreeformLayoutServiceBinder",
                        "Remote exception thrown when trying to get lockscreen preview",
                        e
                    )
                    null
                }

            return@run if (preview == null) null else LockscreenPreviewSurfaceControl(preview)
        }

    // Replace any previous preview SurfacePackage with the new one
    with(lockscreenPreviewSurfaceControl) {
        element?.surfacePackage?.release()
        element = lockscreenPreviewSurface
    }

    // The previous callback is removed first, so a surface creation triggers only one reparent for
    // this preview.
    surfaceCallback.element?.let { old -> previewSurfaceView.holder.removeCallback(old) }

    // Reparent whenever the surface is created, and right away if it already exists
    val callback =
        WallpaperSurfaceCallback().apply {
            // The lateinit fields must be set before addCallback, because surfaceCreated reads
            // them.
            this.wallpaperSurfaceControl = wallpaperSurfaceControl
            this.previewSurfaceView = previewSurfaceView
            this.lockscreenPreviewSurfaceControl = lockscreenPreviewSurfaceControl
            this.isReadyFlow = isReadyFlow
        }
    surfaceCallback.element = callback
    previewSurfaceView.holder.addCallback(callback)

    // surfaceCreated fires only when a surface is created, so if one already exists the reparent
    // is done here at once.
    if (previewSurfaceView.holder.surface.isValid) {
        LockscreenPreviewBinder.reparentToSurfaceView(
            wallpaperSurfaceControl,
            previewSurfaceView,
            lockscreenPreviewSurfaceControl,
            isReadyFlow
        )
    }
}

/**
 * Reparents the preview layers into each newly created surface, using the holders previewJob sets.
 * Only surfaceCreated is overridden.
 */
private class WallpaperSurfaceCallback : SurfaceCallback {
    lateinit var wallpaperSurfaceControl: Ref.ObjectRef<WallpaperSurfaceControl?>
    lateinit var previewSurfaceView: SurfaceView
    lateinit var lockscreenPreviewSurfaceControl: Ref.ObjectRef<LockscreenPreviewSurfaceControl?>
    lateinit var isReadyFlow: MutableStateFlow<Boolean>

    override fun surfaceCreated(holder: SurfaceHolder) {
        LockscreenPreviewBinder.reparentToSurfaceView(
            wallpaperSurfaceControl,
            previewSurfaceView,
            lockscreenPreviewSurfaceControl,
            isReadyFlow
        )
    }
}
