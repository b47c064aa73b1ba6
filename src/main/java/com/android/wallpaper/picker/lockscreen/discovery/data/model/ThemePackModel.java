/*
 * Value holder for a theme pack that carries only a title, and the title alone decides equality
 * and hashing.
 */
package com.android.wallpaper.picker.lockscreen.discovery.data.model;

/**
 * Represents the UI data model for a Theme Pack.
 */
public final class ThemePackModel {
  public final String title;

  public ThemePackModel(String title) {
    this.title = title;
  }

  @Override
  public final boolean equals(Object obj) {
    boolean isEqual = true;
    if (this != obj) {
      if (obj instanceof ThemePackModel) {
        ThemePackModel themePackModel = (ThemePackModel) obj;
        if (!this.title.equals(themePackModel.title))
          isEqual = false;
      } else
        isEqual = false;
    }
    return isEqual;
  }

  @Override
  public final int hashCode() {
    // 961 is 31 squared.
    return this.title.hashCode() * 961;
  }

  @Override
  public final String toString() {
    // The text always reports thumbnailUri and deepLinkUri as null, and the class stores neither
    // of them.
    return "ThemePackModel(title=" + this.title + ", thumbnailUri=null, deepLinkUri=null)";
  }
}
