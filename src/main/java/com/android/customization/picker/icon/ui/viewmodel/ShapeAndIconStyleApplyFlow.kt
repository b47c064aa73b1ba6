/*
 * Turns four upstream flows into one flow of optional apply actions. When collected, it combines
 * their latest values and reads them by position: the shape key to apply, the selected shape
 * option, the icon style to apply and the current style. It emits a suspend action from
 * iconStyleAndShapeOnApply when the pending shape or style differs from the current one, and null
 * otherwise. The flows array must keep that order.
 */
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
class ShapeAndIconStyleApplyFlow(
    private val flows: Array<Flow<*>>,
    private val interactor: AppIconInteractor,
    private val viewModel: AppIconPickerViewModel,
) : Flow<(suspend () -> Unit)?> {
    override suspend fun collect(
        collector: FlowCollector<(suspend () -> Unit)?>,
    ){
        // combine emits nothing until every flow has emitted once, then recomputes on each new
        // value; a wrong order or type in flows fails the casts at collection time.
        combine(*flows) { values ->
            val shapeKeyToApply = values[0] as String?
            @Suppress("UNCHECKED_CAST")
            val selectedShapeOption = values[1] as OptionItemViewModel2<ShapeIconViewModel>
            val styleToApply = values[2] as IconStyle?
            val currentStyle = values[3] as IconStyle
            // For example, a pending key "round" against a selected key of "round" gives false,
            // and a null pending key always gives false.
            val canApplyShape =
                shapeKeyToApply != null && shapeKeyToApply != selectedShapeOption.key.value
            // A null style to apply, or one equal to the current style, means there is no style
            // change.
            val canApplyStyle = styleToApply != null && styleToApply != currentStyle

            if (canApplyShape || canApplyStyle) {
                return@combine iconStyleAndShapeOnApply(
                    applyShape = canApplyShape,
                    shapeToApply = shapeKeyToApply,
                    applyStyle = canApplyStyle,
                    interactor = interactor,
                    viewModel = viewModel,
                    styleToApply = styleToApply
                )
            } else {
                // Null tells the collector there is nothing to apply.
                return@combine null
            }
        }.collect(collector)
    }
}
