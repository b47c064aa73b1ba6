/*
 * Splits the repository's layout sets into the current one, which always comes first, and the
 * recent ones after it.
 */
package com.android.wallpaper.picker.lockscreen.domain.interactor

import com.android.wallpaper.picker.lockscreen.data.repository.LockscreenCustomizationRepository
import com.android.wallpaper.picker.lockscreen.data.shared.model.LayoutSetModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class LockscreenCustomizationInteractor
@Inject
constructor(repository: LockscreenCustomizationRepository) {
    val currentLayoutSet: Flow<LayoutSetModel> = repository.layoutSets.map { it.first() }

    val recentLayouts: Flow<List<LayoutSetModel>> = repository.layoutSets.map { it.drop(1) }
}
