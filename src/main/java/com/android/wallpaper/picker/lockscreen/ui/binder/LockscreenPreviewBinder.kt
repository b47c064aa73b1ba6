/*
 * Builds the lockscreen carousel preview. bind creates a SurfaceView sized to the device display
 * and starts previewJob in the caller's scope. It hands previewJob shared Ref holders and state
 * flows, and the returned PreviewBinding holds the same ones, so release can find whatever the job
 * creates later. previewJob fills the holders with the wallpaper and lockscreen surface controls,
 * then calls reparentToSurfaceView once the SurfaceView's surface exists. reparentToSurfaceView
 * stacks the wallpaper under the lockscreen preview inside that surface and sets the ready flag
 * the caller observes.
 */
package com.android.wallpaper.picker.lockscreen.ui.binder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.util.Log
import android.view.SurfaceControl
import android.view.SurfaceControlViewHost.SurfacePackage
import android.view.SurfaceView
import android.view.View
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnWindowVisibilityChangeListener
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.util.LockscreenPreviewBinderUtil.LockscreenPreviewSurfaceControl
import com.android.wallpaper.picker.lockscreen.ui.util.LockscreenPreviewBinderUtil.WallpaperSurfaceControl
import com.android.wallpaper.util.SurfaceViewUtils.SurfaceCallback
import com.android.wallpaper.util.wallpaperconnection.LiveWallpaperConnectionUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

object LockscreenPreviewBinder {
    private const val TAG = "LockscreenPreviewBinderUtil"

    fun bind(
        context: Context,
        view: View,
        model: LockscreenCarouselModel,
        deviceDisplaySize: Point,
        liveWallpaperConnectionUtils: LiveWallpaperConnectionUtils,
        scope: CoroutineScope,
        initialLockscreenSurfacePackage: SurfacePackage?,
    ): PreviewBinding? {
        val applicationContext = context.applicationContext
        // Returns null before creating anything if the view has no display, no input transfer
        // token on its root surface, or no window token. display and windowToken are null while a
        // view is detached from a window.
        val display = view.display ?: return null
        val inputToken = view.rootSurfaceControl?.inputTransferToken?.token ?: return null
        val windowToken = view.windowToken ?: return null

        val previewSurfaceView = SurfaceView(context)
        // The buffer is fixed at the full device resolution, for example 1080x2400, whatever size
        // the view is laid out at, and it is scaled to the view's size when shown.
        previewSurfaceView.holder.setFixedSize(deviceDisplaySize.x, deviceDisplaySize.y)

        // isReady starts false and is set true only in reparentToSurfaceView. lowResBitmap stays
        // null until the background load in previewJob emits.
        val isReadyFlow = MutableStateFlow(false)
        val lowResBitmapFlow = MutableStateFlow<Bitmap?>(null)
        // The Ref holders are shared mutable slots. previewJob writes surface controls, the
        // surface callback and the visibility listener into them, possibly after bind returns, and
        // PreviewBinding reads the same holders in release.
        val wallpaperSurfaceControl = Ref.ObjectRef<WallpaperSurfaceControl?>()
        val lockscreenPreviewSurfaceControl = Ref.ObjectRef<LockscreenPreviewSurfaceControl?>()
        val surfaceCallback = Ref.ObjectRef<SurfaceCallback?>()
        val viewTreeObserver = Ref.ObjectRef<ViewTreeObserver?>()
        val onWindowVisibilityChangeListener =
            Ref.ObjectRef<OnWindowVisibilityChangeListener?>()
        val job =
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                previewJob(
                    scope = this,
                    model = model,
                    deviceDisplaySize = deviceDisplaySize,
                    windowToken = windowToken,
                    display = display,
                    liveWallpaperConnectionUtils = liveWallpaperConnectionUtils,
                    applicationContext = applicationContext,
                    inputToken = inputToken,
                    wallpaperSurfaceControl = wallpaperSurfaceControl,
                    initialLockscreenSurfacePackage = initialLockscreenSurfacePackage,
                    lockscreenPreviewSurfaceControl = lockscreenPreviewSurfaceControl,
                    surfaceCallback = surfaceCallback,
                    previewSurfaceView = previewSurfaceView,
                    lowResBitmapFlow = lowResBitmapFlow,
                    viewTreeObserver = viewTreeObserver,
                    onWindowVisibilityChangeListener = onWindowVisibilityChangeListener,
                    isReadyFlow = isReadyFlow
                )
            }

