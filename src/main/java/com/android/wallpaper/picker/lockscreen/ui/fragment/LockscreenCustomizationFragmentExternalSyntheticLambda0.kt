/*
 * Builds the fragment's compose content as a chain of nested composable lambdas, one level per
 * classId. Level 0 wraps the content in PlatformTheme and level 1 provides a ripple theme
 * configuration. Levels 0 and 1 each build the next level and give it the same fragment and view
 * model. Level 2 calls the fragment's LockscreenCustomizationRootContent with the view model.
 * classId 3 and above call that root content directly with forced change flags. Both lateinit
 * fields must be set before invoke runs, or reading them throws.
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
import com.android.customization.picker.DaggerCustomizationPickerApplication_HiltComponents_SingletonC
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel

import dagger.hilt.EntryPoints

/** Composable content lambdas of the fragment's compose view, selected by [classId]. */
class LockscreenCustomizationFragmentExternalSyntheticLambda0(
    val classId: Byte
) : Function2<Any?, Any?, Any?> {
    /**
     * Read at the start of every branch; levels 0 and 1 set both fields on the instance they
     * create for the next level.
     */
    lateinit var fragment: LockscreenCustomizationFragment
    lateinit var model: LockscreenCustomizationViewModel

    /**
     * composerArgument is the Composer and changedArgument the changed-flags Int; branches 3 and
     * above never read changedArgument, and every branch returns Unit.
     */
    override fun invoke(composerArgument: Any?, changedArgument: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val composer = composerArgument as Composer
                val changed = changedArgument as Int
                // The body may be skipped only when the low two bits of changed equal 2. For
                // example, changed = 2 passes false, so the composer may skip and keep its
                // previous output. changed = 0 passes true and asks for the body to run.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Trace events are emitted only while a Compose trace is running; each
                        // start is paired with the traceEventEnd after the content call.
                        traceEventStart(-594049677, changed, -1,
                            "com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.onCreateView.<anonymous>.<anonymous> (LockscreenCustomizationFragment.kt:112)")
                    }
                    // A new level-1 instance is built on each run. rememberComposableLambda keys
                    // it with the same number used in that level's traceEventStart, so the
                    // composer keeps one composable lambda for this spot and updates it with the
                    // new instance.
                    val lambda = LockscreenCustomizationFragmentExternalSyntheticLambda0(1)
                    lambda.fragment = fragment
                    lambda.model = model
                    // false goes to PlatformTheme's first parameter, and the level-1 content runs
                    // inside that theme.
                    PlatformTheme(false,
                        rememberComposableLambda(1762583017, true, lambda, composer, 54), composer,
                        48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = composerArgument as Composer
                val changed = changedArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1762583017, changed, -1,
                            "com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (LockscreenCustomizationFragment.kt:113)")
                    }
                    // Composer.Empty means this slot has never been written, so the block below
                    // runs only on the first composition here and stores false. Later
                    // recompositions read the stored Boolean back.
                    var useFocusRing = composer.rememberedValue()
                    if (useFocusRing === Composer.Empty) {
                        // Obtains the flags once; the focus-ring ripple stays off.
                        EntryPoints.get(fragment.requireContext().applicationContext,
                            DaggerCustomizationPickerApplication_HiltComponents_SingletonC.SingletonCImpl::class.java)
                            .provideFlagsProvider
                            .get()
                        useFocusRing = false
                        composer.updateRememberedValue(useFocusRing)
                    }
                    val configuration: RippleThemeConfiguration
                    // Each branch opens its own replace group with a distinct key, so the slot
                    // table stays consistent if the branch taken differs between compositions.
                    // With false stored above, the else branch runs and reads the configuration
                    // already in scope.
                    if (useFocusRing as Boolean) {
                        composer.startReplaceGroup(-1159245759)
                        composer.endReplaceGroup()
                        configuration = RippleDefaults.InsetFocusRingThemeConfiguration
                    } else {
                        composer.startReplaceGroup(-1159152356)
                        configuration = composer.consume(LocalRippleThemeConfiguration) as RippleThemeConfiguration
                        composer.endReplaceGroup()
                    }
                    // In the false case this provides the same configuration that was just read
                    // from LocalRippleThemeConfiguration to the level-2 content.
                    val value = LocalRippleThemeConfiguration provides configuration
                    val lambda = LockscreenCustomizationFragmentExternalSyntheticLambda0(2)
                    lambda.fragment = fragment
                    lambda.model = model
                    CompositionLocalProvider(value,
                        rememberComposableLambda(1798067881, true, lambda, composer, 54),
                        composer, 56)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = composerArgument as Composer
                val changed = changedArgument as Int
                // Level 2 handles the skip case with an early return instead of an else branch;
                // the effect on the group is the same.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                if (isTraceInProgress()) {
                    traceEventStart(1798067881, changed, -1,
                        "com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LockscreenCustomizationFragment.kt:127)")
                }
                // The changed argument of 0 carries no change information about model to the root
                // content.
                fragment.LockscreenCustomizationRootContent(model, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            // Branch 3 and the else branch are identical: they pass updateChangedFlags(1), with
            // bit 0 set, rather than flags derived from changedArgument.
            3 -> {
                val composer = composerArgument as Composer
                fragment.LockscreenCustomizationRootContent(model, composer,
                    updateChangedFlags(1))
            }

            else -> {
                val composer = composerArgument as Composer
                fragment.LockscreenCustomizationRootContent(model, composer,
                    updateChangedFlags(1))
            }
        }
        return Unit
    }
}
