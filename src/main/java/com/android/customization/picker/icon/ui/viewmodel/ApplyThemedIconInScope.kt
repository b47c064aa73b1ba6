package com.android.customization.picker.icon.ui.viewmodel

import com.android.customization.picker.icon.domain.interactor.AppIconInteractor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Applies [overridingIsThemedIconEnabled] in [scope], waits for the next themed icon value and
 * then logs the applied value.
 */
internal suspend fun applyThemedIconInScope(
    scope: CoroutineScope,
    viewModel: AppIconPickerViewModel,
    overridingIsThemedIconEnabled: Boolean?,
    interactor: AppIconInteractor
) {
    // The apply runs in a sibling coroutine so that collection below is already waiting when the
    // new value arrives.
    scope.launch { applyOverridingThemedIconEnabled(overridingIsThemedIconEnabled, interactor) }
    // Skip the current `value` then collect `value` only once, which is the
    // latest (either what is just overridden or the persisted `value` state).
    viewModel.isThemedIconEnabled().drop(1).take(1).collect(ThemedIconEnabledCollector)
    // Logging happens only after the themed icon flow has emitted past its current value.
    if (overridingIsThemedIconEnabled != null) {
        viewModel.logger.logThemedIconApplied(overridingIsThemedIconEnabled)
    }
}
