/*
 * Applies the shape, then the themed icon setting, each only when its flag is true. The themed
 * icon step runs inside coroutineScope, so this returns only after the launched apply and the
 * awaited flag value finish.
 */
package com.android.customization.picker.icon.ui.viewmodel

import com.android.customization.picker.icon.domain.interactor.AppIconInteractor

import kotlinx.coroutines.coroutineScope

/**
 * Applies [overridingShapeKey] and [overridingIsThemedIconEnabled] values, if
 * [shapeNeedsUpdate] and [themedIconNeedsUpdate] are `true` respectively.
 */
internal suspend fun applyShapeAndThemedIcon(
    shapeNeedsUpdate: Boolean,
    overridingShapeKey: String?,
    themedIconNeedsUpdate: Boolean,
    interactor: AppIconInteractor,
    viewModel: AppIconPickerViewModel,
    overridingIsThemedIconEnabled: Boolean?,
) {
    if (shapeNeedsUpdate) {
        // A null key skips this step silently.
        overridingShapeKey?.let {
            interactor.applyShape(it)
            viewModel.logger.logShapeApplied(it)
        }
    }
    if (themedIconNeedsUpdate) {
        coroutineScope {
            applyThemedIconInScope(this, viewModel, overridingIsThemedIconEnabled, interactor)
        }
    }
}
