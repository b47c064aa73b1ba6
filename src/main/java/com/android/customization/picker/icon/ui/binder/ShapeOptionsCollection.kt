/*
 * Feeds every emitted icon shape option list to the adapter and scrolls the RecyclerView to the
 * selected shape; collectShapeOptions suspends until the flow completes.
 */
package com.android.customization.picker.icon.ui.binder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.customization.picker.icon.ui.viewmodel.AppIconPickerViewModel
import com.android.customization.picker.icon.ui.viewmodel.ShapeIconViewModel
import com.android.wallpaper.picker.option.ui.adapter.OptionItemAdapter2

class ShapeOptionsCollection(
    private val viewModel: AppIconPickerViewModel,
    private val shapeOptionListAdapter: OptionItemAdapter2<ShapeIconViewModel>,
    private val shapeOptionList: RecyclerView
    ) {

    suspend fun collectShapeOptions() {
        viewModel.shapeOptions.collect { list ->
            shapeOptionListAdapter.setItems(list) {
                // Reads each option's current isSelected value; if none is selected, the -1 is
                // coerced to position 0. The cast requires a LinearLayoutManager on
                // shapeOptionList.
                val selectedIndex =
                    list.indexOfFirst { it.isSelected.value }.coerceAtLeast(0)
                (shapeOptionList.layoutManager as LinearLayoutManager).scrollToPosition(
                    selectedIndex
                )
            }
        }
    }

}
