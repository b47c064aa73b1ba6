/*
 * Wires the themed icons switch to whichever toggle action the view model emitted last; bind
 * suspends until that flow completes.
 */
package com.android.customization.picker.icon.ui.binder

import com.android.customization.picker.icon.ui.viewmodel.AppIconPickerViewModel
import com.google.android.material.materialswitch.MaterialSwitch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ThemedIconToggleBinding(
    private val viewModel : AppIconPickerViewModel,
    private val themedIconsSwitch: MaterialSwitch,
) {

    suspend fun bind(scope: CoroutineScope) {
        viewModel.toggleThemedIcon.collect { toggle ->
            themedIconsSwitch.setOnCheckedChangeListener { _, _ ->
                scope.launch {
                    // Runs on any check change, ignoring the checked value, inside a coroutine
                    // launched on the given scope.
                    toggle()
                }
            }
        }
    }

}
