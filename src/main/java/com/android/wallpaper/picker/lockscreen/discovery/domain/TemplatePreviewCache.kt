/*
 * Keeps the template preview screenshots: in memory, up to 16 MB of bitmaps, and on disk as WebP
 * files in the app's cache directory, so that a later visit finds them without rendering.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.util.LruCache
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Singleton
class TemplatePreviewCache @Inject constructor(@ApplicationContext val appContext: Context) {
    /** Where disk reads and writes run. */
    val bgDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Sized in kilobytes. */
    val memoryCache =
        object : LruCache<String, Bitmap>(MEMORY_CACHE_KB) {
            override fun sizeOf(key: String, value: Bitmap) = value.byteCount / 1024
        }

    val diskCacheDir: File by lazy { File(appContext.cacheDir, DISK_CACHE_DIR).apply { mkdirs() } }

    /** Keeps [bitmap] in memory and writes it to disk; call it off the main thread. */
    fun put(cacheKey: String, bitmap: Bitmap) {
        memoryCache.put(cacheKey, bitmap)
        try {
            File(diskCacheDir, "$cacheKey.webp").outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, it)
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to write preview screenshot for key=$cacheKey", e)
        }
    }

    /** The screenshot written under [cacheKey], which then stays in memory too; call it off the main thread. */
    fun loadFromDisk(cacheKey: String): Bitmap? = decodeCachedScreenshot(cacheKey)

    /** Forgets every screenshot, in memory and on disk. */
    fun clearAll() {
        memoryCache.evictAll()
        diskCacheDir.listFiles()?.forEach { it.delete() }
    }

    private companion object {
        const val TAG = "TemplatePreviewCache"
        const val MEMORY_CACHE_KB = 16384
        const val DISK_CACHE_DIR = "template_previews"
    }
}
