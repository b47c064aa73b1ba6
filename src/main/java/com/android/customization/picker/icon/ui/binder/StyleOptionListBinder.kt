package com.android.customization.picker.icon.ui.binder

import androidx.recyclerview.widget.RecyclerView

import com.android.customization.picker.icon.shared.model.IconStyleModel
import com.android.customization.picker.icon.ui.viewmodel.AppIconPickerViewModel
import com.android.wallpaper.picker.option.ui.adapter.OptionItemAdapter2

/**
 * Binds the style option list by feeding every emission of the view model's style options into the
 * adapter through a StyleOptionListEmitter.
 */
class StyleOptionListBinder(
    private val viewModel: AppIconPickerViewModel,
    private val styleOptionListAdapter: OptionItemAdapter2<IconStyleModel?>,
    private val styleOptionList: RecyclerView,
) {
    /**
     * Bind to the icon style view model and provide style options list
     *
     * @param viewModel view model for icon style
     * @param styleOptionListAdapter the style option list adapter
     * @param styleOptionList style option list recyclerView
     */
    suspend fun bind() {
        // collect suspends for as long as the flow runs, so bind only returns when the calling
        // coroutine is cancelled.
        viewModel.styleOptions.collect(
            StyleOptionListEmitter(styleOptionListAdapter, styleOptionList)
        )
    }
}
