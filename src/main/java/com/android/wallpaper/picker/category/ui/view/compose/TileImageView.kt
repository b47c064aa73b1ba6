/*
 * A category tile's picture: its asset decoded off the main thread, else its drawable, else its
 * label on a plain surface.
 */
package com.android.wallpaper.picker.category.ui.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import com.android.wallpaper.picker.category.ui.viewmodel.TileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Draws a category tile's picture. produceState starts at null and decodes on the IO dispatcher:
 * the thumbnail asset first, then the default drawable when the asset is absent or decodes to
 * null. Until a bitmap arrives, or when neither source yields one, the tile's text shows on a
 * surface container color.
 */
@Composable
fun TileImageView(tile: TileViewModel, modifier: Modifier) {
    val context = LocalContext.current
    val image by
        produceState<ImageBitmap?>(null, tile) {
            value =
                withContext(Dispatchers.IO) {
                    (tile.thumbnailAsset?.decodeBitmap(context) ?: tile.defaultDrawable?.toBitmap())?.asImageBitmap()
                }
        }
    // Copying the delegated state into a local lets the null check smart-cast it.
    val bitmap = image
    if (bitmap != null) {
        Image(bitmap, tile.contentDescription, modifier, contentScale = ContentScale.Crop)
    } else {
        Box(modifier.background(MaterialTheme.colorScheme.surfaceContainerHigh), contentAlignment = Alignment.Center) {
            Text(tile.text, color = MaterialTheme.colorScheme.onSurface)
        }
    }
}
