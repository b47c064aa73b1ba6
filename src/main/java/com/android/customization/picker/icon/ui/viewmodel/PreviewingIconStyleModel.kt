/*
 * Looks up the model that describes the currently applying selected icon style.
 */
package com.android.customization.picker.icon.ui.viewmodel

import com.android.customization.picker.icon.shared.model.IconStyle
import com.android.customization.picker.icon.shared.model.IconStyleModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Emits null when no model matches; if several match, the first in list order wins.
 */
fun previewingIconStyleModel(
    applyingSelectedIconStyle: Flow<IconStyle>,
    iconStyles: Flow<List<IconStyleModel>>
) =
    combine(applyingSelectedIconStyle, iconStyles) { iconStyle, models ->
        models.firstOrNull { it.iconStyle == iconStyle }
    }
