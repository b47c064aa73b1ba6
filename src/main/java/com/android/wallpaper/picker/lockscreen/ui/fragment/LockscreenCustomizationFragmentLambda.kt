/*
 * Builds the fragment's Compose content as three nested layers that all use this class. The id 0
 * instance wraps its child in PlatformTheme, the id 1 instance provides a ripple configuration,
 * and the id 2 instance draws the root content from the view model. Each layer creates the next
 * instance, copies its fragment and model into it, and passes it through rememberComposableLambda,
 * so both lateinit fields must be set before invoke runs. Any other id calls the root content
 * directly with refreshed changed flags.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.material3.LocalRippleThemeConfiguration
import androidx.compose.material3.RippleDefaults
import androidx.compose.material3.RippleThemeConfiguration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import com.android.compose.theme.PlatformTheme
import com.android.customization.picker.DaggerCustomizationPickerApplication_HiltComponents_SingletonC.SingletonCImpl
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel
import dagger.hilt.EntryPoints

/**
 * Compose content of the fragment's view. [id] selects the layer: 0 wraps in the platform theme,
 * 1 provides the ripple configuration, 2 draws the root content and any other value restarts it.
 */
class LockscreenCustomizationFragmentLambda(val id: Byte) : Function2<Composer, Int, Unit> {
    /**
     * Used in layer 1 to reach the application context and in layer 2 to call the root content;
     * layer 0 only copies it down.
     */
    lateinit var fragment: LockscreenCustomizationFragment
    /**
     * Carried unchanged from layer to layer until the root content receives it.
     */
    lateinit var model: LockscreenCustomizationViewModel

    override fun invoke(composer: Composer, changed: Int) {
        when (id.toInt()) {
            0 -> {
                // The first argument is false only when changed and 3 equals 2. For example,
                // changed = 2 lets the composer skip to the group end at 42, while changed = 0 or
                // 1 forces the body to run.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-594049677, changed, -1, "com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.onCreateView.<anonymous>.<anonymous> (LockscreenCustomizationFragment.kt:126)")
                    }
                    // A new layer-1 instance is made on each run of this branch, and its fields
                    // must be filled before rememberComposableLambda receives it.
                    val themedContent = LockscreenCustomizationFragmentLambda(1)
                    themedContent.fragment = fragment
                    themedContent.model = model
                    PlatformTheme(false, rememberComposableLambda(1762583017, true, themedContent, composer, 54), composer, 48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1762583017, changed, -1, "com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (LockscreenCustomizationFragment.kt:127)")
                    }
                    // The first run at this position sees Composer.Empty, fetches the flags
                    // provider and stores true. Later runs reuse the stored value, so the
                    // entry-point lookup happens once.
                    var useInsetFocusRing = composer.rememberedValue()
                    if (useInsetFocusRing == Composer.Empty) {
                        // The flags provider is fetched once; the inset focus ring is then always used.
                        EntryPoints.get(fragment.requireContext().applicationContext, SingletonCImpl::class.java)
                            .provideFlagsProvider
                            .get()
                        useInsetFocusRing = true
                        composer.updateRememberedValue(useInsetFocusRing)
                    }
                    val rippleConfig: RippleThemeConfiguration
                    // With the stored true, the inset focus ring configuration is chosen. Each
                    // branch opens its own replace group, so the composer can tell the two paths
                    // apart.
                    if (useInsetFocusRing as Boolean) {
                        composer.startReplaceGroup(-1159245759)
                        composer.endReplaceGroup()
                        rippleConfig = RippleDefaults.InsetFocusRingThemeConfiguration
                    } else {
                        composer.startReplaceGroup(-1159152356)
                        // Reads whatever ripple configuration an enclosing provider already
                        // supplies and passes it on unchanged.
                        rippleConfig = composer.consume(LocalRippleThemeConfiguration)
                        composer.endReplaceGroup()
                    }
                    // Everything composed inside the root content below sees the chosen
                    // configuration.
                    val providedValue = LocalRippleThemeConfiguration provides rippleConfig
                    val rootContent = LockscreenCustomizationFragmentLambda(2)
                    rootContent.fragment = fragment
                    rootContent.model = model
                    CompositionLocalProvider(providedValue, rememberComposableLambda(1798067881, true, rootContent, composer, 54), composer, 56)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // Uses the same skip test as the other layers, but as an early return after
                // skipToGroupEnd.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                    return
                }
                if (isTraceInProgress()) {
                    traceEventStart(1798067881, changed, -1, "com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LockscreenCustomizationFragment.kt:141)")
                }
                // Passing 0 as the changed flags gives the root content no change information
                // about model, so it must compare the argument itself.
                fragment.LockscreenCustomizationRootContent(model, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> fragment.LockscreenCustomizationRootContent(model, composer, updateChangedFlags(1))
        }
    }
}
