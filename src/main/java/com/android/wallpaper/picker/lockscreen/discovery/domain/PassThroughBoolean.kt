package com.android.wallpaper.picker.lockscreen.discovery.domain

/** Returns [isEnabled] unchanged. */
internal fun passThroughBoolean(isEnabled: Boolean): Boolean = isEnabled
