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
import com.android.wallpaper.picker.category.ui.viewmodel.TileViewModel
import com.android.wallpaper.picker.data.category.CategoryModel
import com.android.wallpaper.picker.lockscreen.discovery.data.model.ThemePackModel
import com.android.wallpaper.picker.lockscreen.discovery.data.repository.LockscreenDiscoveryRepository
import com.android.wallpaper.picker.lockscreen.discovery.data.repository.StubThemePackDiscoveryRepository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Domain-level interactor that orchestrates screenshot caching workflows
 * by delegating to [TemplatePreviewScreenshotGenerator].
 */
class LockscreenDiscoveryInteractor
@Inject
constructor(
    /** Repository for template data. */
    private val repository: LockscreenDiscoveryRepository,
    /** Source of the theme packs. */
    private val themePackRepository: StubThemePackDiscoveryRepository,
    /** Cache for preview screenshots. */
    val previewCache: TemplatePreviewCache,
    /** Generates screenshots or loads them from cache. */
    private val screenshotGenerator: TemplatePreviewScreenshotGenerator,
) {

  /** The templates, rebuilt whenever the device's wallpapers change. */
  val templates: Flow<List<LockscreenTemplateModel>> = repository.observeTemplates()

  fun getThemePacks(): Flow<List<ThemePackModel>> = themePackRepository.themePacks

  // No app on this device offers creative or live-effect categories, and the app has no
  // placeholder tiles of its own, so the wallpaper studio section stays empty.
  fun getWallpaperStudioCategories(): Flow<List<CategoryModel>> = flowOf(emptyList())

  fun getLiveWallpaperStudioCollectionCategories(): Flow<List<CategoryModel>> = flowOf(emptyList())

  fun getPlaceholderWallpaperStudioTiles(): Flow<List<TileViewModel>> = flowOf(emptyList())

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
    // A render that produced neither layer fails like any other render.
    return screenshotGenerator
      .getOrGenerateScreenshot(template, displaySize, surfaceView, preferLiveScreenshot)
      .mapCatching { checkNotNull(it) { "Nothing to show for template ${template.id}" } }
  }
}
