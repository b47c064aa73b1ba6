/*
 * The customization options of the lock screen, in the order the edit screen shows them.
 */
package com.android.wallpaper.picker.customization.ui.util

interface CustomizationOptionUtil {
    interface CustomizationOption

    val lockScreenCustomizationOptions: List<CustomizationOption>
}
