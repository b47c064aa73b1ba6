/*
 * Hosts a Compose screen in a fragment and routes its events into LockscreenDiscoveryViewModel.
 * onCreateView builds a ComposeView that reads one flag through a Hilt entry point to pick the
 * ripple configuration, then collects the view model's UI state and renders
 * LockscreenDiscoveryScreen. The screen's callbacks write view model state directly: pointer
 * position, display size, the staging SurfaceView reference and the screenshot pipeline job. Each
 * surface report decides whether to start the sequential screenshot pipeline, based on whether the
 * surface changed, whether any preview is still loading and whether a pipeline is already running.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.InsetFocusRingThemeConfiguration
import androidx.compose.material3.LocalRippleThemeConfiguration
import androidx.compose.material3.RippleDefaults
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.android.compose.theme.PlatformTheme
import com.android.wallpaper.config.BaseFlags
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplatePreviewState
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenDiscoveryScreen
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenDiscoveryViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.components.SingletonComponent
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Fragment that hosts the lockscreen discovery Compose surface.
 *
 * This fragment is responsible for:
 * - Creating and configuring a ComposeView in onCreateView().
 * - Wiring the Compose UI to LockscreenDiscoveryViewModel.
 * - Handling back navigation and screenshot retry actions initiated from the UI.
 * - Forwarding SurfaceView reports to the screenshot capture pipeline.
 */
@AndroidEntryPoint(Fragment::class)
class LockscreenDiscoveryFragment : Hilt_LockscreenDiscoveryFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the state and any running pipeline job survive a
     * configuration change that recreates the ComposeView.
     */
    private val viewModel: LockscreenDiscoveryViewModel by viewModels()

    /** Gives access to the app-wide flags from the singleton component. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FlagsEntryPoint {
        // Read through EntryPoints.get inside the composition rather than by field injection.
        fun flags(): BaseFlags
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PlatformTheme {
                    // remember runs the entry point lookup once for this composition instead of on
                    // every recomposition.
                    val isUsingOnePaneExpansionTargetConfig =
                        remember {
                            EntryPoints.get(
                                    requireContext().applicationContext,
                                    FlagsEntryPoint::class.java,
                                )
                                .flags()
                                .isUsingOnePaneExpansionTargetConfig()
                        }
                    // When the flag is off, the current ripple configuration is provided again, so
                    // the inherited value stays unchanged.
                    CompositionLocalProvider(
                        LocalRippleThemeConfiguration provides
                            if (isUsingOnePaneExpansionTargetConfig)
                                RippleDefaults.InsetFocusRingThemeConfiguration
                            else
                                LocalRippleThemeConfiguration.current
                    ) {

                        // Collection stops while the lifecycle is below STARTED and resumes later,
                        // so uiState may briefly hold the last value seen.
                        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                        LockscreenDiscoveryScreen(
                            uiState = uiState,
                            onBackClick = {
                                if (parentFragmentManager.backStackEntryCount > 0) {
                                    // Pops the parent manager's top entry when one exists;
                                    // otherwise the activity's back dispatcher handles it.
                                    parentFragmentManager.popBackStack()
                                } else {
                                    // If the fragment is detached, activity is null and the back
                                    // click does nothing.
                                    activity?.onBackPressedDispatcher?.onBackPressed()
                                }
                            },
                            onRetryScreenshots = {
                                // Cancel existing pipeline to ensure a clean restart
                                viewModel.screenshotPipelineJob?.cancel()
                                viewModel.viewModelScope.launch {
                                    // Launched in viewModelScope, so the refresh keeps running
                                    // even if this composition leaves.
                                    viewModel.refreshAllScreenshots()
                                }
                            },
                            onPointerPositionChanged = { newPos ->
                                viewModel._uiState.update {
                                    // update applies the copy atomically, so a concurrent change
                                    // to other fields of the state is not lost.
                                    it.copy(pointerPosition = newPos)
                                }
                            },
                            onPointerReleased = {
                                viewModel._uiState.update { it.copy(pointerPosition = null) }
                            },
                            onReportScreen = { surfaceView, displaySize ->
                                if (displaySize.x > 0 && displaySize.y > 0) {
                                    // A size with a zero or negative side is ignored: a report of
                                    // (0, 2400) keeps the previous currentDisplaySize.
                                    viewModel.currentDisplaySize = displaySize
                                }

                                val oldSurfaceView = viewModel.stagingSurfaceViewRef?.get()
                                viewModel.stagingSurfaceViewRef = WeakReference(surfaceView)

                                val atLeastOneThumbnailIsLoading =
                                    viewModel.templateCards.any {
                                        // Evaluated before the old reference is compared, and used
                                        // only when the same surface is reported again.
                                        it.previewState is TemplatePreviewState.Loading
                                    }

                                if (viewModel.domainTemplates.isNotEmpty()) {
                                    // The same surface was reported again: only restart the
                                    // pipeline when a preview is still loading and no pipeline
                                    // is currently running.
                                    if (oldSurfaceView == surfaceView) {
                                        // Same surface and every preview already finished: nothing
                                        // is left to capture.
                                        if (!atLeastOneThumbnailIsLoading) {
                                            return@LockscreenDiscoveryScreen
                                        }
                                        // Same surface with a job still active: starting another
                                        // pipeline would run it alongside the current one.
                                        if (viewModel.screenshotPipelineJob?.isActive == true) {
                                            return@LockscreenDiscoveryScreen
                                        }
                                    }
                                    // Reached for a new surface, including when the old reference
                                    // was null or cleared, or for the same surface with a loading
                                    // preview and no active job; with no domain templates nothing
                                    // is started.
                                    viewModel.startSequentialScreenshotPipeline(false)
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}
