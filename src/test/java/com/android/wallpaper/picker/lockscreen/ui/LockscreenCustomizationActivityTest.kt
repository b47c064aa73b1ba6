package com.android.wallpaper.picker.lockscreen.ui

import android.app.Activity
import android.app.KeyguardManager
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.graphics.Point
import android.view.SurfaceView
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplatePreviewState
import com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenDiscoveryFragment
import com.android.wallpaper.picker.lockscreen.ui.scene.StagingSurfaceCallback
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenDiscoveryViewModel
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.android.systemui.keyguard.LockscreenCustomizationService
import com.android.wallpaper.R
import com.android.wallpaper.picker.category.data.repository.DefaultWallpaperCategoryRepository
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenWallpaperEditViewModel
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The README's start: the activity launched as the launcher does, its view tree and a PNG. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowInputViewRootImpl::class, ShadowInputTransferToken::class, ShadowSurfaceViewWithSurface::class, ShadowRecordingViewHost::class])
class LockscreenCustomizationActivityTest {
    private val application = RuntimeEnvironment.getApplication()

    /**
     * Loads the native graphics on the test's thread, as the app's background decode from a file
     * descriptor would: their first use from a background thread aborts the JVM.
     */
    @Before
    fun loadNativeGraphics() {
        ShadowRecordingViewHost.views.clear()
        val file = File.createTempFile("pixel", ".png")
        file.outputStream().use {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use {
            BitmapFactory.decodeFileDescriptor(it.fileDescriptor)
        }
    }

    private lateinit var service: LockscreenCustomizationService
    private var started: ActivityController<LockscreenCustomizationActivity>? = null

    /** Destroying the activity unbinds the service, which a later start binds again. */
    @After
    fun destroy() {
        started?.destroy()
    }

    /** Starts the app as the launcher does, with the stand-in system UI, until it shows the Gallery. */
    private fun startToGallery(): LockscreenCustomizationActivity {
        // The system UI's service is the stand-in, bound under the app's own intent.
        service = Robolectric.setupService(LockscreenCustomizationService::class.java)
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
            Robolectric.buildActivity(LockscreenCustomizationActivity::class.java, launch)
                .also { started = it }
                .setup()
                .get()
        // The layout sets are read and the wallpaper decoded on background threads; once the first
        // preview is ready the screen moves on to the Gallery.
        settleUntil(activity, "Current Lock Screen")
        return activity
    }

    private fun settleUntil(activity: LockscreenCustomizationActivity, text: String, count: Int = 1) {
        // Up to 15 seconds: a cold JVM loads and decodes slowly.
        repeat(300) {
            if (texts(activity).count { it == text } >= count) return
            settle(1)
        }
    }

    private fun settle(steps: Int = 20) {
        repeat(steps) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun launcherStartShowsTheGalleryThatOpensEditAndExitsToTheLockScreen() {
        val activity = startToGallery()
        val viewModel = ViewModelProvider(activity)[LockscreenCustomizationViewModel::class.java]

        val root = activity.window.decorView
        printTree(root, "")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).also(root::draw).also { compositeCurrentPreview(activity, it) }
        val png = File("target/lockscreen-customization.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window saved to ${png.absolutePath}")

        assertTrue(
            activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
                is LockscreenCustomizationFragment
        )
        assertEquals("layout_set_0", viewModel.currentCarouselModel.value?.id)
        // The system UI drew the preview from the current set's layout.
        assertEquals(viewModel.currentCarouselModel.value?.freeformLayoutInfo, service.requestedLayouts.first())
        assertTrue(viewModel.isKeyguardDismissed.value)
        // One preview session for the current layout set and one for its neighbour, a recent one.
        assertEquals(2, service.openSessions.size)
        assertTrue("Current Lock Screen" in texts(activity))

        // Swiping to the recent set hands its wallpaper to the edit view model; swiping back
        // returns to the current one.
        val previewRepository = ViewModelProvider(activity)[LockscreenWallpaperEditViewModel::class.java].wallpaperPreviewRepository
        nodes(activity).first { it.config.getOrNull(SemanticsActions.PageRight) != null }
            .config[SemanticsActions.PageRight].action!!.invoke()
        settleUntil(activity, "Recently Used")
        assertEquals(DefaultWallpaperCategoryRepository.BUILT_IN_ID, previewRepository.wallpaperModel.value?.commonWallpaperData?.id?.uniqueId)
        nodes(activity).first { it.config.getOrNull(SemanticsActions.PageLeft) != null }
            .config[SemanticsActions.PageLeft].action!!.invoke()
        settleUntil(activity, "Current Lock Screen")
        assertEquals("lock_1", previewRepository.wallpaperModel.value?.commonWallpaperData?.id?.uniqueId)

        // The Gallery's customize button opens discovery, with a preview of every template and
        // every theme pack. Back returns; a second visit shows the cached previews.
        click(activity, "Customize Layout")
        settleUntil(activity, "Theme Pack 1")
        val discoveryViewModel = discoveryViewModel(activity)
        val previews = settlePreviews(discoveryViewModel)
        assertEquals((101..105).map { "layout_set_$it" }, discoveryViewModel.templateCards.map { it.id })
        // Each preview shows the template's lock screen as the system UI draws it.
        assertTrue(previews.all { bitmap -> (0 until bitmap.width).any { bitmap.getPixel(it, bitmap.height / 4) != 0 } })
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }[1]
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        settleUntil(activity, "Theme Pack 3")
        assertTrue(texts(activity).containsAll(listOf("Theme Pack 2", "Theme Pack 3")))
        checkPipelineStartRule(activity, discoveryViewModel)
        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil(activity, "Current Lock Screen")
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is LockscreenCustomizationFragment)
        click(activity, "Customize Layout")
        settleUntil(activity, "Theme Pack 1")
        val cached = settlePreviews(discoveryViewModel(activity))
        cached.zip(settlePreviews(discoveryViewModel)).forEach { (second, rebuilt) -> assertSame(rebuilt, second) }
        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil(activity, "Current Lock Screen")

