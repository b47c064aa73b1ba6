/*
 * Adapts a stored no-argument lambda into a Function0 that forwards each call to it.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

internal class UnitCallbackInvoker(private val callback: () -> Unit) : Function0<Unit> {
  override fun invoke() {
    callback.invoke()
  }
}
