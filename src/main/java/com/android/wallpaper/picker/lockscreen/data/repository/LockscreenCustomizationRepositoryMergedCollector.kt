/*
 * Wraps a downstream collector of Any? and rewrites what reaches it according to a one-byte class
 * id fixed at construction. Wallpapers become one draft LayoutSetModel with the wallpaper as its
 * thumbnail and the status-bar row placeholder as its layout, while flags are filtered before they
 * are forwarded.
 */
package com.android.wallpaper.picker.lockscreen.data.repository

import com.android.systemui.shared.freeformlayout.model.FreeformElementKey
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutInfo
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutNode
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutRule
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.lockscreen.data.shared.model.LayoutSetModel
import kotlinx.coroutines.flow.FlowCollector

class LockscreenCustomizationRepositoryMergedCollector(
  private val collector: FlowCollector<Any?>,
  private val classId: Byte,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // 0 maps a wallpaper to the draft layout set; any other id passes on only true values.
    when (classId) {
      0.toByte() -> {
        // A value other than a WallpaperModel, null included, makes this cast throw.
        val model = (value as WallpaperModel)
        // Every wallpaper reuses the fixed id layout_set_0, so the draft keeps one id across
        // emissions.
        collector.emit(
          LayoutSetModel(
            "layout_set_0",
            true,
            FreeformLayoutInfo(
              FreeformLayoutNode.Container(
                "EmptyPlaceholder",
                FreeformLayoutRule.Row(
                  FreeformLayoutNode.Element(FreeformElementKey.StatusBar.INSTANCE)
                ),
              )
            ),
            model,
          )
        )
      }
      else -> {
        // or(false) leaves the flag unchanged, so false is dropped silently; null or non-Boolean
        // values make the cast throw.
        if ((value as Boolean).or(false)) {
          collector.emit(value)
        }
      }
    }
  }
}
