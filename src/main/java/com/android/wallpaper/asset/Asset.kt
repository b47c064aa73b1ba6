/*
 * An image that a wallpaper is drawn from: the wallpapers set in the system's WallpaperManager,
 * its built-in one, the app's own images, and pictures that content Uris point at.
 */
package com.android.wallpaper.asset

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap

abstract class Asset {
    abstract fun decodeBitmap(context: Context): Bitmap?

    /** The image at an eighth of its size, for a placeholder while the preview loads. */
    fun getLowResBitmap(context: Context): Bitmap? =
        decodeBitmap(context)?.let {
            Bitmap.createScaledBitmap(it, maxOf(1, it.width / 8), maxOf(1, it.height / 8), true)
        }
}

/** The wallpaper set on the screens that [which] names (WallpaperManager.FLAG_SYSTEM or FLAG_LOCK). */
class CurrentWallpaperAsset(private val which: Int) : Asset() {
    override fun decodeBitmap(context: Context): Bitmap? =
        WallpaperManager.getInstance(context).getWallpaperFile(which)?.use {
            BitmapFactory.decodeFileDescriptor(it.fileDescriptor)
        }
}

/** The device's built-in wallpaper. */
class BuiltInWallpaperAsset : Asset() {
    override fun decodeBitmap(context: Context): Bitmap? =
        WallpaperManager.getInstance(context).getBuiltInDrawable()?.toBitmap()
}

/** An image among the app's resources, such as a wallpaper of a collection that ships with it. */
class ResourceAsset(private val resId: Int) : Asset() {
    override fun decodeBitmap(context: Context): Bitmap? =
        BitmapFactory.decodeResource(context.resources, resId)
}

/** An image that a content Uri points at, such as a photo the user picked. */
class UriAsset(private val uri: Uri) : Asset() {
    override fun decodeBitmap(context: Context): Bitmap? =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
}
