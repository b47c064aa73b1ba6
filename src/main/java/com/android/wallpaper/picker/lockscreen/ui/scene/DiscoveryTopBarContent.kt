/*
 * Wraps DiscoveryTopBar as a (Composer, Int) function with the back and settings callbacks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class DiscoveryTopBarContent(private val onBackClicked:()->Unit,private val onSettingsClicked:()->Unit,private val changed:Int):(Composer,Int)->Unit{
    override fun invoke(composer: Composer, force: Int) {
        // Changed or 1 turns 2 into 3 and leaves 3 unchanged.
        DiscoveryTopBar(onBackClicked,onSettingsClicked,composer,updateChangedFlags(changed or 1))
    }

}
