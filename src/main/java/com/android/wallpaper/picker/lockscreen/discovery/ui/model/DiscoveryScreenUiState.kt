/*
 * Snapshot of the discovery screen: a loading flag, optional tile and template lists for each
 * section, an optional error message and where the pointer is held on the screen, if anywhere.
 */
package com.android.wallpaper.picker.lockscreen.discovery.ui.model

import androidx.compose.ui.geometry.Offset
import com.android.wallpaper.picker.category.ui.viewmodel.TileViewModel

data class DiscoveryScreenUiState(
    val isLoading: Boolean,
    val myPhotosTiles: List<TileViewModel>? = null,
    val wallpaperStudioTiles: List<TileViewModel>? = null,
    val templates: List<TemplateCardUiModel>? = null,
    val themePackTiles: List<TileViewModel>? = null,
    val errorMessage: String? = null,
    val pointerPosition: Offset? = null,
)
