/*
 * The device screen's size and shape, which previews of the lock screen copy.
 */
package com.android.wallpaper.picker.lockscreen.ui.util

import android.graphics.Point
import android.view.RoundedCorner
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object PreviewScreenUtil {
    /** The screen's full size in pixels. */
    @Composable
    fun rememberScreenDimension(): Point {
        val context = LocalContext.current
        return remember(context) {
            val bounds = context.getSystemService(WindowManager::class.java)!!.maximumWindowMetrics.bounds
            Point(bounds.width(), bounds.height())
        }
    }

    /** The screen's width over its height, and its corner radius in percent of its width. */
    @Composable
    fun rememberScreenAspectRatioAndCornerRadiusPercent(): Pair<Float, Int> {
        val display = LocalView.current.display
        val size = rememberScreenDimension()
        return remember(display, size) {
            val radius = display?.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)?.radius ?: 0
            size.x.toFloat() / size.y to radius * 100 / size.x
        }
    }
}
