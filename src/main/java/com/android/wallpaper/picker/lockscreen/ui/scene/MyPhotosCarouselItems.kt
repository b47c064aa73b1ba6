/*
 * Fills a LazyListIntervalContent with one item per card for the MyPhotos carousel. Items are
 * keyed by position, since no key function is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.internal.composableLambdaInstance
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplateCardUiModel

internal class MyPhotosCarouselItems(private val list:List<TemplateCardUiModel>,private val firstTileWidth:Float,private val tileHeight:Float,private val onNavigateToScreen:(Any?)->Unit,private val cardShape: RoundedCornerShape):(LazyListIntervalContent)->Unit{
    override fun invoke(content: LazyListIntervalContent) {
        // The item content receives the list, the first tile width, the tile height, the
        // navigation callback and the card shape. The content-type object gets the same list, so
        // both see list.size entries and an empty list adds no items.
        content.items(list.size, null, TemplatesCarouselDefaultItems(1).apply { items=list }, composableLambdaInstance(2039820996, true, MyPhotosCarouselIndexedItems().apply {
            items=list
            firstTileWidth=this@MyPhotosCarouselItems.firstTileWidth
            tileHeight=this@MyPhotosCarouselItems.tileHeight
            onNavigateToScreen=this@MyPhotosCarouselItems.onNavigateToScreen
            cardShape=this@MyPhotosCarouselItems.cardShape
        }))
    }

}
