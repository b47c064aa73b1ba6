/*
 * The wallpaper categories that come with the device: the system's, holding its built-in
 * wallpaper, and the on-device one, which this device does not have.
 */
package com.android.wallpaper.picker.category.data.repository

import android.app.WallpaperManager
import android.content.Context
import com.android.wallpaper.asset.BuiltInWallpaperAsset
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Supplies the wallpaper categories that come with the device. systemCategories is a cold flow: on
 * each collection it asks WallpaperManager for the built-in drawable and emits one list holding a
 * single System category. onDeviceCategory emits null once.
 */
@Singleton
class DefaultWallpaperCategoryRepository
@Inject
constructor(@ApplicationContext private val context: Context) {
    val systemCategories: Flow<List<CategoryModel>> = flow {
        // The drawable is fetched only to test whether a built-in wallpaper exists; the model's
        // BuiltInWallpaperAsset fetches it again when it is decoded.
        val builtIn = WallpaperManager.getInstance(context).getBuiltInDrawable()
        // listOfNotNull keeps the System category even without a built-in drawable; its wallpaper
        // list is then empty, and the category is still emitted.
        val wallpapers =
            listOfNotNull(
                builtIn?.let {
                    WallpaperModel.StaticWallpaperModel(
                        CommonWallpaperData(WallpaperId(BUILT_IN_ID)),
                        StaticWallpaperData(BuiltInWallpaperAsset()),
                    )
                }
            )
        emit(listOf(CategoryModel(CommonCategoryData(SYSTEM_ID, "System"), CollectionCategoryData(wallpapers))))
    }

    val onDeviceCategory: Flow<CategoryModel?> = flowOf(null)

    companion object {
        const val BUILT_IN_ID = "built_in"
        const val SYSTEM_ID = "system"
    }
}