        // The Gallery's buttons: one opens Edit, back returns, apply exits to the lock screen.
        click(activity, "Delete")
        settleUntil(activity, "Set as wallpaper")
        // Edit: the wallpaper option's tile and its sheet of sources.
        assertTrue(texts(activity).containsAll(listOf("Wallpaper", "Reposition", "My photos", "Landscapes", "See all")))
        // The source tiles are wider than the sheet, whose row scrolls sideways to reach them all.
        assertTrue(
            nodes(activity).any { node ->
                (node.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange)?.maxValue?.invoke() ?: 0f) > 0f &&
                    subtree(node).any { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "See all" } == true }
            }
        )

        // A collection's wallpaper replaces the preview's; back closes the collection.
        click(activity, "Landscapes")
        settleUntil(activity, "Landscapes", count = 2)
        clickNth(activity, "Landscapes", 1)
        settle()
        assertEquals("landscapes_1", previewRepository.wallpaperModel.value?.commonWallpaperData?.id?.uniqueId)
        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil(activity, "My photos")

        // Closing the photo picker without a choice changes nothing; a picked photo replaces it.
        click(activity, "My photos")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        settle()
        assertEquals("landscapes_1", previewRepository.wallpaperModel.value?.commonWallpaperData?.id?.uniqueId)
        click(activity, "My photos")
        val pickIntent = shadowOf(activity).nextStartedActivityForResult
        val photo = File.createTempFile("photo", ".png")
        photo.outputStream().use {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(activity).receiveResult(pickIntent.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        settle()
        assertEquals(Uri.fromFile(photo).toString(), previewRepository.wallpaperModel.value?.commonWallpaperData?.id?.uniqueId)

        // Reposition opens WallpaperEdit. The photo's view, drawn as a device draws its own
        // surface, moves when dragged; reset restores the crop shown on entering, done keeps
        // another and returns to Edit, whose preview still shows it.
        val photoView = ShadowRecordingViewHost.views.filterIsInstance<SubsamplingScaleImageView>().last()
        val initialCrop = shownCrop(photoView)
        click(activity, "Reposition")
        settleUntil(activity, "Drag or pinch to reposition")
        // The touch reaches the screen, whose hint goes, and the wallpaper's own surface.
        drag(-100f, activity.window.decorView, photoView)
        settle(1)
        assertFalse("Drag or pinch to reposition" in texts(activity))
        val movedCrop = shownCrop(photoView)
        assertTrue(movedCrop.left > initialCrop.left)
        click(activity, "Reset")
        settle()
        assertSameCrop(initialCrop, shownCrop(photoView))
        drag(-60f, photoView)
        val keptCrop = shownCrop(photoView)
        assertNotEquals(initialCrop, keptCrop)
        click(activity, "Done")
        settleUntil(activity, "Set as wallpaper")
        val croppedPhoto = previewRepository.wallpaperModel.value as WallpaperModel.StaticWallpaperModel
        assertEquals(keptCrop, croppedPhoto.staticWallpaperData.cropHints!!.values.single())
        assertSameCrop(keptCrop, shownCrop(photoView))

        // Back from WallpaperEdit returns to Edit without applying a new crop.
        click(activity, "Reposition")
        settleUntil(activity, "Drag or pinch to reposition")
        drag(80f, photoView)
        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil(activity, "Set as wallpaper")
        assertSameCrop(keptCrop, shownCrop(photoView))
        assertEquals(croppedPhoto, previewRepository.wallpaperModel.value)

        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil(activity, "Apply")
        assertTrue("Current Lock Screen" in texts(activity))

        click(activity, "Apply")
        settle()
        assertTrue(service.keyguardShown)
        assertTrue(activity.pendingFinishOnStop)

        // Destroyed, the activity closes every preview session that the system UI opened.
        started!!.destroy()
        started = null
        assertTrue(service.openSessions.isEmpty())
    }

    private fun discoveryViewModel(activity: LockscreenCustomizationActivity) =
        ViewModelProvider(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as LockscreenDiscoveryFragment)[
            LockscreenDiscoveryViewModel::class.java]

    /**
     * Reports the staging surface as the device does when it changes: the pipeline starts again
     * only for a new surface, or for the same one while previews are left and none is running.
     */
    private fun checkPipelineStartRule(activity: LockscreenCustomizationActivity, viewModel: LockscreenDiscoveryViewModel) {
        val surfaceView = viewModel.stagingSurfaceViewRef!!.get()!!
        fun report(view: SurfaceView = surfaceView) =
            (surfaceView.holder as FakeSurfaceHolder).callbacks.forEach {
                (it as? StagingSurfaceCallback)?.onStagingSurfaceReady?.invoke(view, Point(viewModel.currentDisplaySize))
            }
        // Every preview finished: nothing is left to capture.
        val finished = viewModel.screenshotPipelineJob
        report()
        assertSame(finished, viewModel.screenshotPipelineJob)
        // Rebuilding starts over; while it runs, the same surface does not start another.
        click(activity, "Rebuild Cache")
        val rebuilding = viewModel.screenshotPipelineJob!!
        assertTrue(rebuilding.isActive && viewModel.templateCards.all { it.previewState is TemplatePreviewState.Loading })
        report()
        assertSame(rebuilding, viewModel.screenshotPipelineJob)
        // Stopped with previews still loading, it starts again; a new surface always starts over.
        rebuilding.cancel()
        report()
        val restarted = viewModel.screenshotPipelineJob!!
        assertNotSame(rebuilding, restarted)
        report(SurfaceView(activity))
        assertNotSame(restarted, viewModel.screenshotPipelineJob)
        settlePreviews(viewModel)
    }

    /** Settles until every template's preview is done; all are previewed. */
    private fun settlePreviews(viewModel: LockscreenDiscoveryViewModel): List<Bitmap> {
        repeat(300) {
            if (viewModel.templateCards.isNotEmpty() && viewModel.templateCards.none { it.previewState is TemplatePreviewState.Loading }) {
                return viewModel.templateCards.map { (it.previewState as TemplatePreviewState.Ready).bitmap }
            }
            settle(1)
        }
        error("Previews still loading: ${viewModel.templateCards}")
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

    /**
     * Draws what the device composites where the current preview shows: the wallpaper's view,
     * then the system UI's layer. The current set is bound first.
     */
    private fun compositeCurrentPreview(activity: LockscreenCustomizationActivity, canvas: Canvas) {
        val bounds =
            nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("layout_set_0") }
                .boundsInWindow
        val hosted = ShadowRecordingViewHost.views
        for (layer in listOf(hosted.first { it is SubsamplingScaleImageView }, hosted.first { it !is SubsamplingScaleImageView })) {
            canvas.save()
            canvas.translate(bounds.left, bounds.top)
            canvas.scale(bounds.width / layer.width, bounds.height / layer.height)
            canvas.clipRect(0, 0, layer.width, layer.height)
            layer.draw(canvas)
            canvas.restore()
        }
    }

    /** The part of the image that [view] shows once drawn, as a device draws a view host. */
    private fun shownCrop(view: SubsamplingScaleImageView): Rect {
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        return Rect().also(view::visibleFileRect)
    }

    /** Crops equal but for the pixel that rounding a scale may take off an edge. */
    private fun assertSameCrop(expected: Rect, actual: Rect) {
        val edges = listOf(expected.left - actual.left, expected.top - actual.top, expected.right - actual.right, expected.bottom - actual.bottom)
        assertTrue("$expected, shown $actual", edges.all { it in -1..1 })
    }

    /** Drags across the middle of [views] sideways by [dx] pixels, slowly enough not to fling. */
    private fun drag(dx: Float, vararg views: View) {
        val events =
            listOf(0L to MotionEvent.ACTION_DOWN) + (1..4).map { it * 100L to MotionEvent.ACTION_MOVE } +
                listOf(1000L to MotionEvent.ACTION_MOVE, 1100L to MotionEvent.ACTION_UP)
        events.forEachIndexed { index, (time, action) ->
            for (view in views) {
                val x = view.width / 2f + dx * minOf(index, 4) / 4
                MotionEvent.obtain(0L, time, action, x, view.height / 2f, 0).also(view::dispatchTouchEvent).recycle()
            }
        }
    }

    /** The activity's Compose semantics nodes. */
    private fun nodes(activity: LockscreenCustomizationActivity): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(view: View) {
            if (view is ViewRootForTest) {
                // Lazy rows compose their items when laid out; drawing runs a layout still pending.
                if (view.hasPendingMeasureOrLayout) view.view.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
                fun walk(node: SemanticsNode) {
                    nodes += node
                    node.children.forEach(::walk)
                }
                walk(view.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        return nodes
    }

    /** [node] and every node below it. */
    private fun subtree(node: SemanticsNode): Sequence<SemanticsNode> =
        generateSequence(listOf(node)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten()

    /** The texts that the activity's Compose content shows. */
    private fun texts(activity: LockscreenCustomizationActivity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the [index]th clickable node that holds [text] or describes itself so. */
    private fun clickNth(activity: LockscreenCustomizationActivity, text: String, index: Int) {
        val node =
            nodes(activity).filter { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    subtree(node).any { child ->
                        child.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                            child.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
                    }
            }[index]
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun click(activity: LockscreenCustomizationActivity, text: String) = clickNth(activity, text, 0)

    private fun printTree(view: View, indent: String) {
        println("$indent${view.javaClass.simpleName} ${view.width}x${view.height}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTree(view.getChildAt(it), "$indent  ") }
    }
}
