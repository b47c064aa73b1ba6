/*
 * Where the wallpaper sheet takes wallpapers from: the user's photos, or a collection that ships
 * with the app, named by its id's string resource.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import androidx.annotation.StringRes
import com.android.wallpaper.R

enum class WallpaperSource(@StringRes val labelRes: Int, @StringRes val collectionIdRes: Int?) {
    MY_PHOTOS(R.string.wallpaper_source_my_photos, null),
    LANDSCAPES(R.string.wallpaper_source_landscapes, R.string.collection_id_landscapes),
    ABSTRACT(R.string.wallpaper_source_abstract, R.string.collection_id_abstract),
}
