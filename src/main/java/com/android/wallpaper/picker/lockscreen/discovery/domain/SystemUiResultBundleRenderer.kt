/*
 * Turns renderPreview's callback into a suspend call. render passes the request bundle to the
 * generator's lockScreenPreviewUtils and suspends, cancellably, on a continuation stored in a
 * fresh RenderCallback.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import android.os.Bundle
import kotlinx.coroutines.suspendCancellableCoroutine

/** Sends the request bundle to SystemUI and awaits its result bundle. */
class SystemUiResultBundleRenderer(
  private val generator: TemplatePreviewScreenshotGenerator,
  private val requestBundle: Bundle,
) {
  suspend fun render(): Bundle? = suspendCancellableCoroutine { cont ->
    val callback = RenderCallback()
    callback.continuation = cont
    generator.lockScreenPreviewUtils.renderPreview(requestBundle, callback)
  }
}
