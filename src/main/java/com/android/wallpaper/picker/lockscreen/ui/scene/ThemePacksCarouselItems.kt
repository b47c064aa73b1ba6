/*
 * Fills a LazyListIntervalContent with one theme packs carousel item per card. There is no key
 * function, so position identifies each item.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.internal.composableLambdaInstance
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplateCardUiModel

class ThemePacksCarouselItems(private val list:List<TemplateCardUiModel>,private val screenAspectRatio:Float,private val cardShape:RoundedCornerShape,private val onNavigateToScreen:(Any?)->Unit):(LazyListIntervalContent)->Unit{
    override fun invoke(content: LazyListIntervalContent) {
        // The item content draws each item using the captured aspect ratio, card shape and
        // navigation callback. The count and the content-type object both come from the same list,
        // so an empty list adds no items.
        content.items(list.size, null, TemplatesCarouselDefaultItems(2).apply { items=list }, composableLambdaInstance(2039820996, true, ThemePacksCarouselIndexedItems().apply {
            items=list
            screenAspectRatio=this@ThemePacksCarouselItems.screenAspectRatio
            cardShape=this@ThemePacksCarouselItems.cardShape
            onNavigateToScreen=this@ThemePacksCarouselItems.onNavigateToScreen
        }))
    }

}
