/*
 * Yields the icon style to preview, falling back to the selected style when no preview is set.
 */
package com.android.customization.picker.icon.ui.viewmodel

import com.android.customization.picker.icon.shared.model.IconStyle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Emits nothing until both flows have emitted once, then recomputes on each emission from either.
 */
fun previewingIconStyle(
    selectedIconStyleFlow: Flow<IconStyle>,
    previewingIconStyleFlow: Flow<IconStyle?>,
) =
    combine(selectedIconStyleFlow, previewingIconStyleFlow) { selectedIconStyle, previewingIconStyle ->
        previewingIconStyle ?: selectedIconStyle
    }
