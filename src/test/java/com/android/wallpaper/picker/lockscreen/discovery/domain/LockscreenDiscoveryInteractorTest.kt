/*
 * Tests failure paths of rendering a template's screenshot. The first test wires the interactor to
 * the real repository, a cache and a generator that cannot reach the system UI. It takes the first
 * template without its wallpaper and expects a 320 by 470 render to fail and leave the memory
 * cache empty. The second test starts a layer capture on the surface package of a fresh view host
 * and cancels it while it waits. It then checks that the line after the capture never ran, so the
 * cancellation ends the caller instead of the capture returning normally.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.IBinder
import android.view.Display
import android.view.SurfaceControlViewHost
import com.android.wallpaper.picker.category.data.repository.DefaultWallpaperCategoryRepository
import com.android.wallpaper.picker.category.domain.interactor.implementations.DefaultOnDeviceWallpapersInteractor
import com.android.wallpaper.picker.lockscreen.discovery.data.repository.LockscreenDiscoveryRepository
import com.android.wallpaper.picker.lockscreen.discovery.data.repository.StubThemePackDiscoveryRepository
import com.android.wallpaper.picker.lockscreen.discovery.domain.TemplatePreviewScreenshotGenerator.RemoteLockscreenSurface
import com.android.wallpaper.picker.lockscreen.ui.ShadowInputTransferToken
import com.android.wallpaper.picker.lockscreen.ui.ShadowInputViewRootImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowInputViewRootImpl::class, ShadowInputTransferToken::class])
class LockscreenDiscoveryInteractorTest {
    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun templateWithNothingToShowFailsAndIsNotCached() {
        // No system UI answers: its service can't be bound and no preview provider is installed.
        shadowOf(application).declareActionUnbindable("com.android.systemui.keyguard.LOCKSCREEN_CUSTOMIZATION")
        val repository =
            LockscreenDiscoveryRepository().apply {
                onDeviceWallpapersInteractor =
                    DefaultOnDeviceWallpapersInteractor(DefaultWallpaperCategoryRepository(application))
            }
        val cache = TemplatePreviewCache(application)
        val generator =
            TemplatePreviewScreenshotGenerator().apply {
                appContext = application
                renderMutex = Mutex()
                previewCache = cache
                bgDispatcher = Dispatchers.IO
                // The test's thread is the main thread, blocked while the render runs.
                mainDispatcher = Dispatchers.Unconfined
                surfaceLayerCapturer = TemplateSurfaceLayerCapturer().apply { appContext = application }
            }
        val interactor = LockscreenDiscoveryInteractor(repository, StubThemePackDiscoveryRepository(), cache, generator)
        // A template without a wallpaper.
        val template = runBlocking { interactor.templates.first().first() }.copy(wallpaperModel = null)

        val result = runBlocking { interactor.renderAndCacheScreenshot(template, Point(320, 470), null, false) }

        assertTrue(result.isFailure)
        // A failed render must leave no cached entry, so the next request renders again.
        assertEquals(0, cache.memoryCache.size())
    }

    @Test
    fun cancelledLayerCaptureIsPassedOnNotTakenForAMissingLayer() {
        val generator = TemplatePreviewScreenshotGenerator().apply { surfaceLayerCapturer = TemplateSurfaceLayerCapturer() }
        val display = application.getSystemService(DisplayManager::class.java)!!.getDisplay(Display.DEFAULT_DISPLAY)
        val surface =
            RemoteLockscreenSurface(SurfaceControlViewHost(application, display, null as IBinder?).surfacePackage!!, null)
        var continued = false

        runBlocking {
            val capture = launch {
                generator.captureLockscreenLayer(surface, null, Point(10, 10), Point(10, 10))
                continued = true
            }
            // Cancelled while the capture waits for the system UI's render.
            delay(10)
            // cancelAndJoin waits for the capture to end, so continued is final when it is read
            // after runBlocking.
            capture.cancelAndJoin()
        }

        assertFalse(continued)
    }
}
