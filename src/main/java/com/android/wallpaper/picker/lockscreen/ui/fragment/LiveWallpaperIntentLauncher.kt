/*
 * Adds the selected carousel item's live wallpaper description, if it has one, to an outgoing
 * intent and starts that intent through an activity result launcher.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel

class LiveWallpaperIntentLauncher(
    private val model: LockscreenCarouselModel,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        val liveWallpaperModel = model.wallpaperModel
        // Only live wallpapers carry a description; for any other model the intent is launched
        // unchanged.
        if (liveWallpaperModel
                is
                com
                    .android
                    .wallpaper
                    .picker
                    .data
                    .WallpaperModel
                    .LiveWallpaperModel
        ) {
            // The caller's intent object itself is modified, so the extra stays on it after this
            // call.
            intent.putExtra(
                "wallpaper_description_content_handling",
                liveWallpaperModel.liveWallpaperData.description,
            )
        }
        // Only a missing target activity is caught and logged; any other exception from launch
        // reaches the caller.
        try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("LockscreenCustomizationFragment", "Requested activity not found: $intent", e)
        }
    }
}
