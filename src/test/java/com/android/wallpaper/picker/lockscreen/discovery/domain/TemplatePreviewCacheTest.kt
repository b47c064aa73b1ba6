/*
 * Tests the disk layer of the template screenshot cache. A 12 by 20 red bitmap put through one
 * cache is read from disk by a fresh cache, which then holds that same bitmap in memory, and
 * clearAll empties both layers. A file that is not an image reads as no screenshot and is not
 * added to memory.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import android.graphics.Bitmap
import android.graphics.Color
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplatePreviewCacheTest {
    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun screenshotOutlivesItsCacheOnDiskUntilCleared() {
        val screenshot = Bitmap.createBitmap(12, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        TemplatePreviewCache(application).put("key", screenshot)

        // A new cache, as on a later visit, has nothing in memory and reads the file.
        val later = TemplatePreviewCache(application)
        val read = later.loadFromDisk("key")!!
        assertEquals(12, read.width)
        assertEquals(Color.RED, read.getPixel(5, 10))
        assertSame(read, later.memoryCache.get("key"))

        later.clearAll()
        assertNull(later.memoryCache.get("key"))
        assertNull(later.loadFromDisk("key"))
    }

    @Test
    fun unreadableFileIsNoScreenshot() {
        val cache = TemplatePreviewCache(application)
        // Text in place of image bytes makes decoding fail.
        File(cache.diskCacheDir, "broken.webp").writeText("not an image")

        assertNull(cache.loadFromDisk("broken"))
        assertNull(cache.memoryCache.get("broken"))
    }
}
