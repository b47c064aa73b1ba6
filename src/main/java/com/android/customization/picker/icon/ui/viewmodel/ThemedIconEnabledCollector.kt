package com.android.customization.picker.icon.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/** An empty collector for collecting pending flows. */
internal object ThemedIconEnabledCollector : FlowCollector<Boolean> {
    /**
     * Values are discarded on purpose; collecting only serves to suspend until the flow emits.
     */
    override suspend fun emit(value: Boolean) {
        // An empty collector for collecting pending flows.
    }
}
