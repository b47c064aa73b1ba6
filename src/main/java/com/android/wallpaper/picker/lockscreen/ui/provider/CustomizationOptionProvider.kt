/*
 * Supplies one lock screen customization option to the edit screen, while it is available: its
 * carousel tile and its sheet.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.wallpaper.picker.customization.ui.util.CustomizationOptionUtil
import com.android.wallpaper.picker.lockscreen.ui.scene.LockscreenEditHostActions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

interface CustomizationOptionProvider {
    val option: CustomizationOptionUtil.CustomizationOption

    fun isAvailable(): Flow<Boolean> = flowOf(true)

    /** The option's tile in the edit screen's carousel. */
    @Composable
    fun CarouselItem(
        isSelected: Boolean,
        hostActions: LockscreenEditHostActions,
        onClick: () -> Unit,
        modifier: Modifier,
    )

    /** The sheet shown above the carousel while the option is selected. */
    @Composable
    fun SheetContent(hostActions: LockscreenEditHostActions, modifier: Modifier)
}
