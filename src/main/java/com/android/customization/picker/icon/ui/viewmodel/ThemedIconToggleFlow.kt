package com.android.customization.picker.icon.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapping boolean from domain layer to a lambda function that toggles the themed icon.
 */
class ThemedIconToggleFlow(
    private val upstream: Flow<Boolean>,
    private val viewModel: AppIconPickerViewModel,
) : Flow<suspend () -> Unit> {
    override suspend fun collect(
        collector: FlowCollector<suspend () -> Unit>,
    ) = upstream.collect {
        // Every upstream boolean yields its own toggle action, even when the value is the same as
        // the last one.
        collector.emit(toggleThemedIcon(it, viewModel))
    }
}
