/*
 * Turns each list of wallpapers from an upstream flow into a list of lockscreen templates and
 * forwards it to a downstream collector. On every emission it builds five fixed layout sets
 * through StubLockscreenTemplateProvider. It then sorts the wallpapers by unique id and pairs them
 * with the layout sets in order, cycling through the wallpapers when there are fewer than five.
 * The downstream collector receives one template list per upstream emission.
 */
package com.android.wallpaper.picker.lockscreen.discovery.data.repository

import android.graphics.RectF

import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.lockscreen.discovery.data.model.LayoutSet
import com.android.wallpaper.picker.lockscreen.discovery.data.model.LockscreenTemplateModel
import com.android.wallpaper.picker.lockscreen.discovery.data.model.WallpaperData
import com.android.wallpaper.picker.lockscreen.discovery.data.source.StubLockscreenTemplateProvider

import kotlinx.coroutines.flow.FlowCollector

class TemplatesCollector(
    private val downstream: FlowCollector<List<LockscreenTemplateModel>>,
    private val repository: LockscreenDiscoveryRepository,
) : FlowCollector<List<WallpaperModel>> {
    /**
     * Called by the upstream flow for each wallpaper list. It suspends until the downstream
     * collector has handled the template list, so back-pressure passes straight through.
     */
    override suspend fun emit(value: List<WallpaperModel>) {
        // The layout sets are rebuilt on every call and do not depend on the incoming wallpapers,
        // so the output always has five entries, even for an empty input.
        val layoutSets = listOf(
            StubLockscreenTemplateProvider.createTemplate(
                101,
                "DIGITAL_CLOCK_FLEX",
                mapOf("wght" to 760f, "wdth" to 112f, "ROND" to 100f),
                RectF(0.14f, 0.10f, 0.86f, 0.42f),
            ),
            StubLockscreenTemplateProvider.createTemplate(
                102,
                "DIGITAL_CLOCK_INFLATE",
                mapOf("wght" to 820f, "wdth" to 96f),
                RectF(0.10f, 0.09f, 0.68f, 0.40f),
            ),
            StubLockscreenTemplateProvider.createTemplate(
                103,
                "DIGITAL_CLOCK_GROWTH",
                mapOf("wght" to 680f, "wdth" to 125f),
                RectF(0.12f, 0.08f, 0.88f, 0.28f),
            ),
            StubLockscreenTemplateProvider.createTemplate(
                104,
                "DIGITAL_CLOCK_METRO",
                mapOf("wght" to 900f, "wdth" to 118f, "ROND" to 80f),
                RectF(0.10f, 0.08f, 0.90f, 0.46f),
            ),
            StubLockscreenTemplateProvider.createTemplate(
                105,
                "DIGITAL_CLOCK_SMALL_HEADER",
                mapOf("wght" to 500f, "wdth" to 100f),
                RectF(0.10f, 0.08f, 0.58f, 0.22f),
            ),
        )

        // Sorting by unique id makes the pairing depend only on which wallpapers arrive, not on
        // the order the upstream list gives them.
        val wallpapers = value.sortedBy { it.commonWallpaperData.id.uniqueId }

        downstream.emit(
            layoutSets.mapIndexed { index, layoutSet ->
                // Wallpapers are assigned to layout sets round-robin
                val wallpaper =
                    if (wallpapers.isNotEmpty()) wallpapers[index % wallpapers.size] else null
                // With two wallpapers A and B after sorting, indices 0 to 4 get A, B, A, B, A.
                // With an empty list the wallpaper is null, and index 3 gets the id fallback_3, so
                // every WallpaperData still has an id.
                val wallpaperId =
                    wallpaper?.commonWallpaperData?.id?.uniqueId ?: "fallback_$index"
                // The template id prefixes the layout set's id with layout_set_, so templates stay
                // distinct as long as the layout set ids do.
                LockscreenTemplateModel(
                    id = "layout_set_${layoutSet.id}",
                    layoutId = layoutSet.id.toByte(),
                    layoutSet =
                        LayoutSet(
                            id = layoutSet.id,
                            clock = layoutSet.clock,
                            wallpaper =
                                WallpaperData(
                                    wallpaperId = wallpaperId
                                ),
                            layout = layoutSet.layout,
                        ),
                    wallpaperModel = wallpaper,
                )
            }
        )
    }
}
