package com.android.wallpaper.picker.lockscreen.ui

import android.app.KeyguardManager
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.android.systemui.keyguard.LockscreenCustomizationService
import com.android.wallpaper.R
import com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The README's start: the activity launched as the launcher does, its view tree and a PNG. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowInputViewRootImpl::class, ShadowInputTransferToken::class, ShadowSurfaceViewWithSurface::class])
class LockscreenCustomizationActivityTest {
    private val application = RuntimeEnvironment.getApplication()

    /** Loads the native graphics on the test's thread, before the app decodes in the background. */
    @Before
    fun loadNativeGraphics() {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    @Test
    fun launcherStartShowsTheCurrentLayoutSet() {
        // The system UI's service is the stand-in, bound under the app's own intent.
        val service = Robolectric.setupService(LockscreenCustomizationService::class.java)
        val serviceIntent =
            Intent("com.android.systemui.keyguard.LOCKSCREEN_CUSTOMIZATION").setPackage("com.android.systemui")
        shadowOf(application)
            .setComponentNameAndServiceForBindServiceForIntent(
                serviceIntent,
                ComponentName("com.android.systemui", LockscreenCustomizationService::class.java.name),
                service.onBind(serviceIntent),
            )
        // The device's lock screen wallpaper: a blue top half over a green bottom half.
        val wallpaper = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)
        Canvas(wallpaper).apply {
            drawColor(Color.BLUE)
            clipRect(0, 320, 360, 640)
            drawColor(Color.GREEN)
        }
        WallpaperManager.getInstance(application).setBitmap(wallpaper, null, true, WallpaperManager.FLAG_LOCK)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        val info = application.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        launch.component = ComponentName(info.packageName, info.name)
        val activity =
            Robolectric.buildActivity(LockscreenCustomizationActivity::class.java, launch).setup().get()
        val viewModel = ViewModelProvider(activity)[LockscreenCustomizationViewModel::class.java]
        // The layout sets are read on a background dispatcher.
        // The layout sets are read and the wallpaper decoded on background threads; once the first
        // preview is ready the screen moves on to the Gallery.
        repeat(100) {
            if ("Current Lock Screen" !in texts(activity)) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            }
        }

        val root = activity.window.decorView
        printTree(root, "")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/lockscreen-customization.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window saved to ${png.absolutePath}")

        assertTrue(
            activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
                is LockscreenCustomizationFragment
        )
        assertEquals("layout_set_0", viewModel.currentCarouselModel.value?.id)
        assertTrue(viewModel.isKeyguardDismissed.value)
        // One preview session for the current layout set and one for its neighbour, a recent one.
        assertEquals(2, service.openSessions.size)
        assertTrue("Current Lock Screen" in texts(activity))
    }

    @Test
    fun lockedKeyguardIsDismissedOnlyWhenTheUserSucceeds() {
        shadowOf(application).declareActionUnbindable("com.android.systemui.keyguard.LOCKSCREEN_CUSTOMIZATION")
        val keyguardManager = shadowOf(application.getSystemService(KeyguardManager::class.java))
        keyguardManager.setKeyguardLocked(true)
        val activity = Robolectric.buildActivity(LockscreenCustomizationActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[LockscreenCustomizationViewModel::class.java]
        assertFalse(viewModel.isKeyguardDismissed.value)

        keyguardManager.setKeyguardLocked(false)
        ShadowLooper.idleMainLooper()
        assertTrue(viewModel.isKeyguardDismissed.value)
    }

    /** The texts that the activity's Compose content shows. */
    private fun texts(activity: LockscreenCustomizationActivity): List<String> {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view is ViewRootForTest) {
                fun walk(node: SemanticsNode) {
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
                    node.children.forEach(::walk)
                }
                walk(view.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        return texts
    }

    private fun printTree(view: View, indent: String) {
        println("$indent${view.javaClass.simpleName} ${view.width}x${view.height}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTree(view.getChildAt(it), "$indent  ") }
    }
}
