/*
 * Wraps TemplateScreenshotCard as a (Composer, Int) function, capturing the card model, aspect
 * ratio, corner radius percentage and click action at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplateCardUiModel

class TemplateScreenshotCardContent(private val model:TemplateCardUiModel,private val screenAspectRatio:Float,private val cornerRadiusPercent:Int, private val onClick:()->Unit): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The force value is ignored, and the changed argument is fixed at updateChangedFlags(1).
        TemplateScreenshotCard(model,screenAspectRatio,cornerRadiusPercent,onClick,composer,updateChangedFlags(1))
    }

}
