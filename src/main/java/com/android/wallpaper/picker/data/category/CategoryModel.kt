/*
 * A wallpaper category; a collection category holds its wallpapers.
 */
package com.android.wallpaper.picker.data.category

import com.android.wallpaper.picker.data.WallpaperModel

data class CollectionCategoryData(val wallpaperModels: List<WallpaperModel>)

data class CategoryModel(val collectionCategoryData: CollectionCategoryData?)
