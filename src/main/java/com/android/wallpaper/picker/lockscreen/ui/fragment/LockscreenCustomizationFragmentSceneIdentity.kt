/*
 * Lists the distinct identities that the fragment's scene keys wrap.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

enum class LockscreenCustomizationFragmentSceneIdentity {
    Full,
    Gallery,
    Edit,
    WallpaperEdit,
}
