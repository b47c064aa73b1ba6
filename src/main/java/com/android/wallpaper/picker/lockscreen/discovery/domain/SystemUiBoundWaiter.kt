/*
 * Suspends the caller until FreeformLayoutServiceBinder.isBound first emits true, then returns
 * that value, so await never yields false.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import com.android.wallpaper.picker.lockscreen.ui.binder.FreeformLayoutServiceBinder
import kotlinx.coroutines.flow.first

/** Suspends until the freeform layout service is bound. */
class SystemUiBoundWaiter {
  suspend fun await(): Boolean = FreeformLayoutServiceBinder.isBound.first { it }
}
