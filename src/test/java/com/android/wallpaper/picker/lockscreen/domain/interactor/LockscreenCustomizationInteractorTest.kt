/*
 * Tests which layout sets the lockscreen customization interactor reports. The repository is built
 * over a wallpaper client, the category repository and a broadcast dispatcher, all running
 * unconfined. The current set, layout_set_0, is active and carries the home wallpaper's id until a
 * lock wallpaper is set, and then the lock wallpaper's id. The recent sets hold one inactive set,
 * layout_set_1, with the built-in wallpaper.
 */
package com.android.wallpaper.picker.lockscreen.domain.interactor

import android.app.WallpaperManager
import android.graphics.Bitmap
import com.android.wallpaper.picker.broadcast.BroadcastDispatcher
import com.android.wallpaper.picker.category.data.repository.DefaultWallpaperCategoryRepository
import com.android.wallpaper.picker.customization.data.content.WallpaperClientImpl
import com.android.wallpaper.picker.lockscreen.data.repository.LockscreenCustomizationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LockscreenCustomizationInteractorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val interactor =
        LockscreenCustomizationInteractor(
            LockscreenCustomizationRepository(
                WallpaperClientImpl(context),
                DefaultWallpaperCategoryRepository(context),
                BroadcastDispatcher(context),
                Dispatchers.Unconfined,
                CoroutineScope(Dispatchers.Unconfined),
            )
        )

    /**
     * Each call collects the flow again, so a call made after setBitmap reads what the flow emits
     * at that time.
     */
    private fun currentId() = runBlocking { interactor.currentLayoutSet.first() }.wallpaperModel.commonWallpaperData.id.uniqueId

    @Test
    fun currentLayoutSetFollowsTheLockWallpaper() {
        val wallpaperManager = WallpaperManager.getInstance(context)
        val homeId = wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM)
        val current = runBlocking { interactor.currentLayoutSet.first() }
        assertEquals("layout_set_0", current.id)
        assertTrue(current.isActive)
        assertEquals("home_$homeId", currentId())

        // A 4 by 4 bitmap set with FLAG_LOCK, with no crop hint and backup allowed, gives the lock
        // screen its own wallpaper and id.
        wallpaperManager.setBitmap(
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null, true, WallpaperManager.FLAG_LOCK)
        val lockId = wallpaperManager.getWallpaperId(WallpaperManager.FLAG_LOCK)
        assertEquals("lock_$lockId", currentId())
    }

    @Test
    fun recentLayoutSetsHoldTheOtherWallpapers() {
        val recent = runBlocking { interactor.recentLayouts.first() }
        assertTrue(recent.none { it.isActive })
        assertEquals(listOf("layout_set_1"), recent.map { it.id })
        assertEquals(
            listOf(DefaultWallpaperCategoryRepository.BUILT_IN_ID),
            recent.map { it.wallpaperModel.commonWallpaperData.id.uniqueId },
        )
    }
}
