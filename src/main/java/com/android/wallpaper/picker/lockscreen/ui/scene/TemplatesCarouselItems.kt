/*
 * Fills a LazyListIntervalContent with one templates carousel item per card. No key function is
 * given, so items are identified by position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.internal.composableLambdaInstance
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplateCardUiModel

internal class TemplatesCarouselItems(private val list:List<TemplateCardUiModel>,private val cardShape:RoundedCornerShape,private val onTemplateClicked:(Any?)->Unit):(LazyListIntervalContent)->Unit{
    override fun invoke(content: LazyListIntervalContent) {
        // The count is list.size, and the content-type object and the item content both get the
        // same list, so an empty list adds nothing.
        content.items(list.size, null, TemplatesCarouselDefaultItems(3).apply { items=list }, composableLambdaInstance(2039820996, true, WallpaperStudioCarouselIndexedItems().apply {
            items=list
            onNavigateToScreen=onTemplateClicked
            cardShape=this@TemplatesCarouselItems.cardShape
        }))
    }

}
