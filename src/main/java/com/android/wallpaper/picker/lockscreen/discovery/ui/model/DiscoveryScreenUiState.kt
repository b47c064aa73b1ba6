/*
 * Snapshot of the discovery screen: a loading flag, optional tile and template lists for each
 * section, and an optional error message.
 */
package com.android.wallpaper.picker.lockscreen.discovery.ui.model

data class DiscoveryScreenUiState(
    val isLoading: Boolean,
    val myPhotosTiles: List<TileUiState>? = null,
    val wallpaperStudioTiles: List<TileUiState>? = null,
    val templates: List<TemplateUiState>? = null,
    val themePackTiles: List<TileUiState>? = null,
    val errorMessage: String? = null,
)
