/*
 * Disconnects all live wallpaper connections through the fragment's connection utilities.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

/** Stops all current live wallpaper connections */
suspend fun onDestroyJob(fragment: LockscreenCustomizationFragment) {
    fragment.liveWallpaperConnectionUtils.disconnectAll()
}
