/*
 * The tiles of the wallpaper sheet: a labeled tile (image or icon over a label), the source tiles,
 * the tile that opens the wallpaper edit scene, one collection's wallpapers in a row, and the
 * bottom sheet that lists every collection. Images are decoded on the background dispatcher.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.wallpaper.R
import com.android.wallpaper.asset.Asset
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.data.category.CategoryModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every labeled tile is a square of this size, and its image gets the same size, so with crop
 * scaling the picture always fills the whole square.
 */
private val TILE_SIZE = 64.dp

/** The sheet's rounded corners, padding, the gap between tiles and the divider after the first. */
internal val SHEET_CORNER_RADIUS = 28.dp
internal val SHEET_PADDING = 16.dp
internal val TILE_SPACING = 12.dp
internal val DIVIDER_HEIGHT = 48.dp

/** The asset's low-resolution image, null until decoded. */
@Composable
private fun rememberThumbnail(asset: Asset?, dispatcher: CoroutineDispatcher): Bitmap? {
    // The context is read during composition, outside the producer, because composition locals can
    // only be read there; the producer's coroutine then captures it.
    val context = LocalContext.current
    // The state starts as null and the producer restarts when the asset changes, but the previous
    // image stays in the state until the new decode finishes; leaving composition cancels a decode
    // still running.
    val thumbnail by
        produceState<Bitmap?>(null, asset) {
            // A null asset sets null at once, without switching dispatcher; otherwise decoding
            // runs on the given dispatcher. A null result from the decode leaves the tile to fall
            // back to its icon.
            value = asset?.let { withContext(dispatcher) { it.getLowResBitmap(context) } }
        }
    return thumbnail
}

/**
 * The wallpaper's shared thumbnail comes first. A static wallpaper without one falls back to its
 * full image asset, and a live wallpaper without one gives null, so its tile shows no image.
 */
private val WallpaperModel.thumbAsset: Asset?
    get() =
        commonWallpaperData.thumbAsset
            ?: (this as? WallpaperModel.StaticWallpaperModel)?.staticWallpaperData?.asset

/** A square showing [bitmap], else the [icon] resource, above [label]; the whole tile is clickable. */
@Composable
fun LabeledTile(label: String, icon: Int?, onClick: () -> Unit, bitmap: Bitmap? = null, isSelected: Boolean = false) {
    val colorScheme = MaterialTheme.colorScheme
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The clip comes before the background so that the fill follows the 12dp rounded corners.
        // The selection border is drawn last with the same shape, so a selected tile gets a 3dp
        // primary ring on top of its content.
        Box(
            modifier =
                Modifier.size(TILE_SIZE)
                    .clip(RoundedCornerShape(12.dp))
                    .background(colorScheme.surfaceContainerHigh)
                    .then(
                        if (isSelected) Modifier.border(3.dp, colorScheme.primary, RoundedCornerShape(12.dp))
                        else Modifier
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // A bitmap wins over the icon. With neither, the tile is just the empty rounded square
            // above its label.
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(TILE_SIZE),
                )
            } else if (icon != null) {
                Icon(painter = painterResource(icon), contentDescription = null, tint = colorScheme.onSurfaceVariant)
            }
        }
        Text(text = label, style = MaterialTheme.typography.labelMedium, color = colorScheme.onSurface)
    }
}

/** A wallpaper source, showing its collection's first wallpaper. */
@Composable
fun SourceTile(
    source: WallpaperSource,
    category: CategoryModel?,
    backgroundDispatcher: CoroutineDispatcher,
    onClick: (WallpaperSource, CategoryModel?) -> Unit?,
) {
    // The tile previews only the collection's first wallpaper. A null category, missing collection
    // data or an empty list all give null here, and the tile then shows no image.
    val first = category?.collectionCategoryData?.wallpaperModels?.firstOrNull()
    // Only the MY_PHOTOS source gets a fallback icon, and that icon appears only while no
    // thumbnail is shown; every other source stays blank until its image is decoded.
    LabeledTile(
        label = stringResource(source.labelRes),
        icon = if (source == WallpaperSource.MY_PHOTOS) R.drawable.ic_add_24dp else null,
        onClick = { onClick(source, category) },
        bitmap = rememberThumbnail(first?.thumbAsset, backgroundDispatcher),
    )
}

/** The wallpaper being previewed; a tap opens the scene that repositions it. */
@Composable
fun PreviewWallpaperSettingsTile(wallpaper: Any?, onOpenWallpaperEdit: () -> Unit) {
    // There is no fallback icon here, so anything that is not a WallpaperModel gives an empty
    // tile. The image is always decoded on Dispatchers.IO rather than on a dispatcher passed in by
    // the caller.
    LabeledTile(
        label = stringResource(R.string.wallpaper_reposition_label),
        icon = null,
        onClick = onOpenWallpaperEdit,
        bitmap = rememberThumbnail((wallpaper as? WallpaperModel)?.thumbAsset, Dispatchers.IO),
    )
}

/** One collection's wallpapers after a back button; the previewed one is marked. */
@Composable
fun CollectionWallpapersRow(
    category: CategoryModel,
    backgroundDispatcher: CoroutineDispatcher,
    currentSelectedWallpaper: Any?,
    onBack: () -> Unit,
    onWallpaperSelected: (WallpaperModel) -> Unit,
) {
    // The mark is decided by comparing ids with ==, so every tile whose wallpaper id equals this
    // one is marked.
    val selectedId = (currentSelectedWallpaper as? WallpaperModel)?.commonWallpaperData?.id
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(
                painter = painterResource(R.drawable.ic_nav_back_24dp),
                contentDescription = stringResource(R.string.bottom_action_bar_back),
            )
        }
        LazyRow(
            contentPadding = PaddingValues(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Missing collection data gives an empty row. Every tile is labeled with the
            // collection's title, not the wallpaper's.
            items(category.collectionCategoryData?.wallpaperModels.orEmpty()) { wallpaper ->
                LabeledTile(
                    label = category.commonCategoryData.title,
                    icon = null,
                    onClick = { onWallpaperSelected(wallpaper) },
                    bitmap = rememberThumbnail(wallpaper.thumbAsset, backgroundDispatcher),
                    isSelected = wallpaper.commonWallpaperData.id == selectedId,
                )
            }
        }
    }
}

/** Every collection in a three-column grid; a tap picks it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollectionsBottomSheet(
    categories: List<CategoryModel>,
    backgroundDispatcher: CoroutineDispatcher,
    onDismiss: () -> Unit,
    onCollectionClick: (CategoryModel) -> Unit,
) {
    // Swiping the sheet away or tapping outside it only calls onDismiss; the caller must stop
    // composing this sheet to actually close it.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Text(
            text = stringResource(R.string.categories_collection_label),
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface,
        )
        // The grid always has three equal columns, whatever the number of collections; a fourth
        // collection starts a second row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each collection's tile shows the thumbnail of its first wallpaper, through the same
            // fallback chain as the other tiles.
            items(categories) { category ->
                LabeledTile(
                    label = category.commonCategoryData.title,
                    icon = null,
                    onClick = { onCollectionClick(category) },
                    bitmap =
                        rememberThumbnail(
                            category.collectionCategoryData?.wallpaperModels?.firstOrNull()?.thumbAsset,
                            backgroundDispatcher,
                        ),
                )
            }
        }
    }
}
