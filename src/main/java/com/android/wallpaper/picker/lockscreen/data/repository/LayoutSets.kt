/*
 * Builds the list of layout sets for the lockscreen picker, pairing each freeform layout with a
 * wallpaper. The first entry wraps the current wallpaper and is marked current. The rest take
 * other static wallpapers in shuffled order. Every entry uses the same layout: one row holding
 * only the status bar element.
 */
package com.android.wallpaper.picker.lockscreen.data.repository

import com.android.systemui.shared.freeformlayout.model.FreeformElementKey
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutInfo
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutNode
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutRule
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.data.WallpaperModel.StaticWallpaperModel
import com.android.wallpaper.picker.lockscreen.data.shared.model.LayoutSetModel

/**
 * Returns between one and ten entries. Entry 0 is always added, so an empty wallpapers list yields
 * a one-element list.
 */
fun layoutSets(currentWallpaper: WallpaperModel, wallpapers: List<StaticWallpaperModel>) = buildList {
    // The current set always gets id layout_set_0, and later ids count up from layout_set_1 in the
    // shuffled order.
    add(
        LayoutSetModel(
            "layout_set_0",
            true,
            FreeformLayoutInfo(
                FreeformLayoutNode.Container(
                    "EmptyPlaceholder",
                    FreeformLayoutRule.Row(
                        FreeformLayoutNode.Element(
                            FreeformElementKey.StatusBar.INSTANCE
                        )
                    ),
                ),
            ),
            currentWallpaper,
        )
    )
    // Up to nine of the other wallpapers, in random order, follow the current one.
    val otherWallpapers =
        wallpapers.filter {
                // Matching on uniqueId drops every wallpaper that shares the current one's id,
                // duplicates included, so the current wallpaper never appears as a non-current
                // entry.
                it.commonWallpaperData.id.uniqueId !=
                    currentWallpaper
                        .commonWallpaperData.id.uniqueId
            }
            .shuffled()
    // The count is capped at the list size, so the modulo never wraps. With 4 others, indices 0..3
    // map to themselves; with 12, only the first 9 are used. An empty list gives a zero-length
    // List, so the lambda, and its modulo by zero, never runs.
    List(minOf(9, otherWallpapers.size)) { i -> otherWallpapers[i % otherWallpapers.size] }
        .forEachIndexed { index, it ->
            add(
                LayoutSetModel(
                    "layout_set_${index + 1}",
                    false,
                    FreeformLayoutInfo(
                        FreeformLayoutNode.Container(
                            "EmptyPlaceholder",
                            FreeformLayoutRule.Row(
                                FreeformLayoutNode.Element(
                                    FreeformElementKey.StatusBar.INSTANCE
                                )
                            ),
                        ),
                    ),
                    it,
                )
            )
        }
}
