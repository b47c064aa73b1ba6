/*
 * Turns one set of combined flow values into either a pending apply action or null. The array is
 * read by position, so its order must match the combined flows: overriding shape key, persisted
 * shape option, overriding themed flag, persisted themed flag.
 */
package com.android.customization.picker.icon.ui.viewmodel

import com.android.customization.picker.icon.domain.interactor.AppIconInteractor
import com.android.wallpaper.picker.option.ui.viewmodel.OptionItemViewModel2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an action that applies the overriding shape key and themed icon values, or null when
 * neither differs from the persisted state.
 */
private suspend fun combineTransform(
    collector: FlowCollector<(suspend () -> Unit)?>,
    values: Array<Any?>,
    interactor: AppIconInteractor,
    viewModel: AppIconPickerViewModel,
) {
    val overridingShapeKey: String? = values[0] as String?
    val persistedShapeKey: OptionItemViewModel2<ShapeIconViewModel> =
        values[1] as OptionItemViewModel2<ShapeIconViewModel>
    val overridingIsThemedIconEnabled: Boolean? = values[2] as Boolean?
    val isThemedIconEnabled: Boolean = values[3] as Boolean
    // For example, overriding key "k1" against persisted key "k1" gives false, so no shape apply.
    val shapeNeedsUpdate =
        overridingShapeKey != null && overridingShapeKey != persistedShapeKey.key.value
    val shouldToggleThemedIcon =
        overridingIsThemedIconEnabled != null &&
            overridingIsThemedIconEnabled != isThemedIconEnabled
    // The action is only emitted, not run; whoever collects it decides when to invoke it.
    collector.emit(
        if (shapeNeedsUpdate || shouldToggleThemedIcon) {
            suspend {
                applyShapeAndThemedIcon(
                    shapeNeedsUpdate,
                    overridingShapeKey,
                    shouldToggleThemedIcon,
                    interactor,
                    viewModel,
                    overridingIsThemedIconEnabled,
                )
            }
        } else null
    )
}
