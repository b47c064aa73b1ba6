/*
 * Adds a suspending fragment extension that hands a wallpaper and its editor launcher to the
 * extended wallpaper effects helper, together with the fragment's live wallpaper connection
 * utilities.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.util.ExtendedWallpaperEffectsUtils

/** Starts extended wallpaper effects for the given wallpaper */
suspend fun LockscreenCustomizationFragment.startWallpaperEffects(
    wallpaperModel: WallpaperModel,
    wallpaperEditorLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
) {
    // The application context is taken from the given context, and the last argument is passed as
    // null.
    ExtendedWallpaperEffectsUtils.startExtendedWallpaperEffects2(
        wallpaperModel,
        wallpaperEditorLauncher,
        context.applicationContext,
        liveWallpaperConnectionUtils,
        null,
    )
}
