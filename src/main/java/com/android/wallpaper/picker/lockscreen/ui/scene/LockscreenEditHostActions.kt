/*
 * Groups the editor's selection, preview-wallpaper and callback state references so that sheets
 * and carousel items can read and update them.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.android.wallpaper.picker.customization.ui.util.CustomizationOptionUtil.CustomizationOption

/**
 * Every lateinit field must be assigned before it is read; LockscreenEditScene assigns all six
 * while creating the holder.
 */
class LockscreenEditHostActions {
    lateinit var currentPreviewWallpaperState: State<Any?>
    lateinit var hasUserSelectionState: MutableState<Boolean>
    lateinit var currentSelectedOptionState: State<CustomizationOption?>
    lateinit var userSelectedOptionState: MutableState<CustomizationOption?>
    lateinit var currentUpdatePreviewWallpaperState: State<(Any?) -> Unit>
    lateinit var currentOnOpenWallpaperEditState: State<() -> Unit>
}
