/*
 * Creates a staging SurfaceView for a Context, fixing its buffer size when the display size is
 * known and wiring a StagingSurfaceCallback with the ready listener, the view and the size. The
 * listener also runs at once when the surface is already valid.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene

import android.content.Context
import android.graphics.Point
import android.view.SurfaceView

/**
 * A factory that creates a [SurfaceView], fixes its size to [displaySize] when that size is known,
 * and registers a callback on its holder. If the surface is already valid, [onStagingSurfaceReady]
 * is invoked right away.
 *
 * @param displaySize The size of the device's display.
 * @param onStagingSurfaceReady The callback to invoke when the staging surface is ready.
 */
internal class StagingSurfaceFactory(
    private val displaySize: Point,
    private val onStagingSurfaceReady: (SurfaceView, Point) -> Unit,
) : (Context) -> SurfaceView {
    override fun invoke(context: Context): SurfaceView =
        SurfaceView(context).apply {
            // Only positive sizes are applied: (1080, 2400) fixes the buffer to 1080 by 2400,
            // while (0, 0) leaves the holder's default sizing.
            if (displaySize.x > 0 && displaySize.y > 0) {
                holder.setFixedSize(displaySize.x, displaySize.y)
            }
            holder.addCallback(
                StagingSurfaceCallback().also {
                    it.onStagingSurfaceReady = onStagingSurfaceReady
                    it.surfaceView = this@apply
                    it.displaySize = displaySize
                }
            )
            if (holder.surface.isValid) {
                onStagingSurfaceReady(this, displaySize)
            }
        }
}
