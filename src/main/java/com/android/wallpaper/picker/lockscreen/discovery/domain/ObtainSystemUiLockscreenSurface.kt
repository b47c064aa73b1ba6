/*
 * Turns the callback-based lock screen preview renderer into a suspending call that returns the
 * delivered result bundle, which may be null.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import android.os.Bundle
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks the lock screen preview utils to render a preview and suspends until the result bundle
 * is delivered.
 */
suspend fun TemplatePreviewScreenshotGenerator.obtainSystemUiLockscreenSurface(
    systemRequest: Bundle
): Bundle? {
    return suspendCancellableCoroutine { continuation ->
        lockScreenPreviewUtils.renderPreview(systemRequest) { resultBundle ->
            if (continuation.isActive) {
                continuation.resume(resultBundle)
            }
        }
    }
}
