/*
 * Adds theme-pack tiles to a lazy list as panes of fixed width whose height follows the screen's
 * aspect ratio. Each pane is clipped to the card shape, filled with a surface colour and outlined.
 * The tile image fills the pane, and a click passes the tile view model itself to the navigation
 * callback.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.android.wallpaper.picker.category.ui.view.compose.TileImageView
import com.android.wallpaper.picker.category.ui.viewmodel.TileViewModel

// One clipped, bordered tile per theme pack, shaped like the screen and clickable.
internal fun LazyListScope.themePacksCarouselItems(
    items: List<TileViewModel>,
    screenAspectRatio: Float,
    cardShape: RoundedCornerShape,
    onNavigateToScreen: (Any) -> Unit,
) {
    itemsIndexed(items) { _, tile ->
        val carouselWidth = 192.dp

        // The ratio is clamped to 0.42..0.56. A 1080x2400 screen gives 0.45, which stays as is, so
        // the pane is 192 / 0.45 ≈ 427dp tall; a ratio of 0.3 becomes 0.42, or about 457dp. The
        // clip comes before the background, so a rectangular fill is enough to give rounded
        // corners. The border is then drawn in the same shape.
        val paneModifier =
            Modifier.width(carouselWidth)
                .aspectRatio(
                    screenAspectRatio.coerceIn(0.42f, 0.56f),
                    matchHeightConstraintsFirst = false,
                )
                .clip(cardShape)
                .background(
                    MaterialTheme.colorScheme.surfaceContainerHighest,
                    RectangleShape,
                )
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f),
                    shape = cardShape,
                )

        // Clickable sits after the clip in the chain, so its press indication is bounded by the
        // rounded card.
        val clickModifier = paneModifier.clickable { onNavigateToScreen(tile) }

        Box(clickModifier) {
            TileImageView(tile, Modifier.fillMaxSize())
        }
    }
}
