/*
 * The surfaces that a lockscreen preview is built from: the wallpaper, drawn by a live wallpaper
 * engine or by a view host that shows a static image, and the lockscreen layer that the freeform
 * layout service draws.
 */
package com.android.wallpaper.picker.lockscreen.ui.util

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.IBinder
import android.service.wallpaper.IWallpaperEngine
import android.util.Log
import android.view.Display
import android.view.SurfaceControl
import android.view.SurfaceControlViewHost
import android.view.SurfaceControlViewHost.SurfacePackage
import android.view.View
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.preview.ui.util.FullResImageViewUtil
import com.android.wallpaper.util.wallpaperconnection.LiveWallpaperConnectionUtils
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LockscreenPreviewBinderUtil {
    private const val TAG = "LockscreenPreviewBinderUtil"

    sealed class WallpaperSurfaceControl {
        abstract fun release()

        class Live(
            val liveWallpaperSurfaceControl: SurfaceControl,
            val forceSingleEngine: Boolean,
            val displaySize: Point,
            val engineDisplaySize: Point,
        ) : WallpaperSurfaceControl() {
            override fun release() = liveWallpaperSurfaceControl.release()
        }

        class Static(
            val staticWallpaperSurfaceControlViewHost: SurfaceControlViewHost,
            val scaleImageView: SubsamplingScaleImageView,
            val rawWallpaperSize: Point,
            val displaySize: Point,
            val scaleImageViewSize: Point,
            val isRtl: Boolean,
        ) : WallpaperSurfaceControl() {
            override fun release() = staticWallpaperSurfaceControlViewHost.release()

            /**
             * Scales and centres the image so that [cropHint] fills the view; without one it
             * fills the view from its start edge. The min and max scale, the default scale and
             * the center are all computed together from the raw wallpaper size, display size,
             * view size, crop hint and RTL flag.
             */
            fun setCropHint(cropHint: Rect?) {
                val scaleAndCenter =
                    FullResImageViewUtil.getScaleAndCenterF(
                        rawWallpaperSize,
                        displaySize,
                        scaleImageViewSize,
                        cropHint,
                        isRtl,
                    )
                scaleImageView.minScale = scaleAndCenter.minScale
                // The view's own maximum follows the screen's density and may be below the scale
                // that fills the display.
                scaleImageView.maxScale = scaleAndCenter.maxScale
                scaleImageView.setScaleAndCenter(scaleAndCenter.defaultScale, scaleAndCenter.center)
            }
        }
    }

    class LockscreenPreviewSurfaceControl(val surfacePackage: SurfacePackage)

    /**
     * Shows the wallpaper's image, filling [displaySize], in a view host on [display], placed as
     * the crop hint saved for that size gives.
     */
    suspend fun renderStaticWallpaperPreview(
        context: Context,
        wallpaperModel: WallpaperModel.StaticWallpaperModel,
        displaySize: Point,
        display: Display,
        inputToken: IBinder,
    ): WallpaperSurfaceControl.Static? {
        val bitmap =
            withContext(Dispatchers.IO) { wallpaperModel.staticWallpaperData.asset.decodeBitmap(context) }
                ?: return null
        val scaleImageView =
            SubsamplingScaleImageView(context).apply {
                setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                setImage(ImageSource.bitmap(bitmap))
            }
        val host = SurfaceControlViewHost(context, display, inputToken)
        host.setView(scaleImageView, displaySize.x, displaySize.y)
        return WallpaperSurfaceControl.Static(
                staticWallpaperSurfaceControlViewHost = host,
                scaleImageView = scaleImageView,
                rawWallpaperSize = Point(bitmap.width, bitmap.height),
                displaySize = displaySize,
                scaleImageViewSize = displaySize,
                isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL,
            )
            .apply { setCropHint(wallpaperModel.staticWallpaperData.cropHints?.get(displaySize)) }
    }

    /**
     * Live wallpaper engines are not connected yet: the layout sets hold static wallpapers only, so
     * this logs and gives no surface.
     */
    fun renderLiveWallpaperPreview(
        wallpaperModel: WallpaperModel.LiveWallpaperModel,
        displaySize: Point,
        engineDisplaySize: Point,
        windowToken: IBinder,
        displayId: Int,
        liveWallpaperConnectionUtils: LiveWallpaperConnectionUtils,
        onEngineAttached: (IWallpaperEngine) -> Unit,
    ): WallpaperSurfaceControl.Live? {
        Log.w(TAG, "No engine connection for ${wallpaperModel.commonWallpaperData.id.uniqueId}")
        return null
    }
}
