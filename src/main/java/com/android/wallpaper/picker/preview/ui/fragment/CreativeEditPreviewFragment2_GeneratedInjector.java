/*
 * Declares the entry point a component uses to fill CreativeEditPreviewFragment2's fields.
 */
package com.android.wallpaper.picker.preview.ui.fragment;

public interface CreativeEditPreviewFragment2_GeneratedInjector {
  void injectCreativeEditPreviewFragment2(CreativeEditPreviewFragment2 creativeEditPreviewFragment2);
}
