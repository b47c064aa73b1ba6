/*
 * A wallpaper made from an image that the user picked, such as a photo.
 */
package com.android.wallpaper.model

import android.net.Uri

data class ImageWallpaperInfo(val uri: Uri)
