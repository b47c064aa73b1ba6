/*
 * Captures a resource id, a modifier and a content description, and passes them unchanged to
 * TileBadge when invoked inside composition.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TileBadgeContent(
    private val resId: Int,
    private val modifier: Modifier,
    private val contentDescription: String,
) {
  @Composable
  operator fun invoke() {
    com.android.wallpaper.picker.lockscreen.ui.provider.TileBadge(resId, modifier, contentDescription)
  }
}
