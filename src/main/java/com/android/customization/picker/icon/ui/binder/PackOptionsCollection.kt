/*
 * Feeds every emitted icon pack option list to the adapter and scrolls the RecyclerView to the
 * selected pack, suspending until the flow completes.
 */
package com.android.customization.picker.icon.ui.binder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.customization.picker.iconpack.IconPackInfo
import com.android.wallpaper.customization.ui.viewmodel.ThemePickerCustomizationOptionsViewModel
import com.android.wallpaper.picker.option.ui.adapter.OptionItemAdapter2

class PackOptionsCollection(
    private val optionsViewModel: ThemePickerCustomizationOptionsViewModel,
    private val packOptionListAdapter: OptionItemAdapter2<IconPackInfo>,
    private val packOptionList: RecyclerView
) {

    suspend fun collectPackOptions() {
        optionsViewModel.iconPackPickerViewModel.packOptions.collect { list ->
            packOptionListAdapter.setItems(list) {
                // If no option is selected, or the list is empty, indexOfFirst gives -1, which is
                // coerced to 0; for example, [off, on, off] scrolls to 1. The cast throws unless
                // packOptionList has a LinearLayoutManager.
                val selectedIndex =
                    list.indexOfFirst { it.isSelected.value }.coerceAtLeast(0)
                (packOptionList.layoutManager as LinearLayoutManager).scrollToPosition(
                    selectedIndex
                )
            }
        }
    }

}
