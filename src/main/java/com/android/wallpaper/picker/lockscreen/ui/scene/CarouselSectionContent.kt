/*
 * Recomposes one of two carousel sections with the same captured arguments, choosing between them
 * by classId.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplateCardUiModel

class CarouselSectionContent(private val list:List<TemplateCardUiModel>,private val screenAspectRatio:Float,private val cornerRadiusPercent:Int,private val onTemplateClicked:(Any?)->Unit,private val changed:Int,private val classId:Byte):(Composer,Int)->Unit{
    override fun invoke(composer: Composer, force: Int) {
        // A non-zero classId recomposes the templates carousel, zero the theme packs carousel.
        if (classId.toInt()!=0)
            // Both branches pass changed with bit 0 set, so a stored changed of 0 becomes 1 and 8
            // becomes 9; the force value from invoke is not used.
            TemplatesCarouselSection(list,screenAspectRatio,cornerRadiusPercent,onTemplateClicked,composer,updateChangedFlags(changed or 1))
        else
            ThemePacksCarouselSection(list,screenAspectRatio,cornerRadiusPercent,onTemplateClicked,composer,updateChangedFlags(changed or 1))
    }

}
