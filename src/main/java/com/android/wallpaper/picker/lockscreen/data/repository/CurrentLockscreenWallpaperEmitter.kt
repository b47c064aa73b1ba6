/*
 * Emits a single Unit into the receiving collector, then returns.
 */
package com.android.wallpaper.picker.lockscreen.data.repository

internal suspend fun kotlinx.coroutines.flow.FlowCollector<kotlin.Unit>.emitCurrentLockscreenWallpaper() {
  emit(Unit)
}
