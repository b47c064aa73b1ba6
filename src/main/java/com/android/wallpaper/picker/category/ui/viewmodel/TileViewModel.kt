/*
 * One tile of a category carousel: its image (a drawable or an asset), its label, whether it can
 * be tapped, how many tiles share its row, whether it carries the new badge, and what a tap does.
 */
package com.android.wallpaper.picker.category.ui.viewmodel

import android.graphics.drawable.Drawable
import com.android.wallpaper.asset.Asset
import com.android.wallpaper.picker.category.ui.view.SectionCardinality
import com.android.wallpaper.picker.customization.ui.viewmodel.NavigationEvent

data class TileViewModel(
    val defaultDrawable: Drawable?,
    val thumbnailAsset: Asset?,
    val text: String,
    val isEnabled: Boolean,
    val maxCategoriesInRow: SectionCardinality?,
    val contentDescription: String?,
    val isNew: Boolean,
    val onClicked: (() -> Unit)?,
    val navigationEvent: NavigationEvent?,
)
