/*
 * Wraps WallpaperStudioCarouselSection as a (Composer, Int) function, passing the captured list
 * and navigation callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplateCardUiModel

class WallpaperStudioCarouselContent(private val list:List<TemplateCardUiModel>,private val onNavigateToScreen:(Any?)->Unit,private val changed:Int):(Composer,Int)->Unit{
    override fun invoke(composer: Composer, force: Int) {
        // OR-ing with 1 always sets the lowest bit: changed 6 becomes 7, and changed 0 becomes 1.
        WallpaperStudioCarouselSection(list,onNavigateToScreen,composer,updateChangedFlags(changed or 1))
    }

}
