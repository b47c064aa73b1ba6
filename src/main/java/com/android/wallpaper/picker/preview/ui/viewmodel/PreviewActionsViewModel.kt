/*
 * State of the preview's actions: whether the floating sheet of an action is open.
 */
package com.android.wallpaper.picker.preview.ui.viewmodel

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class PreviewActionsViewModel @Inject constructor() {
    private val _isFloatingSheetExpanded = MutableStateFlow(false)
    val isFloatingSheetExpanded: StateFlow<Boolean> = _isFloatingSheetExpanded.asStateFlow()

    fun onFloatingSheetCollapsed() {
        _isFloatingSheetExpanded.value = false
    }
}
