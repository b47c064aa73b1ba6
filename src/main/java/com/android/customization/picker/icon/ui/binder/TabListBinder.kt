package com.android.customization.picker.icon.ui.binder

import com.android.customization.picker.icon.ui.viewmodel.AppIconPickerViewModel
import com.android.wallpaper.picker.customization.ui.view.FloatingToolbar
import com.android.wallpaper.picker.customization.ui.view.adapter.FloatingToolbarTabAdapter

/**
 * Drives the floating toolbar's tabs from the view model's tab list.
 */
class TabListBinder(
    private val viewModel: AppIconPickerViewModel,
    private val tabAdapter: FloatingToolbarTabAdapter?,
    private val toolbar: FloatingToolbar,
) {

    /**
     * Bind to the icon style view model and start to submit the tab list, or hide the toolbar
     * when there is at most one tab
     *
     * @param viewModel view model for icon style
     * @param tabAdapter adapter to bind to the tab list
     * @param toolbar view for toolbar, holding the tabs
     */
    suspend fun bind() {
        // Suspends until cancelled. Each new tab list replaces the previous one in the adapter, or
        // hides the toolbar.
        viewModel.tabs.collect(TabListCollector(tabAdapter, toolbar))
    }
}
