/*
 * Declares one method that injects dependencies into a given CustomizationPickerActivity.
 */
package com.android.wallpaper.picker.customization.ui;

public interface CustomizationPickerActivity_GeneratedInjector {
  void injectCustomizationPickerActivity(CustomizationPickerActivity customizationPickerActivity);
}
