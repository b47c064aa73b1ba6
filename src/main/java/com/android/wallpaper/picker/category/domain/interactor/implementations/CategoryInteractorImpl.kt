/*
 * The wallpaper collections that the edit screen's wallpaper sheet offers: the ones that ship with
 * the app (res/values/collections.xml), read again on each reload.
 */
package com.android.wallpaper.picker.category.domain.interactor.implementations

import android.content.Context
import com.android.wallpaper.R
import com.android.wallpaper.asset.ResourceAsset
import com.android.wallpaper.picker.data.CommonWallpaperData
import com.android.wallpaper.picker.data.StaticWallpaperData
import com.android.wallpaper.picker.data.WallpaperId
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.data.category.CategoryModel
import com.android.wallpaper.picker.data.category.CollectionCategoryData
import com.android.wallpaper.picker.data.category.CommonCategoryData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Builds the wallpaper collections from three parallel resource arrays (ids, titles and one image
 * array per collection) matched by index. categories maps each value of the loads counter to a
 * fresh read, so every reloadCategories call re-reads the resources for active collectors.
 */
@Singleton
class CategoryInteractorImpl @Inject constructor(@ApplicationContext private val context: Context) {
    private val loads = MutableStateFlow(0)

    val categories: Flow<List<CategoryModel>> = loads.map { readCollections() }

    fun reloadCategories() {
        // Bumping the counter gives the StateFlow a new value, so map runs readCollections again;
        // assigning an equal value would emit nothing.
        loads.value++
    }

    private fun readCollections(): List<CategoryModel> {
        val resources = context.resources
        val ids = resources.getStringArray(R.array.wallpaper_collection_ids)
        val titles = resources.getStringArray(R.array.wallpaper_collection_titles)
        // Each entry of this typed array is the resource id of another array that lists one
        // collection's images.
        val wallpaperArrays = resources.obtainTypedArray(R.array.wallpaper_collection_wallpapers)
        try {
            return ids.mapIndexed { index, id ->
                val images = resources.obtainTypedArray(wallpaperArrays.getResourceId(index, 0))
                try {
                    // Ids join the collection id and the image position, so the third image of a
                    // collection with id "nature" becomes "nature_2"; reordering the images
                    // changes their ids.
                    val wallpapers =
                        (0 until images.length()).map { i ->
                            WallpaperModel.StaticWallpaperModel(
                                CommonWallpaperData(WallpaperId("${id}_$i")),
                                StaticWallpaperData(ResourceAsset(images.getResourceId(i, 0))),
                            )
                        }
                    CategoryModel(CommonCategoryData(id, titles[index]), CollectionCategoryData(wallpapers))
                } finally {
                    // Both typed arrays are recycled in finally blocks, so they are released even
                    // when a lookup throws.
                    images.recycle()
                }
            }
        } finally {
            wallpaperArrays.recycle()
        }
    }
}
