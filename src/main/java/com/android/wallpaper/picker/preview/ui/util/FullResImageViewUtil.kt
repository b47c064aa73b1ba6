/*
 * Works out how a full-resolution wallpaper image fills a view: the smallest scale that covers
 * the view, the largest allowed, the scale that shows a crop hint, and the center to show.
 */
package com.android.wallpaper.picker.preview.ui.util

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

object FullResImageViewUtil {
    private const val MAX_ZOOM = 8f

    /** The part of the image that [view] shows, in image pixels. */
    fun getCropRect(view: SubsamplingScaleImageView): Rect = Rect().also { view.visibleFileRect(it) }

    class ScaleAndCenter(val minScale: Float, val maxScale: Float, val defaultScale: Float, val center: PointF)

    /**
     * With a [cropHint] the crop fills the view and is centered; without one the image fills the
     * view from its start edge (the right one when [isRtl]), centered vertically. [displaySize]
     * bounds the zoom: the image may grow until one display pixel spans [MAX_ZOOM] image pixels.
     */
    fun getScaleAndCenterF(
        rawWallpaperSize: Point,
        displaySize: Point,
        viewSize: Point,
        cropHint: Rect?,
        isRtl: Boolean,
    ): ScaleAndCenter {
        val minScale =
            maxOf(
                viewSize.x.toFloat() / rawWallpaperSize.x,
                viewSize.y.toFloat() / rawWallpaperSize.y,
            )
        val maxScale = maxOf(minScale, MAX_ZOOM * viewSize.x / displaySize.x)
        if (cropHint != null && !cropHint.isEmpty) {
            val scale =
                maxOf(viewSize.x.toFloat() / cropHint.width(), viewSize.y.toFloat() / cropHint.height())
                    .coerceIn(minScale, maxScale)
            return ScaleAndCenter(minScale, maxScale, scale, PointF(cropHint.exactCenterX(), cropHint.exactCenterY()))
        }
        val halfVisibleWidth = viewSize.x / minScale / 2
        val centerX = if (isRtl) rawWallpaperSize.x - halfVisibleWidth else halfVisibleWidth
        return ScaleAndCenter(minScale, maxScale, minScale, PointF(centerX, rawWallpaperSize.y / 2f))
    }
}
