/*
 * Turns the on-device wallpaper stream into a list of five lockscreen templates and rebuilds that
 * list on every emission. Each pass creates fixed clock layout sets, each with font axis values
 * and clock bounds. It then sorts the wallpapers by unique id and deals them out to the templates
 * in turn. The injected fields must be set before observeTemplates is called.
 */
package com.android.wallpaper.picker.lockscreen.discovery.data.repository

import android.graphics.RectF
import com.android.wallpaper.picker.category.domain.interactor.implementations.DefaultOnDeviceWallpapersInteractor
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.lockscreen.discovery.data.model.LayoutSet
import com.android.wallpaper.picker.lockscreen.discovery.data.model.LockscreenTemplateModel
import com.android.wallpaper.picker.lockscreen.discovery.data.model.WallpaperData
import com.android.wallpaper.picker.lockscreen.discovery.data.source.StubLockscreenTemplateProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Repository to provide available lockscreen templates to the discovery page. It uses hardcoded
 * stubs for now.
 */
class LockscreenDiscoveryRepository @Inject constructor() {
    @Inject lateinit var lockscreenTemplateProvider: StubLockscreenTemplateProvider
    /**
     * Supplies the wallpaper list that observeTemplates reads, so it must be injected before that
     * call or the lateinit access throws.
     */
    @Inject lateinit var onDeviceWallpapersInteractor: DefaultOnDeviceWallpapersInteractor

    /**
     * The list is rebuilt from scratch on each upstream emission. An empty wallpaper list still
     * yields all five templates.
     */
    fun observeTemplates(): Flow<List<LockscreenTemplateModel>> =
        onDeviceWallpapersInteractor.wallpapers.map { wallpapers: List<WallpaperModel> ->
            val layoutSets =
                listOf(
                    StubLockscreenTemplateProvider.createTemplate(
                        101,
                        "DIGITAL_CLOCK_FLEX",
                        mapOf("wght" to 760f, "wdth" to 112f, "ROND" to 100f),
                        RectF(0.14f, 0.1f, 0.86f, 0.42f),
                    ),
                    StubLockscreenTemplateProvider.createTemplate(
                        102,
                        "DIGITAL_CLOCK_INFLATE",
                        mapOf("wght" to 820f, "wdth" to 96f),
                        RectF(0.1f, 0.09f, 0.68f, 0.4f),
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
                        RectF(0.1f, 0.08f, 0.9f, 0.46f),
                    ),
                    StubLockscreenTemplateProvider.createTemplate(
                        105,
                        "DIGITAL_CLOCK_SMALL_HEADER",
                        mapOf("wght" to 500f, "wdth" to 100f),
                        RectF(0.1f, 0.08f, 0.58f, 0.22f),
                    ),
                )
            // Sorting by unique id keeps the wallpaper-to-template pairing stable, whatever order
            // the interactor delivers wallpapers in.
            val sortedWallpapers =
                wallpapers.sortedBy { it.commonWallpaperData.id.uniqueId }

            layoutSets.mapIndexed { index, layoutSet ->
                val wallpaper =
                    if (sortedWallpapers.isNotEmpty())
                        // Wallpapers are reused in turn: with two wallpapers A and B, indexes 0 to
                        // 4 get A, B, A, B, A. With six or more wallpapers, only the first five
                        // sorted ones are used.
                        sortedWallpapers[index % sortedWallpapers.size]
                    else null
                // Templates without an on-device wallpaper get a placeholder id per position.
                val wallpaperId = wallpaper?.commonWallpaperData?.id?.uniqueId ?: "fallback_$index"
                // Keeps the stub's id, clock and layout but replaces its wallpaper with the chosen
                // id.
                val updatedLayoutSet =
                    LayoutSet(
                        layoutSet.id,
                        layoutSet.clock,
                        WallpaperData(wallpaperId),
                        layoutSet.layout,
                    )
                LockscreenTemplateModel(
                    // The model id is a prefixed string, while layoutId keeps the raw layout set
                    // id.
                    id = "layout_set_${updatedLayoutSet.id}",
                    layoutId = updatedLayoutSet.id.toByte(),
                    layoutSet = updatedLayoutSet,
                    // Null when there are no wallpapers, matching the fallback id above.
                    wallpaperModel = wallpaper,
                )
            }
        }

}
