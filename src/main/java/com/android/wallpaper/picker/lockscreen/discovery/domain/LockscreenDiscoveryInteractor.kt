/*
 * Exposes one suspending call for getting a template preview screenshot: it hands the template,
 * display size, optional live surface and live-screenshot preference straight to the screenshot
 * generator and returns that generator's Result unchanged. Any cache lookup, rendering or failure
 * handling happens inside the generator, so callers see whatever success or failure it reports.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import android.graphics.Point
import android.view.SurfaceView

import com.android.wallpaper.picker.lockscreen.discovery.data.model.LockscreenTemplateModel
import com.android.wallpaper.picker.lockscreen.discovery.data.repository.LockscreenDiscoveryRepository

import javax.inject.Inject

/**
 * Domain-level interactor that orchestrates screenshot caching workflows
 * by delegating to [TemplatePreviewScreenshotGenerator].
 */
class LockscreenDiscoveryInteractor
@Inject
constructor(
    /** Repository for template data. */
    private val repository: LockscreenDiscoveryRepository,
    /** Cache for preview screenshots. */
    private val previewCache: TemplatePreviewCache,
    /** Generates screenshots or loads them from cache. */
    private val screenshotGenerator: TemplatePreviewScreenshotGenerator,
) {

  /**
   * Returns a cached screenshot of [template] or generates a new one.
   *
   * @param template The template to render a screenshot for.
   * @param displaySize The target display dimensions in pixels.
   * @param surfaceView The live [SurfaceView] from the clock container.
   * @param preferLiveScreenshot Passed through to the screenshot generator.
   * @return A [Result] wrapping the generated [Bitmap].
   */
  suspend fun renderAndCacheScreenshot(
      template: LockscreenTemplateModel,
      displaySize: Point,
      surfaceView: SurfaceView?,
      preferLiveScreenshot: Boolean,
  ): Result<android.graphics.Bitmap> {
    // Nothing is checked, retried or stored at this level; a null surfaceView reaches the
    // generator as null.
    return screenshotGenerator.getOrGenerateScreenshot(
      template = template,
      displaySize = displaySize,
      surfaceView = surfaceView,
      preferLiveScreenshot = preferLiveScreenshot,
    )
  }
}
