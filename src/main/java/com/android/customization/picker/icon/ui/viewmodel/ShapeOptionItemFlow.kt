/*
 * Converts each shape option model from the upstream flow into an option item through the view
 * model, and re-emits them one for one, in upstream order.
 */
package com.android.customization.picker.icon.ui.viewmodel

import com.android.customization.model.grid.ShapeOptionModel
import com.android.wallpaper.picker.option.ui.viewmodel.OptionItemViewModel2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each shape option model to its shape option item view model.
 */
class ShapeOptionItemFlow(
    private val upstream: Flow<ShapeOptionModel>,
    private val viewModel: AppIconPickerViewModel,
) : Flow<OptionItemViewModel2<ShapeIconViewModel>>{
    override suspend fun collect(
        collector: FlowCollector<OptionItemViewModel2<ShapeIconViewModel>>,
    ) = upstream.collect { 
        // Each upstream value is converted on the collecting coroutine, and nothing is kept
        // between emissions.
        collector.emit(viewModel.toShapeOptionItemViewModel(it))
    }
}
