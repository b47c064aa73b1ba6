/*
 * Draws dividers in the icon style option list by passing each emitted options list and style icon
 * height to IconStyleViewUtil.bindListDivider.
 */
package com.android.customization.picker.icon.ui.binder

import androidx.recyclerview.widget.RecyclerView

import com.android.customization.picker.icon.shared.model.IconStyleModel
import com.android.customization.picker.icon.ui.util.IconStyleViewUtil
import com.android.wallpaper.picker.option.ui.viewmodel.OptionItemViewModel2

import kotlinx.coroutines.flow.FlowCollector

class StyleDividerCollector(private val iconStyleViewUtil: IconStyleViewUtil,
                            private val styleOptionList: RecyclerView)
    : FlowCollector<Pair<List<OptionItemViewModel2<IconStyleModel?>>, Int?>> {
    override suspend fun emit(value: Pair<List<OptionItemViewModel2<IconStyleModel?>>, Int?>) {
        // StyleDividerBinder feeds the height through filterNotNull, so the !! holds there, but a
        // null height from any other source throws.
        iconStyleViewUtil.bindListDivider(value.first, styleOptionList, value.second!!)
    }
}
