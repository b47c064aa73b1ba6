/*
 * Fills a LazyListIntervalContent with one templates carousel item per card, keyed by card id
 * rather than by position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.composableLambdaInstance
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplateCardUiModel

class TemplatesCarouselContent(private val list:List<TemplateCardUiModel>,private val screenAspectRatio:Float,private val cornerRadiusPercent:Int,private val onTemplateClicked:(Any?)->Unit):(LazyListIntervalContent)->Unit{
    override fun invoke(content: LazyListIntervalContent) {
        // Keys come from the list through TemplateCardIdKey, so each item follows its card's id.
        // Cards must have distinct ids, because lazy list keys must be unique. The content type
        // and the item content read the same list.
        content.items(list.size, TemplatesCarouselItemKeys().apply { key=TemplateCardIdKey();items=list }, TemplatesCarouselDefaultItems(0).apply { items=list }, composableLambdaInstance(802480018, true, TemplatesCarouselItemContent().apply {
            items=list
            screenAspectRatio=this@TemplatesCarouselContent.screenAspectRatio
            cornerRadiusPercent=this@TemplatesCarouselContent.cornerRadiusPercent
            onTemplateClicked=this@TemplatesCarouselContent.onTemplateClicked
        }))
    }

}
