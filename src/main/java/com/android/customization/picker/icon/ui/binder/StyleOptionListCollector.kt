/*
 * Acts as a flow collector for icon style options: each emitted list replaces the adapter's items,
 * and the RecyclerView scrolls to the selected style.
 */
package com.android.customization.picker.icon.ui.binder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.customization.picker.icon.shared.model.IconStyleModel
import com.android.wallpaper.picker.option.ui.adapter.OptionItemAdapter2
import com.android.wallpaper.picker.option.ui.viewmodel.OptionItemViewModel2

import kotlinx.coroutines.flow.FlowCollector

class StyleOptionListCollector(
    private val styleOptionListAdapter: OptionItemAdapter2<IconStyleModel>,
    private val styleOptionList: RecyclerView,
) : FlowCollector<List<OptionItemViewModel2<IconStyleModel>>> {
    override suspend fun emit(list: List<OptionItemViewModel2<IconStyleModel>>) {
        styleOptionListAdapter.setItems(list) {
            // With no selected style, the -1 from indexOfFirst becomes 0 and the list scrolls to
            // its start; a selection at index 2 scrolls to 2.
            val selectedIndex =
                list.indexOfFirst { it.isSelected.value }.coerceAtLeast(0)
            (styleOptionList.layoutManager as LinearLayoutManager).scrollToPosition(selectedIndex)
        }
    }
}
