/*
 * Reads a screenshot stored as the key plus a .webp extension under the cache's disk directory,
 * decodes it as ARGB_8888 and puts it in the memory cache so later lookups by that key avoid the
 * disk.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import java.io.File

/**
 * Decodes a cached screenshot from disk and populates the memory cache.
 *
 * @param cacheKey The cache key used when the file was written.
 * @return The decoded [Bitmap], or null if no cached entry exists or decode fails.
 */
internal fun TemplatePreviewCache.decodeCachedScreenshot(cacheKey: String): Bitmap? {
  val cacheFile = File(diskCacheDir, "$cacheKey.webp")
  if (!cacheFile.exists()) return null
  return try {
    val options =
      BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 }
    val bitmap = BitmapFactory.decodeFile(cacheFile.absolutePath, options)
    // A null decode, such as from an unreadable file, returns null and leaves the memory cache
    // untouched.
    if (bitmap != null) memoryCache.put(cacheKey, bitmap)
    bitmap
  } catch (e: Exception) {
    Log.w(
      "TemplatePreviewCache",
      "Failed to decode cached preview screenshot for key=$cacheKey",
      e,
    )
    null
  }
}
