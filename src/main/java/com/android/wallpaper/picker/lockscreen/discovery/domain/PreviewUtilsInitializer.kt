/*
 * Supplies the lockscreen PreviewUtils on demand: as a function object, each invoke builds a new
 * instance from the generator's application context and the lockscreen preview provider authority
 * string.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import com.android.wallpaper.R
import com.android.wallpaper.util.PreviewUtils

/**
 * Builds the [PreviewUtils] instance used for the lockscreen preview, resolved against the
 * lockscreen preview provider authority.
 */
internal class PreviewUtilsInitializer(
    private val generator: TemplatePreviewScreenshotGenerator,
) : () -> PreviewUtils {
    /**
     * Nothing is cached here, so a caller that needs one shared instance must keep the returned
     * value.
     */
    override fun invoke(): PreviewUtils =
        PreviewUtils(
            generator.appContext,
            null,
            generator.appContext.getString(
                R.string.lock_screen_preview_provider_authority,
            ),
        )
}
