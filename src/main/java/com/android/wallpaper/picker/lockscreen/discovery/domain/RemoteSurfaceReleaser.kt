/*
 * release clears the child SurfacePackage attached to the staging SurfaceView, detaching
 * SystemUI's remote content.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import android.view.SurfaceView

/** Releases the staging [SurfaceView]'s remote SurfacePackage. */
class RemoteSurfaceReleaser(private val stagingSurfaceView: SurfaceView) {
  suspend fun release() {
    stagingSurfaceView.clearChildSurfacePackage()
  }
}
