/*
 * Adds wallpaper studio tiles to a lazy list as square 128dp cards with no elevation. A click on a
 * card passes its tile view model to the navigation callback, and the tile image fills the card.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.wallpaper.picker.category.ui.view.compose.TileImageView
import com.android.wallpaper.picker.category.ui.viewmodel.TileViewModel

// One flat square card per wallpaper studio tile.
internal fun LazyListScope.wallpaperStudioCarouselItems(
    items: List<TileViewModel>,
    cardShape: RoundedCornerShape,
    onNavigateToScreen: (Any) -> Unit,
) {
    // The index is ignored and no key is given, so items are identified only by their position in
    // the list.
    itemsIndexed(items) { _, tile ->
        val carouselTileSize = 128.dp

        Card(
            onClick = { onNavigateToScreen(tile) },
            modifier = Modifier.size(carouselTileSize, carouselTileSize),
            shape = cardShape,
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {
            // The box and the image are both forced square and fill the card, so each covers the
            // full 128x128dp.
            Box(modifier = Modifier.fillMaxSize().aspectRatio(1f)) {
                TileImageView(tile, Modifier.fillMaxSize().aspectRatio(1f))
            }
        }
    }
}
