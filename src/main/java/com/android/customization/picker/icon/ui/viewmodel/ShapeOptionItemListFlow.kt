/*
 * Converts each emitted list of shape option models into a list of option items of the same size
 * and order, through the view model.
 */
package com.android.customization.picker.icon.ui.viewmodel

import com.android.customization.model.grid.ShapeOptionModel
import com.android.wallpaper.picker.option.ui.viewmodel.OptionItemViewModel2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Mapping each shape option model to our view model and list of it. */
class ShapeOptionItemListFlow(
    private val upstream: Flow<List<ShapeOptionModel>>,
    private val viewModel: AppIconPickerViewModel,
) : Flow<List<OptionItemViewModel2<ShapeIconViewModel>>> {
    override suspend fun collect(
        collector: FlowCollector<List<OptionItemViewModel2<ShapeIconViewModel>>>,
    ) = upstream.collect { shapeOptionModelList ->
        collector.emit(
            shapeOptionModelList
                .map {
                    // Every emission rebuilds all items, so an empty upstream list produces an
                    // empty list rather than no emission.
                    viewModel.toShapeOptionItemViewModel(it)
                }
        )
    }
}
