package com.android.customization.picker.icon.ui.viewmodel

/**
 * Variant of [AppIconPickerViewModel.selectedTab]: the overriding tab, else a default tab picked
 * from the two flags.
 */
private suspend fun selectedTab(
    showStyleTab: Boolean,
    showShapeTab: Boolean,
    overridingTab: AppIconPickerViewModel.Tab?,
): AppIconPickerViewModel.Tab {
    // With no override, STYLE beats SHAPE, and PACKS is the fallback when both tabs are hidden.
    return overridingTab
        ?: if (showStyleTab) {
            AppIconPickerViewModel.Tab.STYLE
        } else if (showShapeTab) {
            AppIconPickerViewModel.Tab.SHAPE
        } else {
            AppIconPickerViewModel.Tab.PACKS
        }
}
