/*
 * Hosts a Compose lockscreen customization screen in a Fragment. onCreateView builds a ComposeView
 * whose root composable reads carousel state from an activity-scoped view model and uses the
 * pager's current page to pick the selected carousel model, whose wallpaper it passes to
 * updateWallpaperModel. A preview job may start once and is handed a snapshot map; the later
 * effects and the scene content read that same map, keyed by carousel model id, and it is cleared
 * when the composable leaves. When the activity is finishing, onDestroy launches onDestroyJob on
 * the injected main scope. The companion suspends a caller until a view is attached to a window.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.compose.animation.scene.SceneKey
import com.android.compose.animation.scene.SceneTransitionLayout
import com.android.compose.animation.scene.rememberMutableSceneTransitionLayoutState
import com.android.compose.animation.scene.transitions
import com.android.customization.module.logging.ThemesUserEventLoggerImpl
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.di.modules.MainDispatcher
import com.android.wallpaper.picker.lockscreen.ui.binder.FreeformLayoutServiceBinder
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.util.PreviewScreenUtil
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenWallpaperEditViewModel
import com.android.wallpaper.util.converter.DefaultWallpaperModelFactory
import com.android.wallpaper.util.wallpaperconnection.LiveWallpaperConnectionUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@AndroidEntryPoint(Fragment::class)
class LockscreenCustomizationFragment : Hilt_LockscreenCustomizationFragment() {

    @Inject lateinit var logger: ThemesUserEventLoggerImpl
    /**
     * Injected coroutine scope on the main dispatcher; onDestroy launches its cleanup here instead
     * of in the composable's scope, which is gone by then.
     */
    @Inject @MainDispatcher lateinit var mainScope: CoroutineScope
    @Inject lateinit var liveWallpaperConnectionUtils: LiveWallpaperConnectionUtils
    @Inject lateinit var defaultWallpaperModelFactory: DefaultWallpaperModelFactory

    /**
     * Both view models are scoped to the activity, so other fragments of that activity share the
     * same instances and they outlive recreation of this fragment.
     */
    private val lockscreenCustomizationViewModel by activityViewModels<LockscreenCustomizationViewModel>()
    val wallpaperEditViewModel by activityViewModels<LockscreenWallpaperEditViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent { LockscreenCustomizationRootContent(lockscreenCustomizationViewModel) }
        }
    }

    override fun onDestroy() {
        // A null activity counts as not finishing, and a destroy caused by recreation, with the
        // activity still alive, skips the cleanup.
        if (activity?.isFinishing == true) {
            mainScope.launch { onDestroyJob(this@LockscreenCustomizationFragment) }
        }
        super.onDestroy()
    }

    @Composable
    fun LockscreenCustomizationRootContent(model: LockscreenCustomizationViewModel) {
        val initialCarouselModel by model.currentCarouselModel.collectAsStateWithLifecycle()
        val carouselModels by model.carouselModels.collectAsStateWithLifecycle()
        val initialPage by model.initialPage.collectAsStateWithLifecycle()
        // Nothing below runs or is shown until the view model has a current carousel model; a null
        // value ends this composition early.
        val initialCarouselModelValue = initialCarouselModel ?: return
        // A missing initial page falls back to page 1.
        val initialPageValue = initialPage ?: 1
        val context = LocalContext.current
        val view = LocalView.current
        val screenDimension = PreviewScreenUtil.rememberScreenDimension()
        // The initial page, the active set's index, is always a page: with an initial page of 1
        // and 4 models there are 4 pages, while with 3 and an empty list there are still 4.
        val pagerState =
            rememberPagerState(
                initialPage = initialPageValue,
                pageCount = { maxOf(initialPageValue + 1, carouselModels.size) },
            )

        // Recomputed whenever the page, the list or the initial model changes; a page past the end
        // of the list, or an element that is not a LockscreenCarouselModel, falls back to the
        // initial model.
        val selectedCarouselModel =
            remember(pagerState.currentPage, carouselModels, initialCarouselModelValue) {
                mutableStateOf(
                    carouselModels.getOrNull(pagerState.currentPage) as? LockscreenCarouselModel
                        ?: initialCarouselModelValue,
                )
            }
        // A separately writable copy of the selection, reset to the selection's value each time
        // that value changes.
        val snapshotSelectedCarouselModel =
            remember(selectedCarouselModel.value) {
                mutableStateOf(selectedCarouselModel.value)
            }
        val selectedWallpaper: WallpaperModel? = snapshotSelectedCarouselModel.value?.wallpaperModel

        // Restarts each time the selected wallpaper changes, cancelling a call still running for
        // the previous one.
        LaunchedEffect(selectedWallpaper) {
            updateWallpaperModel(wallpaperModel = selectedWallpaper, fragment = this@LockscreenCustomizationFragment)
        }

        // Progress is held here and handed down with a setter lambda, so the scene content can
        // change it.
        var progress by remember { mutableStateOf<Progress?>(null) }
        val scope = rememberCoroutineScope()
        // Keyless remember: the map and job are created once for this composition, and whether a
        // preview job starts is decided only by the surface package present at that moment.
        // UNDISPATCHED runs the job at once inside this block until its first suspension.
        val (previewBindings, initialPreviewJob) =
            remember {
                val bindings = SnapshotStateMap<Any, Any>()
                val job =
                    if (model.currentLockscreenSurfacePackage != null) {
                        scope.launch(start = CoroutineStart.UNDISPATCHED) {
                            lockscreenPreviewJob(
                                fragment = this@LockscreenCustomizationFragment,
                                view = view,
                                context = context,
                                initialCarouselModel = initialCarouselModelValue,
                                screenDimension = screenDimension,
                                previewBindings = bindings,
                                scope = scope,
                                model = model,
                            )
                        }
                    } else {
                        null
                    }
                bindings to job
            }
        val isFreeformServiceBound by FreeformLayoutServiceBinder.isBound.collectAsStateWithLifecycle()
        val hasTransitionedFromFull = remember { mutableStateOf(false) }
        // Photo picker launcher; its result is handled by the callback from
        // lockscreenMediaResult().
        val galleryLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            onResult = lockscreenMediaResult()
        )

        // Relaunches, cancelling the previous run, whenever the page, initial page, model list,
        // screen size or freeform service binding changes. hasTransitionedFromFull is passed by
        // value and is not a key, so a change to it alone does not relaunch this.
        LaunchedEffect(
            pagerState.currentPage,
            initialPageValue,
            carouselModels,
            screenDimension,
            isFreeformServiceBound,
        ) {
            bindCarouselPreviews(
                initialPreviewJob = initialPreviewJob,
                fragment = this@LockscreenCustomizationFragment,
                view = view,
                context = context,
                initialCarouselModel = initialCarouselModelValue,
                previewBindings = previewBindings,
                model = model,
                screenDimension = screenDimension,
                scope = scope,
                isServiceBound = isFreeformServiceBound,
                hasTransitionedFromFull = hasTransitionedFromFull.value,
                pagerState = pagerState,
                carouselModels = carouselModels,
            )
        }

        // Empties the shared map when this composable leaves composition, so no entries outlive
        // it.
        DisposableEffect(Unit) { onDispose { previewBindings.clear() } }

        // Transition layout
        val layoutState =
            rememberMutableSceneTransitionLayoutState(
                initialScene = Scenes.Full,
                transitions = transitions { lockscreenTransitions() },
            )

        // Reading a SnapshotStateMap during composition makes this recompose when the entry for
        // the initial model is added, replaced or removed; it is null until one exists.
        val initialBinding = previewBindings[initialCarouselModelValue.id]

        // Runs again each time that map entry changes, including when it first appears.
        LaunchedEffect(initialBinding) {
            transitionToGalleryWhenReady(
                initialBinding = initialBinding,
                model = model,
                layoutState = layoutState,
                hasTransitionedFromFull = hasTransitionedFromFull,
            )
        }

        // The layout starts in Scenes.Full and animates between scenes using the transitions
        // defined above.
        SceneTransitionLayout(
            state = layoutState,
            modifier = Modifier.fillMaxSize(),
        ) {
            lockscreenSceneContent(
                previewBindings = previewBindings,
                pagerState = pagerState,
                scope = scope,
                layoutState = layoutState,
                fragment = this@LockscreenCustomizationFragment,
                carouselModels = carouselModels,
                selectedCarouselModel = selectedCarouselModel,
                model = model,
                snapshotSelectedCarouselModel = snapshotSelectedCarouselModel,
                screenDimension = screenDimension,
                progress = progress,
                onProgressChange = { progress = it },
                context = context,
                launcher = galleryLauncher,
            )
        }
    }

    /**
     * One SceneKey for each scene identity, each with a fixed string name. The scene callbacks
     * pass these keys to setTargetScene to switch scenes.
     */
    object Scenes {
        val Full = SceneKey(LockscreenCustomizationFragmentSceneIdentity.Full, "FullScene")

        val Gallery = SceneKey(LockscreenCustomizationFragmentSceneIdentity.Gallery, "GalleryScene")

        val Edit = SceneKey(LockscreenCustomizationFragmentSceneIdentity.Edit, "EditScene")

        val WallpaperEdit =
            SceneKey(LockscreenCustomizationFragmentSceneIdentity.WallpaperEdit, "WallpaperEditScene")
    }

    companion object {
        val LOCKSCREEN_PREVIEW_DELAY = 250.milliseconds

        /**
         * Returns at once if the view is already attached; otherwise suspends until an attach
         * resumes it or a detach cancels it. The listener is removed on every path, including when
         * the caller itself is cancelled.
         */
        suspend fun waitRootViewAttachedToWindow(rootView: View) {
            if (rootView.isAttachedToWindow) return
            suspendCancellableCoroutine<Unit> { cont ->
                val listener =
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            rootView.removeOnAttachStateChangeListener(this)
                            // Guards against completing a continuation that has already finished.
                            if (!cont.isCompleted) {
                                cont.resume(Unit)
                            }
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            rootView.removeOnAttachStateChangeListener(this)
                            if (!cont.isCompleted) {
                                // Cancelling makes the suspended caller throw
                                // CancellationException instead of returning.
                                cont.cancel()
                            }
                        }
                    }
                rootView.addOnAttachStateChangeListener(listener)
                // Removes the listener if the caller is cancelled before either callback fires, so
                // it is not left on the view.
                cont.invokeOnCancellation { rootView.removeOnAttachStateChangeListener(listener) }
            }
        }
    }
}
