/*
 * Wraps a no-argument action in a class that simply calls it on invoke.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene

internal class DelegatingAction(private val action:()->Unit):()->Unit{
    override fun invoke() {
        action()
    }

}
