/*
 * What a template card shows: its preview still being made, the finished preview, or the reason
 * it could not be made.
 */
package com.android.wallpaper.picker.lockscreen.discovery.ui.model

import android.graphics.Bitmap

sealed interface TemplatePreviewState {
    data object Loading : TemplatePreviewState

    data class Ready(val bitmap: Bitmap) : TemplatePreviewState

    data class Error(val message: String) : TemplatePreviewState
}
