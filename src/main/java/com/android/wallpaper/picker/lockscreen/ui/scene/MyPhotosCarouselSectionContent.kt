/*
 * Wraps MyPhotosCarouselSection as a (Composer, Int) function, forwarding the list, the see-all
 * and navigation callbacks, and the Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplateCardUiModel

internal class MyPhotosCarouselSectionContent(private val list:List<TemplateCardUiModel>,private val onSeeAllClicked:()->Unit,private val onNavigateToScreen:(Any?)->Unit,private val changed:Int):(Composer,Int)->Unit{
    override fun invoke(composer: Composer, force: Int) {
        // The stored changed flags get bit 0 set before conversion, so 4 becomes 5 and 5 stays 5.
        MyPhotosCarouselSection(list,onSeeAllClicked,onNavigateToScreen,composer,updateChangedFlags(changed or 1))
    }

}
