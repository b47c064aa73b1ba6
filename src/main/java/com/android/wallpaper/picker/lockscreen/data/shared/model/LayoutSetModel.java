/*
 * Holds one layout set as an immutable value made of an id, an active flag, a FreeformLayoutInfo
 * and a WallpaperModel, and defines equality and hashing over those parts.
 */
package com.android.wallpaper.picker.lockscreen.data.shared.model;

import android.os.Parcelable;

import com.android.systemui.shared.freeformlayout.model.FreeformLayoutInfo;
import com.android.wallpaper.picker.data.WallpaperModel;

/**
 * Represents a single layout set: its ID, whether it is active, its FreeformLayoutInfo and
 * its wallpaper.
 */
public final class LayoutSetModel {
  public final WallpaperModel wallpaperModel;
  public final String id;
  public final boolean isActive;
  public final FreeformLayoutInfo freeformLayoutInfo;

  static {
    // Reading CREATOR makes FreeformLayoutInfo's class initialize whenever this class is
    // initialized.
    Parcelable.Creator creator = FreeformLayoutInfo.CREATOR;
  }

  public LayoutSetModel(String id, boolean isActive, FreeformLayoutInfo freeformLayoutInfo,
      WallpaperModel wallpaperModel) {
    this.id = id;
    this.isActive = isActive;
    this.freeformLayoutInfo = freeformLayoutInfo;
    this.wallpaperModel = wallpaperModel;
  }

  @Override
  public final boolean equals(Object other) {
    boolean isEqual = true;
    if (this != other) {
      if (other instanceof LayoutSetModel) {
        LayoutSetModel layoutSetModel = (LayoutSetModel) other;
        // Two models are equal only when all four fields match; a null field in this object throws
        // NullPointerException here.
        if (!this.id.equals(layoutSetModel.id) || this.isActive != layoutSetModel.isActive
            || !this.freeformLayoutInfo.equals(layoutSetModel.freeformLayoutInfo)
            || !this.wallpaperModel.equals(layoutSetModel.wallpaperModel))
          isEqual = false;
      } else
        isEqual = false;
    }
    return isEqual;
  }

  @Override
  public final int hashCode() {
    int hash = (this.id.hashCode() * 31 + Boolean.hashCode(this.isActive)) * 31;
    // Each step multiplies the running hash by 31 before adding the next part, ending with the
    // wallpaper hash; the layout info contributes only the hash of its layout.
    return this.wallpaperModel.hashCode() + ((this.freeformLayoutInfo.layout.hashCode() + hash) * 31);
  }

  @Override
  public final String toString() {
    return "LayoutSetModel(id=" + this.id + ", isActive=" + this.isActive
        + ", freeformLayoutInfo=" + this.freeformLayoutInfo + ", wallpaperModel="
        + this.wallpaperModel + ")";
  }
}