        // Only a static wallpaper is croppable, matching setCropHint, which ignores every other
        // kind of surface control.
        return PreviewBinding(
            capturedSurfaceView = previewSurfaceView,
            wallpaperSurfaceControl = wallpaperSurfaceControl,
            job = job,
            viewTreeObserver = viewTreeObserver,
            onWindowVisibilityChangeListener = onWindowVisibilityChangeListener,
            surfaceCallback = surfaceCallback,
            lockscreenPreviewSurfaceControl = lockscreenPreviewSurfaceControl,
            surfaceView = previewSurfaceView,
            isReady = isReadyFlow.asStateFlow(),
            lowResBitmap = lowResBitmapFlow.asStateFlow(),
            isCroppable = model.wallpaperModel is WallpaperModel.StaticWallpaperModel,
        )
    }

    /**
     * Attaches the wallpaper surface (layer 0) and the lockscreen preview surface (layer 1) to
     * [previewSurfaceView], then marks the preview as ready.
     */
    internal fun reparentToSurfaceView(
        wallpaperSurfaceControl: Ref.ObjectRef<WallpaperSurfaceControl?>,
        previewSurfaceView: SurfaceView,
        lockscreenPreviewSurfaceControl: Ref.ObjectRef<LockscreenPreviewSurfaceControl?>,
        isReadyFlow: MutableStateFlow<Boolean>
    ) {
        // With no wallpaper control this returns at once, skipping the lockscreen layer and
        // leaving isReady false. Each later surfaceCreated calls it again.
        when (val control = wallpaperSurfaceControl.element ?: return) {
            is WallpaperSurfaceControl.Live -> {
                val liveWallpaperSurfaceControl = control.liveWallpaperSurfaceControl
                val forceSingleEngine = control.forceSingleEngine
                val deviceDisplaySize = control.displaySize
                val lowResDisplaySize = control.engineDisplaySize
                val viewRootSurfaceControl =
                    previewSurfaceView.rootSurfaceControl
                // With no root surface control the live wallpaper cannot be attached. This is only
                // logged, and the method carries on to the lockscreen layer.
                if (viewRootSurfaceControl == null) {
                    Log.w(
                        TAG,
                        "Unable to reparent live wallpaper SurfaceControl to " +
                            "$previewSurfaceView, since SurfaceView's rootSurfaceControl is null."
                    )
                } else {
                    val previewSurfaceControl = previewSurfaceView.surfaceControl
                    // A surface control that is no longer valid on either side is skipped without
                    // a log, and isReady is still set below.
                    if (previewSurfaceControl != null &&
                        previewSurfaceControl.isValid &&
                        liveWallpaperSurfaceControl.isValid
                    ) {
                        val matrix = Matrix()
                        val matrixValues = FloatArray(9)
                        // The scale maps engineDisplaySize up to displaySize. Example: 1080x2400
                        // over 540x1200 gives 2.0 on both axes, so matrixValues[0] and [4] are 2.0
                        // and the shear entries [1] and [3] are 0.
                        matrix.postScale(
                            deviceDisplaySize.x.toFloat() / lowResDisplaySize.x,
                            deviceDisplaySize.y.toFloat() / lowResDisplaySize.y
                        )
                        matrix.getValues(matrixValues)
                        // The transaction is applied together with the root's next drawn frame.
                        // When forceSingleEngine is true, the vertical factor [4] is used for both
                        // axes, giving a uniform scale. Otherwise each axis uses its own factor.
                        viewRootSurfaceControl.applyTransactionOnDraw(
                            SurfaceControl.Transaction()
                                .setMatrix(
                                    liveWallpaperSurfaceControl,
                                    if (forceSingleEngine) matrixValues[4] else matrixValues[0],
                                    matrixValues[1],
                                    matrixValues[3],
                                    matrixValues[4]
                                )
                                .reparent(liveWallpaperSurfaceControl, previewSurfaceControl)
                                .setLayer(liveWallpaperSurfaceControl, 0)
                                .show(liveWallpaperSurfaceControl)
                        )
                    }
                }
            }
            is WallpaperSurfaceControl.Static -> {
                val surfaceControlViewHost = control.staticWallpaperSurfaceControlViewHost
                val surfacePackage = surfaceControlViewHost.surfacePackage
                // A static wallpaper is embedded through its view host's SurfacePackage rather
                // than a transaction. If the host has no package, this is only logged.
                if (surfacePackage != null) {
                    previewSurfaceView.setChildSurfacePackage(surfacePackage)
                } else {
                    Log.w(
                        TAG,
                        "Unable to reparent $surfaceControlViewHost to $previewSurfaceView " +
                            "since its SurfacePackage is null."
                    )
                }
            }
        }

        // The lockscreen layer is attached independently of how the wallpaper branch ended. With
        // no lockscreen control, only the wallpaper is shown.
        lockscreenPreviewSurfaceControl.element?.let {
            val viewRootSurfaceControl =
                previewSurfaceView.rootSurfaceControl
            if (viewRootSurfaceControl == null) {
                Log.w(
                    TAG,
                    "Unable to reparent lockscreen preview SurfaceControl to " +
                        "$previewSurfaceView, since SurfaceView's rootSurfaceControl is null."
                )
            } else {
                val previewSurfaceControl = previewSurfaceView.surfaceControl
                val lockscreenPreviewViewHostSurfaceControl =
                    it.surfacePackage.surfaceControl
                if (previewSurfaceControl != null &&
                    previewSurfaceControl.isValid &&
                    lockscreenPreviewViewHostSurfaceControl.isValid
                ) {
                    viewRootSurfaceControl.applyTransactionOnDraw(
                        SurfaceControl.Transaction()
                            .reparent(
                                lockscreenPreviewViewHostSurfaceControl,
                                previewSurfaceControl
                            )
                            .setLayer(lockscreenPreviewViewHostSurfaceControl, 1)
                            .show(lockscreenPreviewViewHostSurfaceControl)
                    )
                }
            }
        }

        // isReady becomes true even when a reparent above was skipped or only logged. Only a
        // missing wallpaper control, which returns early, keeps it false.
        isReadyFlow.value = true
    }
}
