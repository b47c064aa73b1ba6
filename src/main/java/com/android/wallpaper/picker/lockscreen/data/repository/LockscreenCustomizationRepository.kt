/*
 * Holds the inputs for lockscreen customization: flows of layout sets and on-device static
 * wallpapers, plus a wallpaper category repository and a wallpaper client. The layout sets pair
 * the current lockscreen wallpaper, read again on each wallpaper-changed broadcast, with the
 * static wallpapers of the system and on-device categories.
 */
package com.android.wallpaper.picker.lockscreen.data.repository

import android.content.Intent
import android.content.IntentFilter
import com.android.wallpaper.picker.broadcast.BroadcastDispatcher
import com.android.wallpaper.picker.category.data.repository.DefaultWallpaperCategoryRepository
import com.android.wallpaper.picker.customization.data.content.WallpaperClientImpl
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.data.WallpaperModel.StaticWallpaperModel
import com.android.wallpaper.picker.di.modules.BackgroundDispatcher
import com.android.wallpaper.picker.lockscreen.data.shared.model.LayoutSetModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform

@Singleton
class LockscreenCustomizationRepository
@Inject
constructor(
    wallpaperClient: WallpaperClientImpl,
    wallpaperCategoryRepository: DefaultWallpaperCategoryRepository,
    broadcastDispatcher: BroadcastDispatcher,
    @BackgroundDispatcher backgroundDispatcher: CoroutineDispatcher,
    @BackgroundDispatcher backgroundScope: CoroutineScope,
) {
    /**
     * Each lateinit property must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutSets: Flow<List<LayoutSetModel>>
    lateinit var onDeviceStaticWallpapers: Flow<List<StaticWallpaperModel>>
    lateinit var wallpaperCategoryRepository: DefaultWallpaperCategoryRepository
    lateinit var wallpaperClient: WallpaperClientImpl

    init {
        this.wallpaperClient = wallpaperClient
        this.wallpaperCategoryRepository = wallpaperCategoryRepository
        onDeviceStaticWallpapers = flow { emitStaticWallpapers(this@LockscreenCustomizationRepository, true) }
        // One read at the start, then one on each wallpaper-changed broadcast.
        val currentWallpaper: Flow<WallpaperModel> =
            broadcastDispatcher
                .broadcastFlow(IntentFilter(Intent.ACTION_WALLPAPER_CHANGED))
                .map {}
                .onStart { emitCurrentLockscreenWallpaper() }
                .transform { CurrentWallpaperModelCollector(this, this@LockscreenCustomizationRepository).emit(it) }
        // Collectors at the same time share one reading; a later collector reads afresh.
        layoutSets =
            combine(currentWallpaper, onDeviceStaticWallpapers, ::layoutSets)
                .flowOn(backgroundDispatcher)
                .shareIn(backgroundScope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), replay = 1)
    }
}
