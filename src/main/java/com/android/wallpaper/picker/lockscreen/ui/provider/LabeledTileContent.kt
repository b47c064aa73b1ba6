/*
 * Forwards a label, an optional resource id, a click callback and an optional bitmap to
 * LabeledTile; either nullable value passes through as given.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import androidx.compose.runtime.Composable

internal class LabeledTileContent(
    private val label: String,
    private val resId: Int?,
    private val onClick: () -> Unit,
    private val bitmap: android.graphics.Bitmap?,
) {
  @Composable
  operator fun invoke() {
    com.android.wallpaper.picker.lockscreen.ui.provider.LabeledTile(label, resId, onClick, bitmap)
  }
}
