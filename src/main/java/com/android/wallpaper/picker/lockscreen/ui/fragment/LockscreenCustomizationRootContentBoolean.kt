/*
 * A suspending identity over a Boolean: the live-wallpaper flag comes back exactly as passed.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

/** Returns the given value unchanged. */
internal class LockscreenCustomizationRootContentBoolean : suspend (Boolean) -> Boolean {
  override suspend operator fun invoke(isLiveWallpaper: Boolean): Boolean {
    return isLiveWallpaper
  }
}
