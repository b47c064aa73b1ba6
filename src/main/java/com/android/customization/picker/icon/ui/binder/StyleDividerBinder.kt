package com.android.customization.picker.icon.ui.binder

import androidx.recyclerview.widget.RecyclerView

import com.android.customization.picker.icon.ui.util.IconStyleViewUtil
import com.android.customization.picker.icon.ui.viewmodel.AppIconPickerViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class StyleDividerBinder(
    private val viewModel: AppIconPickerViewModel,
    private val styleIconHeight: MutableStateFlow<Int?>,
    private val iconStyleViewUtil: IconStyleViewUtil,
    private val styleOptionList: RecyclerView,
) {

    /**
     * Bind to the icon style view model and start to add divider to style option list
     *
     * @param viewModel view model for icon style
     * @param styleIconHeight height of the style icon, ignored while null
     * @param iconStyleViewUtil icon style view util
     * @param styleOptionList style option list recyclerView
     */
    suspend fun bind() {
        // combine emits only after both flows have produced a value, and filterNotNull holds back
        // null heights, so no divider is drawn until the icon height is known. It then re-runs
        // whenever either the options or the height changes.
        viewModel.styleOptions
            .combine(styleIconHeight.filterNotNull(), { list, height ->
                Pair(list, height)
            })
            .collect(StyleDividerCollector(iconStyleViewUtil, styleOptionList))
    }
}
