/*
 * Hands the freeform layout service binding to its binder, passing the generator's application
 * context.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import com.android.wallpaper.picker.lockscreen.ui.binder.FreeformLayoutServiceBinder

/** Binds the freeform layout service with the generator's application context. */
internal fun TemplatePreviewScreenshotGenerator.bindFreeformLayoutService() {
    FreeformLayoutServiceBinder.bind(appContext)
}
