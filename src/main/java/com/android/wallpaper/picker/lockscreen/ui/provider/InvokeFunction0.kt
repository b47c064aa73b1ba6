/*
 * Adapts a no-argument callback so it can be handed where a Function0 is expected; one invoke
 * makes one call of the wrapped function.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

// Every kind forwards to the wrapped function.
class InvokeFunction0(
    private val kind: Byte,
    private val function: () -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind.toInt()) {
            0 -> function()
            1 -> function()
            2 -> function()
            else -> function()
        }
    }
}
