/*
 * Turns each emitted list of wallpapers into a fixed list of five lockscreen templates and passes
 * it to a downstream collector. It serves as the collector of a wallpaper flow. Every emission
 * rebuilds the same stub templates, pairs them with the wallpapers in a stable sorted order, and
 * emits exactly one list of LockscreenTemplateModel.
 */
package com.android.wallpaper.picker.lockscreen.discovery.data.repository

import android.graphics.RectF

import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.lockscreen.discovery.data.model.LayoutSet
import com.android.wallpaper.picker.lockscreen.discovery.data.model.LockscreenTemplateModel
import com.android.wallpaper.picker.lockscreen.discovery.data.model.WallpaperData
import com.android.wallpaper.picker.lockscreen.discovery.data.source.StubLockscreenTemplateProvider

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps downstream, so collecting a wallpaper flow with this instance delivers template lists to
 * downstream instead of wallpaper lists.
 */
class ObserveTemplatesCollector(
    private val downstream: FlowCollector<List<LockscreenTemplateModel>>,
    private val repository: LockscreenDiscoveryRepository,
) : FlowCollector<List<WallpaperModel>> {
    /**
     * Each call emits exactly one five-element list downstream, whatever the size of wallpapers.
     */
    override suspend fun emit(wallpapers: List<WallpaperModel>) {
        // Each template gets a numeric id, a clock name, font-axis settings and a rectangle whose
        // coordinates here all lie between 0 and 1.
        val templates =
            listOf(
                StubLockscreenTemplateProvider.createTemplate(
                    101,
                    "DIGITAL_CLOCK_FLEX",
                    mapOf("wght" to 760.0f, "wdth" to 112.0f, "ROND" to 100.0f),
                    RectF(0.14f, 0.1f, 0.86f, 0.42f),
                ),
                StubLockscreenTemplateProvider.createTemplate(
                    102,
                    "DIGITAL_CLOCK_INFLATE",
                    mapOf("wght" to 820.0f, "wdth" to 96.0f),
                    RectF(0.1f, 0.09f, 0.68f, 0.4f),
                ),
                StubLockscreenTemplateProvider.createTemplate(
                    103,
                    "DIGITAL_CLOCK_GROWTH",
                    mapOf("wght" to 680.0f, "wdth" to 125.0f),
                    RectF(0.12f, 0.08f, 0.88f, 0.28f),
                ),
                StubLockscreenTemplateProvider.createTemplate(
                    104,
                    "DIGITAL_CLOCK_METRO",
                    mapOf("wght" to 900.0f, "wdth" to 118.0f, "ROND" to 80.0f),
                    RectF(0.1f, 0.08f, 0.9f, 0.46f),
                ),
                StubLockscreenTemplateProvider.createTemplate(
                    105,
                    "DIGITAL_CLOCK_SMALL_HEADER",
                    mapOf("wght" to 500.0f, "wdth" to 100.0f),
                    RectF(0.1f, 0.08f, 0.58f, 0.22f),
                ),
            )
        // Sorting by uniqueId makes the pairing depend only on which wallpapers arrive, not on
        // their incoming order, so the same set always yields the same assignment.
        val sortedWallpapers = wallpapers.sortedBy { it.commonWallpaperData.id.uniqueId }
        downstream.emit(
            templates.mapIndexed { index, template ->
                val wallpaper =
                    if (sortedWallpapers.isNotEmpty()) {
                        // Wallpapers repeat round-robin. With 2 wallpapers, templates at indices
                        // 0..4 get wallpapers 0, 1, 0, 1, 0.
                        sortedWallpapers[index % sortedWallpapers.size]
                    } else {
                        // With no wallpapers, every template gets null, and its WallpaperData id
                        // falls back to fallback_ plus the template's index, such as fallback_3.
                        null
                    }
                // The model id prefixes the template id, so template 101 becomes layout_set_101.
                // Both layoutId and the LayoutSet id carry the raw template id.
                LockscreenTemplateModel(
                    id = "layout_set_${template.id}",
                    layoutId = template.id,
                    layoutSet =
                        LayoutSet(
                            id = template.id,
                            clock = template.clock,
                            wallpaper =
                                WallpaperData(
                                    id =
                                        wallpaper?.commonWallpaperData?.id?.uniqueId
                                            ?: "fallback_$index",
                                ),
                            layout = template.layout,
                        ),
                    wallpaperModel = wallpaper,
                )
            }
        )
    }
}
