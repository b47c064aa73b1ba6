/*
 * Emits a single Unit into the receiving collector, then returns.
 */
package com.android.wallpaper.picker.lockscreen.data.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.emitCurrentLockscreenWallpaper() {
  emit(Unit)
}
