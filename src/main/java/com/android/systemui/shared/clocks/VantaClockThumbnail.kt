/*
 * Draws the picker preview of the Vanta clock as a fixed 10 over 09 with a bar between them, with
 * every size and position taken from its bounds.
 */
package com.android.systemui.shared.clocks

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

internal class VantaClockThumbnail(private val accent: Int) : Drawable() {
    private val paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.create("sans-serif-thin", Typeface.NORMAL)
            textAlign = Paint.Align.CENTER
        }

    override fun draw(canvas: Canvas) {
        val r = bounds
        val cx = r.exactCenterX()
        // At the intrinsic 144 by 144, the text is 60.48 px, the hours baseline sits at y 66.24,
        // the bar spans x 43.2 to 83.52 and y 74.88 to 77.04, and the minutes baseline is at y
        // 132.48.
        paint.textSize = r.height() * 0.42f
        canvas.drawColor(0xFF000000.toInt())
        paint.color = Color.WHITE
        canvas.drawText("10", cx, r.top + r.height() * 0.46f, paint)
        paint.color = accent
        canvas.drawRect(
            cx - r.width() * 0.20f,
            r.top + r.height() * 0.52f,
            cx + r.width() * 0.08f,
            r.top + r.height() * 0.535f,
            paint,
        )
        // The paint still holds the accent here, so the minutes are drawn in the accent color
        // while the hours stay white.
        canvas.drawText("09", cx, r.top + r.height() * 0.92f, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getIntrinsicWidth() = 144

    override fun getIntrinsicHeight() = 144

    /**
     * Reported opaque because draw fills the canvas with opaque black before anything else.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.OPAQUE
}
