package com.android.wallpaper.picker.lockscreen.ui

import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.android.wallpaper.R
import com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The README's start: the activity launched as the launcher does, its view tree and a PNG. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LockscreenCustomizationActivityTest {
    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun launcherStartShowsTheCurrentLayoutSet() {
        // No system UI here: the freeform layout service can't be bound.
        shadowOf(application).declareActionUnbindable("com.android.systemui.keyguard.LOCKSCREEN_CUSTOMIZATION")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        val info = application.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        launch.component = ComponentName(info.packageName, info.name)
        val activity =
            Robolectric.buildActivity(LockscreenCustomizationActivity::class.java, launch).setup().get()
        val viewModel = ViewModelProvider(activity)[LockscreenCustomizationViewModel::class.java]
        // The layout sets are read on a background dispatcher.
        repeat(50) {
            if (viewModel.currentCarouselModel.value == null) {
                Thread.sleep(100)
                ShadowLooper.idleMainLooper()
            }
        }
        ShadowLooper.idleMainLooper()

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

    private fun printTree(view: View, indent: String) {
        println("$indent${view.javaClass.simpleName} ${view.width}x${view.height}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTree(view.getChildAt(it), "$indent  ") }
    }
}
