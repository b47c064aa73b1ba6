/*
 * The lock screen's default customization options: the wallpaper.
 */
package com.android.wallpaper.picker.customization.ui.util

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Supplies the lock screen's customization options as the entries of its own enum. The list
 * therefore holds WALLPAPER alone, and each constant added to the enum becomes an option in
 * declaration order.
 */
@Singleton
class DefaultCustomizationOptionUtil @Inject constructor() : CustomizationOptionUtil {
    enum class DefaultLockCustomizationOption : CustomizationOptionUtil.CustomizationOption {
        WALLPAPER
    }

    override val lockScreenCustomizationOptions: List<CustomizationOptionUtil.CustomizationOption> =
        DefaultLockCustomizationOption.entries
}
