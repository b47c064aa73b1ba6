/*
 * Builds up to nine non-draft layout sets, each using as its thumbnail a randomly ordered static
 * wallpaper other than the current one. Every set gets the same placeholder layout, a row holding
 * only the status bar element, so only the thumbnail and the numbered id tell the sets apart.
 */
package com.android.wallpaper.picker.lockscreen.data.repository

import com.android.systemui.shared.freeformlayout.model.FreeformElementKey
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutInfo
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutNode
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutRule
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.data.WallpaperModel.StaticWallpaperModel
import com.android.wallpaper.picker.lockscreen.data.shared.model.LayoutSetModel

internal fun recentLayoutSetsOf(
  current: WallpaperModel,
  staticWallpaperModels: List<StaticWallpaperModel>,
): List<LayoutSetModel> {
  // Drops any wallpaper sharing the current one's unique id, then shuffles, so calls can differ in
  // order.
  return staticWallpaperModels
    .filter { it.commonWallpaperData.id.uniqueId != (current.commonWallpaperData.id.uniqueId) }
    .toMutableList()
    .apply { shuffle() }
    .let { models ->
      val desiredCount = 9
      // With 4 candidates this yields layout_set_1 to layout_set_4, and with 20 only nine sets.
      // Because the index stays below the size, the modulo returns the index itself, and an empty
      // list never reaches it.
      val truncatedModels =
        List(minOf(desiredCount, models.size)) { models[it % models.size] }
          .mapIndexed { i, model ->
            LayoutSetModel(
              layoutSetId = "layout_set_${i+1}",
              isDraft = false,
              layoutInfo =
                FreeformLayoutInfo(
                  rootNode =
                    FreeformLayoutNode.Container(
                      key = "EmptyPlaceholder",
                      layoutRule = FreeformLayoutRule.Row(FreeformLayoutNode.Element(key = FreeformElementKey.StatusBar)),
                    )
                ),
              thumbnail = model,
            )
          }
      truncatedModels
    }
}
