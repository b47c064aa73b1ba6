/*
 * Opens a wallpaper preview for editing the wallpaper of a lockscreen carousel item. The model is
 * read when invoked, and then a coroutine waits for the fragment's view before building the
 * intent. A live wallpaper gets a live preview intent, and anything else gets a static one. If
 * neither builder returns an intent, a fallback intent is used, so a launch is always attempted.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EditWallpaperLauncher(
    private val model: LockscreenCarouselModel,
    private val scope: CoroutineScope,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val fragment: LockscreenCustomizationFragment,
) : () -> Unit {
    override fun invoke() {
        // The model is read here, outside the coroutine, so the launched work uses the value from
        // the moment of invocation.
        val wallpaperModel = model.wallpaperModel
        scope.launch {
            // The block runs with the fragment as receiver, which is how the unqualified intent
            // helpers below are resolved.
            fragment.doOnViewCreated {
                val previewActivityIntent: Intent? =
                    if (wallpaperModel is WallpaperModel.LiveWallpaperModel) {
                        // The flag is false, so the intent treats this live wallpaper as not the
                        // current one.
                        this.getCurrentLiveWallpaperPreviewIntent(
                            wallpaperModel.liveWallpaperData,
                            isCurrentWallpaper = false,
                        )
                    } else {
                        this.getCurrentStaticWallpaperPreviewIntent()
                    }
                // The null case of either builder falls back here, so the value passed to launch
                // is never null.
                val previewIntent =
                    previewActivityIntent ?: getLockscreenStaticPreviewExceptionIntent()

                previewIntent.let { launcher.launch(it) }
            }
        }
    }
}
