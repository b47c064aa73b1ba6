/*
 * Photos picked for the user from their photo library's online service. No such service is on
 * this device, so the interactor reports no result.
 */
package com.android.wallpaper.picker.category.domain.interactor.implementations

import com.android.wallpaper.asset.Asset
import com.android.wallpaper.picker.category.ui.view.SectionCardinality
import com.android.wallpaper.picker.category.ui.viewmodel.TileViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class DefaultCuratedPhotosInteractorImpl @Inject constructor() {
    val curatedPhotos: Flow<CuratedPhotosResult?> = flowOf(null)

    data class CuratedPhotosResult(val photos: List<CuratedPhoto>, val status: String)

    data class CuratedPhoto(val asset: Asset, val title: String) {
        fun toTileViewModel() =
            TileViewModel(null, asset, title, true, SectionCardinality.Single, title, false, null, null)
    }
}
