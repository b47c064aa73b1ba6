/*
 * An item of the gallery's carousel: the entry that creates a new layout set, or a layout set.
 */
package com.android.wallpaper.picker.lockscreen.ui.model

sealed class GalleryCarouselModel

data object CreateNewCarouselModel : GalleryCarouselModel()
