/*
 * Passes the selected icon pack flow, the list of installed icon packs and selection requests
 * straight through to one injected IconPackRepository.
 */
package com.android.customization.picker.iconpack.domain.interactor

import com.android.customization.picker.iconpack.IconPackInfo
import com.android.customization.picker.iconpack.data.repository.IconPackRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class IconPackInteractor @Inject constructor(
    private val repository: IconPackRepository
) {

    /**
     * Fetched once at construction, so every collector shares the flow the repository returned
     * then.
     */
    val selectedIconPack: Flow<String> = repository.getSelectedIconPack()

    fun getInstalledIconPacks(): List<IconPackInfo> {
        return repository.getInstalledIconPacks()
    }

    suspend fun setIconPack(packageName: String) {
        return repository.setIconPack(packageName)
    }
}
