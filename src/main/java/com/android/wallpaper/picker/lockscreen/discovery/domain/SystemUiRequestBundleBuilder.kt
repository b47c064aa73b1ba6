/*
 * Assembles the Bundle that SystemUI gets for one lock screen preview render. It holds the staging
 * surface's host token, its display id when attached, a render size and a fixed clock id. The size
 * falls back to the staging SurfaceView's current size.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import android.graphics.Point
import android.os.Bundle
import android.view.SurfaceView

/** Builds the request bundle sent to SystemUI for the lock screen preview. */
class SystemUiRequestBundleBuilder(
  private val displaySize: Point,
  private val stagingSurfaceView: SurfaceView,
) {
  suspend fun build(): Bundle {
    // Fall back to the live staging surface size when the display size isn't positive.
    val renderWidth = if (displaySize.x > 0) displaySize.x else stagingSurfaceView.width
    val renderHeight = if (displaySize.y > 0) displaySize.y else stagingSurfaceView.height
    return Bundle().apply {
      putBinder("host_token", stagingSurfaceView.hostToken)
      // Pin SystemUI to the display the staging surface is on.
      stagingSurfaceView.display?.displayId?.let {
        putInt("display_id", it)
      }
      putInt("width", renderWidth)
      putInt("height", renderHeight)
      putString("clock_id", "DEFAULT")
    }
  }
}
