/*
 * A wallpaper category: its id and title, and, for a collection, its wallpapers.
 */
package com.android.wallpaper.picker.data.category

import com.android.wallpaper.picker.data.WallpaperModel

data class CollectionCategoryData(
    val wallpaperModels: List<WallpaperModel>,
    val isFeatured: Boolean = false,
) {
    val thumbAsset get() = wallpaperModels.firstOrNull()?.commonWallpaperData?.thumbAsset
    val isSingleWallpaperCategory get() = wallpaperModels.size == 1
}

data class CommonCategoryData(val collectionId: String, val title: String)

data class CategoryModel(
    val commonCategoryData: CommonCategoryData,
    val collectionCategoryData: CollectionCategoryData?,
)
