/*
 * Checks that the discovery repository's first emission holds five templates, layout_set_101 to
 * layout_set_105. Each is paired with the device's wallpaper, which here is only the built-in one,
 * and the first template's clock is DIGITAL_CLOCK_FLEX.
 */
package com.android.wallpaper.picker.lockscreen.discovery.data.repository

import com.android.wallpaper.picker.category.data.repository.DefaultWallpaperCategoryRepository
import com.android.wallpaper.picker.category.domain.interactor.implementations.DefaultOnDeviceWallpapersInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LockscreenDiscoveryRepositoryTest {
    @Test
    fun everyTemplateGetsTheDevicesWallpaperInTurn() {
        val repository =
            LockscreenDiscoveryRepository().apply {
                onDeviceWallpapersInteractor =
                    DefaultOnDeviceWallpapersInteractor(DefaultWallpaperCategoryRepository(RuntimeEnvironment.getApplication()))
            }

        // first() takes the flow's first emission, and runBlocking waits for it on the test's
        // thread.
        val templates = runBlocking { repository.observeTemplates().first() }

        assertEquals((101..105).map { "layout_set_$it" }, templates.map { it.id })
        // The device has one wallpaper, its built-in one, which every template shares.
        val builtIn = DefaultWallpaperCategoryRepository.BUILT_IN_ID
        assertEquals(List(5) { builtIn }, templates.map { it.layoutSet.wallpaper.wallpaperId })
        // The template's wallpaper model must name the same id as its layout set. A null model
        // gives a null entry, and the comparison then fails.
        assertEquals(List(5) { builtIn }, templates.map { it.wallpaperModel?.commonWallpaperData?.id?.uniqueId })
        assertEquals(listOf("DIGITAL_CLOCK_FLEX"), templates.take(1).map { it.layoutSet.clock.clockId })
    }
}
