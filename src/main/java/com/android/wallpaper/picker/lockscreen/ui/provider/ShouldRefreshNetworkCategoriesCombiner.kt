/*
 * Reports true exactly when its two inputs differ: (true, false) gives true, while (true, true) or
 * (false, false) gives false.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

/**
 * Combiner for [WallpaperCustomizationOptionProvider.shouldRefreshNetworkCategories]: a refresh is
 * needed when the two latest values differ.
 */
class ShouldRefreshNetworkCategoriesCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(isUpstreamRefreshing: Boolean, shouldRefresh: Boolean): Boolean {
        return isUpstreamRefreshing != shouldRefresh
    }
}
