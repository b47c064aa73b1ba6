/*
 * Builds one SceneKey for each scene identity, each with a fixed string name. The scene callbacks
 * pass these keys to setTargetScene to switch scenes.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import com.android.compose.animation.scene.SceneKey

object LockscreenCustomizationFragmentScenes {
    val Full = SceneKey(LockscreenCustomizationFragmentSceneIdentity.Full, "FullScene")

    val Gallery = SceneKey(LockscreenCustomizationFragmentSceneIdentity.Gallery, "GalleryScene")

    val Edit = SceneKey(LockscreenCustomizationFragmentSceneIdentity.Edit, "EditScene")

    val WallpaperEdit =
        SceneKey(LockscreenCustomizationFragmentSceneIdentity.WallpaperEdit, "WallpaperEditScene")
}
