/*
 * Submits the emitted toolbar tabs to the adapter when there is more than one tab, and otherwise
 * hides the whole toolbar.
 */
package com.android.customization.picker.icon.ui.binder

import android.view.View

import com.android.wallpaper.picker.customization.ui.view.FloatingToolbar
import com.android.wallpaper.picker.customization.ui.view.adapter.FloatingToolbarTabAdapter
import com.android.wallpaper.picker.customization.ui.viewmodel.FloatingToolbarTabViewModel

import kotlinx.coroutines.flow.FlowCollector

class TabListCollector(private val tabAdapter: FloatingToolbarTabAdapter?,
                       private val toolbar: FloatingToolbar)
    : FlowCollector<List<FloatingToolbarTabViewModel>> {
    override suspend fun emit(value: List<FloatingToolbarTabViewModel>) {
        if (value.size > 1) {
            // If the adapter is null, the list is dropped and the toolbar's visibility is left
            // unchanged.
            tabAdapter?.submitList(value)
        } else {
            // At most one tab, so there is nothing to switch between.
            toolbar.visibility = View.GONE
        }
    }
}
