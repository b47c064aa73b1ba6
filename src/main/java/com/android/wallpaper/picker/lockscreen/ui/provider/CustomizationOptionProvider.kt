/*
 * Supplies one lock screen customization option to the edit screen, while it is available.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import com.android.wallpaper.picker.customization.ui.util.CustomizationOptionUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

interface CustomizationOptionProvider {
    val option: CustomizationOptionUtil.CustomizationOption

    fun isAvailable(): Flow<Boolean> = flowOf(true)
}
