/*
 * Turns wallpaper-changed broadcasts and the wallpaper client's lockscreen data into flows of
 * lockscreen layout state. Each broadcast, plus one initial tick, rereads the lockscreen preview
 * info into a single shared, replayed stream that feeds both public flows. Layout templates come
 * from the client's lockscreen layout bundle, and only once the category repository reports its
 * default categories fetched. recentLayoutSets joins the two streams, attaching the current
 * wallpaper to the template whose layout id matches. currentLayoutSet exposes just that id.
 */
package com.android.wallpaper.picker.lockscreen.data.repository

import android.content.Intent
import android.content.IntentFilter

import com.android.wallpaper.picker.broadcast.BroadcastDispatcher
import com.android.wallpaper.picker.category.data.repository.DefaultWallpaperCategoryRepository
import com.android.wallpaper.picker.customization.data.content.WallpaperClientImpl
import com.android.wallpaper.picker.lockscreen.discovery.data.model.LayoutSet
import com.android.wallpaper.picker.lockscreen.discovery.data.model.LockscreenTemplateModel

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

/** Repository that queries and manages states of the lockscreen customization */
@Singleton
class LockscreenCustomizationRepository
@Inject
constructor(
    private val wallpaperClient: WallpaperClientImpl,
    private val wallpaperCategoryRepository: DefaultWallpaperCategoryRepository,
    private val broadcastDispatcher: BroadcastDispatcher,
    private val applicationScope: CoroutineScope,
    @Default private val defaultDispatcher: CoroutineDispatcher,
    @Background private val backgroundDispatcher: CoroutineDispatcher,
) {
    // Emits Unit on every wallpaper-changed broadcast; the payload is ignored and only used as a
    // trigger.
    private val lockscreenCurrentWallpaperChanged: Flow<Unit> =
        broadcastDispatcher.broadcastFlow(filter = IntentFilter(Intent.ACTION_WALLPAPER_CHANGED))
    // onStart gives a first read before any broadcast arrives. Eager sharing with replay 1 starts
    // the read at once and hands late collectors the latest model, so both public flows share one
    // upstream.
    private val currentLockscreenWallpaper: Flow<LockscreenWallpaperModel> =
        lockscreenCurrentWallpaperChanged
            .onStart { emit(Unit) }
            .map { LockscreenWallpaperModel(wallpaperClient.lockscreenPreviewInfo) }
            .flowOn(backgroundDispatcher)
            .shareIn(applicationScope, SharingStarted.Eagerly, replay = 1)

    // flatMapLatest cancels an unfinished layout read if the fetched flag changes again.
    private val availableLockscreenTemplateModels: Flow<List<LockscreenTemplateModel>> =
        wallpaperCategoryRepository.isDefaultCategoriesFetched
            .map { isFetched -> isFetched }
            .flatMapLatest { isFetched ->
                flow {
                    // When the flag is false the inner flow completes without emitting, so combine
                    // in recentLayoutSets waits until a true value produces a first list.
                    if (isFetched) {
                        val lockscreenBundle = wallpaperClient.getLockscreenLayout().bundle
                        // If the bundle has no list under this key, the elvis below yields an
                        // empty template list.
                        val layoutList =
                            lockscreenBundle.getParcelableArrayList<LayoutSet>(
                                LAYOUT_LIST_BUNDLE_KEY
                            )
                        val availableTemplateList =
                            layoutList?.map {
                                // The !! calls throw if a layout set has no thumbnail file name or
                                // layout id, which fails this flow; the thumbnail file name
                                // becomes the template id.
                                LockscreenTemplateModel(
                                    id = it.thumbnailFileName!!,
                                    layoutId = it.layoutId!!.toByte(),
                                    layoutSet = it,
                                    wallpaperModel =
                                        LockscreenWallpaperModel(
                                            LiveWallpaperModel(
                                                layoutWallpaperMap =
                                                    mapOf(it.layoutId to it.wallpaperId)
                                            )
                                        )
                                )
                            } ?: listOf<LockscreenTemplateModel>()
                        // Emits exactly once for each true flag value.
                        emit(availableTemplateList)
                    }
                }
            }
            .flowOn(backgroundDispatcher)

    // Emits on every reread, including the initial one, so the same layout id can repeat when the
    // wallpaper changes but the layout does not.
    val currentLayoutSet =
        currentLockscreenWallpaper
            .map { currentWallpaper -> currentWallpaper.wallpaperInfo.layoutId }
            .flowOn(backgroundDispatcher)

    // Emits whenever either source emits, but only after both have emitted at least once.
    val recentLayoutSets: Flow<List<LockscreenTemplateModel>?> =
        combine(
                currentLockscreenWallpaper,
                availableLockscreenTemplateModels,
            ) { currentWallpaper, allTemplates ->
                allTemplates.map {
                    // For example, if the current wallpaper has layout id 2, only the template
                    // with layout id 2 takes the current wallpaper info in place of its bundled
                    // layout-to-wallpaper map.
                    if (it.layoutId == currentWallpaper.wallpaperInfo.layoutId) {
                        // Give the latest applied wallpapers to the current layout
                        return@map it.copy(
                            wallpaperModel = LockscreenWallpaperModel(currentWallpaper.wallpaperInfo)
                        )
                    }
                    // Non-matching templates pass through unchanged, keeping the list's size and
                    // order.
                    it
                }
            }
            .flowOn(backgroundDispatcher)
}
