/*
 * Binds a source and a category model to a two-argument click handler. The result is a no-argument
 * Function0 that calls the handler with that same pair on every invocation.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

internal class SourceTileClickAction(
    private val onSourceClick: (
            WallpaperSource,
    com.android.wallpaper.picker.data.category.CategoryModel) -> Unit,
    private val source: WallpaperSource,
    private val model: com.android.wallpaper.picker.data.category.CategoryModel,
) : Function0<Unit> {
  override fun invoke() {
    onSourceClick.invoke(source, model)
  }
}
