/*
 * Decides which wallpapers carry the "new" badge. The app receives no promotions, so no
 * wallpaper is promoted and none carries it.
 */
package com.android.wallpaper.picker.customization.data.content

import com.android.wallpaper.picker.data.WallpaperId
import javax.inject.Inject

class DefaultPromotionUtil @Inject constructor() {
    fun shouldShowNewBadge(wallpaperId: WallpaperId): Boolean = false
}
