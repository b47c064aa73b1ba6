package com.android.customization.picker.icon.ui.viewmodel

import com.android.customization.picker.icon.domain.interactor.AppIconInteractor
import com.android.customization.picker.icon.shared.model.IconStyle
import com.android.wallpaper.picker.option.ui.viewmodel.OptionItemViewModel2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines the shape key to apply, the selected shape option, the icon style to apply and the
 * current icon style into an apply action, or null when there is nothing to apply.
 */
class AppIconPickerViewModelCombine2(
    private val flows: Array<Flow<*>>,
    private val interactor: AppIconInteractor,
    private val viewModel: AppIconPickerViewModel,
) : Flow<(suspend () -> Unit)?> {
    override suspend fun collect(
        collector: FlowCollector<(suspend () -> Unit)?>,
    ){
        // No emission happens until each of the four flows has emitted at least once, and after
        // that every new value from any one of them builds a fresh result.
        combine(*flows) { values ->
            val t1 = values[0] as String?
            @Suppress("UNCHECKED_CAST")
            val t2 = values[1] as OptionItemViewModel2<ShapeIconViewModel>
            val t3 = values[2] as IconStyle?
            val t4 = values[3] as IconStyle
            // A shape can only be applied when a key has been picked and it differs from the
            // selected option's current key, so picking the current shape again gives nothing to
            // apply.
            val canApply1 = t1 != null && t1 != t2.key.value
            // The same rule holds for style: a null style means nothing was picked, and a style
            // equal to the current one has no effect.
            val canApply2 = t3 != null && t3 != t4

            if (canApply1 || canApply2) {
                return@combine iconStyleAndShapeOnApply(
                    applyShape = canApply1,
                    shapeToApply = t1,
                    applyStyle = canApply2,
                    interactor = interactor,
                    viewModel = viewModel,
                    styleToApply = t3
                )
            } else {
                // A null result tells the collector that there is nothing to apply.
                return@combine null
            }
        }.collect(collector)
    }
}
