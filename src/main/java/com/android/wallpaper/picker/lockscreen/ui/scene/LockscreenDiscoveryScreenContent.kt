/*
 * Adapts LockscreenDiscoveryScreen to the (Composer, Int) function shape. The state, the six
 * callbacks and the modifier are captured at construction and forwarded, together with the
 * Composer, on each invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.DiscoveryScreenUiState

internal class LockscreenDiscoveryScreenContent(private val state: DiscoveryScreenUiState, private val onBackClicked: () -> Unit, private val onHelpClicked: () -> Unit, private val onCustomizeClicked: () -> Unit, private val onNavigateToScreen: (Any?) -> Unit, private val onTemplateClicked: (Any?) -> Unit, private val onStagingSurfaceReady: (Any?, Any?) -> Unit, private val modifier: Modifier) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The incoming force value is not used; the changed argument is always
        // updateChangedFlags(1).
        LockscreenDiscoveryScreen(state, onBackClicked, onHelpClicked, onCustomizeClicked, onNavigateToScreen, onTemplateClicked, onStagingSurfaceReady, modifier,composer, updateChangedFlags(1))
    }

}
