/* One card of the templates carousel: the template's id and the state of its preview. */
package com.android.wallpaper.picker.lockscreen.discovery.ui.model

data class TemplateCardUiModel(val id: String, val previewState: TemplatePreviewState)
