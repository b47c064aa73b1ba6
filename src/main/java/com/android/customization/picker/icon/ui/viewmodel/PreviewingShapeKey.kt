package com.android.customization.picker.icon.ui.viewmodel

import com.android.wallpaper.picker.option.ui.viewmodel.OptionItemViewModel2

/**
 * Variant of [AppIconPickerViewModel.previewingShapeKey]: the overriding key, else the key of the
 * persisted shape option.
 */
private suspend fun previewingShapeKey(
    overridingShapeKey: String?,
    persisted: OptionItemViewModel2<ShapeIconViewModel>,
): String = overridingShapeKey ?: persisted.key.value
