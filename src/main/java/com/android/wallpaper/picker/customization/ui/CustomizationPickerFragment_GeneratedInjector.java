/*
 * Declares one method that injects dependencies into a given CustomizationPickerFragment.
 */
package com.android.wallpaper.picker.customization.ui;

public interface CustomizationPickerFragment_GeneratedInjector {
  void injectCustomizationPickerFragment(CustomizationPickerFragment customizationPickerFragment);
}
