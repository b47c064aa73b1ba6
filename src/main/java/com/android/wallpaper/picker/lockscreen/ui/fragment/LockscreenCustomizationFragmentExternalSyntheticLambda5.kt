/*
 * Supplies a Compose DisposableEffect body. It returns the fragment's root-content dispose result
 * built from the shared bindings map and editing-binding state. Compose runs that result's
 * onDispose when the effect leaves composition or its keys change. The effect scope parameter is
 * not used; only the two lateinit fields, which must be set before the effect runs, feed the
 * result.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinderBinding

class LockscreenCustomizationFragmentExternalSyntheticLambda5 : (DisposableEffectScope) -> DisposableEffectResult {
    lateinit var bindings: SnapshotStateMap<String, LockscreenPreviewBinderBinding>

    lateinit var editingBindingState: MutableState<LockscreenPreviewBinderBinding?>

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return LockscreenCustomizationFragment.LockscreenCustomizationRootContentOnDispose(bindings, editingBindingState)
    }
}
