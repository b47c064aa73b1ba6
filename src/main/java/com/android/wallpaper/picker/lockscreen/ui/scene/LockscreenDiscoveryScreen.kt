/*
 * The discovery screen: a top bar with back and "Rebuild Cache", then the carousels of templates
 * (each a preview screenshot, a loading placeholder or its error), theme packs, my photos and
 * wallpaper studio, each shown once its list has items. A hidden staging SurfaceView, sized to
 * the display, is reported whenever its surface changes so that template previews can be
 * rendered on it. Pointer presses and releases anywhere on the screen are reported as they pass.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene

import android.graphics.Point
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.android.wallpaper.R
import com.android.wallpaper.picker.category.ui.view.compose.TileImageView
import com.android.wallpaper.picker.category.ui.viewmodel.TileViewModel
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.DiscoveryScreenUiState
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplateCardUiModel
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplatePreviewState
import com.android.wallpaper.picker.lockscreen.ui.util.PreviewScreenUtil

@Composable
fun LockscreenDiscoveryScreen(
    uiState: DiscoveryScreenUiState,
    onBackClick: () -> Unit,
    onRetryScreenshots: () -> Unit,
    onPointerPositionChanged: (Offset) -> Unit,
    onPointerReleased: () -> Unit,
    onReportScreen: (SurfaceView, Point) -> Unit,
    modifier: Modifier = Modifier,
    onNavigateToScreen: (Any) -> Unit = {},
    onTemplateClicked: (TemplateCardUiModel) -> Unit = {},
) {
    // The display size only sizes the hidden staging surface below, so that previews rendered on
    // it match the real screen.
    val displaySize = PreviewScreenUtil.rememberScreenDimension()
    // Only the aspect ratio is used here. The returned corner radius is discarded, and template
    // cards use the fixed TEMPLATE_CORNER_RADIUS_PERCENT instead.
    val (screenAspectRatio, _) = PreviewScreenUtil.rememberScreenAspectRatioAndCornerRadiusPercent()
    Column(
        modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .pointerInput(Unit) {
                // The loop runs for as long as the modifier stays attached and ends only when the
                // pointer-input coroutine is cancelled.
                awaitPointerEventScope {
                    while (true) {
                        // The Initial pass sees each event before the children do, and nothing is
                        // consumed, so scrolling and clicks below still work. Only the first
                        // pointer of each event is read, so a second finger is not reported.
                        val change = awaitPointerEvent(PointerEventPass.Initial).changes.first()
                        // A pressed pointer reports its position on every event, which covers both
                        // the press and every move while held. Any event whose first pointer is
                        // not pressed, such as a release, reports a release instead.
                        if (change.pressed) onPointerPositionChanged(change.position) else onPointerReleased()
                    }
                }
            }
    ) {
        DiscoveryTopBar(onBackClick, onRetryScreenshots)
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // The placeholder shows only while loading and before any templates list has arrived.
            // Once a list exists, even an empty one, the placeholder goes away; an empty list then
            // shows nothing in its place.
            if (uiState.isLoading && uiState.templates == null) {
                ShimmerLoadingPlaceholder()
            }
            // Each section appears only when its list is non-null and non-empty, so an empty
            // result hides the section entirely, title-less carousel included.
            uiState.templates?.takeIf { it.isNotEmpty() }?.let {
                TemplatesCarouselSection(it, screenAspectRatio, TEMPLATE_CORNER_RADIUS_PERCENT, onTemplateClicked)
            }
            uiState.themePackTiles?.takeIf { it.isNotEmpty() }?.let {
                ThemePacksCarouselSection(it, screenAspectRatio, onNavigateToScreen)
            }
            uiState.myPhotosTiles?.takeIf { it.isNotEmpty() }?.let { MyPhotosCarouselSection(it, onNavigateToScreen) }
            uiState.wallpaperStudioTiles?.takeIf { it.isNotEmpty() }?.let {
                WallpaperStudioCarouselSection(it, onNavigateToScreen)
            }
        }
        // Kept out of sight: only its surface matters, as the place previews are rendered on.
        AndroidView(factory = StagingSurfaceFactory(displaySize, onReportScreen), modifier = Modifier.size(1.dp))
    }
}

@Composable
fun DiscoveryTopBar(onBackClicked: () -> Unit, onRebuildCacheClicked: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClicked) {
            Icon(
                ImageVector.vectorResource(R.drawable.ic_nav_back_24dp),
                stringResource(R.string.bottom_action_bar_back),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        Spacer(Modifier.weight(1f))
        TextButton(onClick = onRebuildCacheClicked) { Text("Rebuild Cache") }
    }
}

@Composable
fun TemplatesCarouselSection(
    list: List<TemplateCardUiModel>,
    screenAspectRatio: Float,
    cornerRadiusPercent: Int,
    onTemplateClicked: (TemplateCardUiModel) -> Unit,
) {
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Keying by id keeps each card's composition tied to its template when the list updates.
        // Ids must be unique within the list, because LazyRow rejects repeated keys.
        items(list, key = { it.id }) { card ->
            TemplateScreenshotCard(card, screenAspectRatio, cornerRadiusPercent) { onTemplateClicked(card) }
        }
    }
}

@Composable
fun TemplateScreenshotCard(
    model: TemplateCardUiModel,
    screenAspectRatio: Float,
    cornerRadiusPercent: Int,
    onClick: () -> Unit,
) {
    // The width is fixed and the height follows from the ratio, read as width over height. For
    // example, a ratio of 0.5 gives a 192 by 384dp card. The corner radius of 10 percent is taken
    // of the shorter side: 10% of 192dp is 19.2dp.
    Box(
        Modifier.width(CARD_WIDTH)
            .aspectRatio(screenAspectRatio)
            .clip(RoundedCornerShape(cornerRadiusPercent))
            .background(MaterialTheme.colorScheme.surfaceContainerHighest)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Every preview state is covered: a loading card shows the placeholder block, a ready card
        // fills with its screenshot cropped to the card, and a failed card shows its message in
        // the error colour.
        when (val state = model.previewState) {
            TemplatePreviewState.Loading -> ShimmerLoadingPlaceholder()
            is TemplatePreviewState.Ready ->
                Image(state.bitmap.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            is TemplatePreviewState.Error ->
                Text(state.message, Modifier.padding(12.dp), color = MaterialTheme.colorScheme.error)
        }
    }
}

@Composable
fun ThemePacksCarouselSection(list: List<TileViewModel>, screenAspectRatio: Float, onNavigateToScreen: (Any) -> Unit) {
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Theme packs share the template cards' corner percent and take the display's aspect ratio
        // from the caller.
        themePacksCarouselItems(list, screenAspectRatio, RoundedCornerShape(TEMPLATE_CORNER_RADIUS_PERCENT), onNavigateToScreen)
    }
}

@Composable
fun MyPhotosCarouselSection(list: List<TileViewModel>, onNavigateToScreen: (Any) -> Unit) {
    // My photos has no layout of its own and is drawn exactly like the wallpaper studio carousel.
    WallpaperStudioCarouselSection(list, onNavigateToScreen)
}

@Composable
fun WallpaperStudioCarouselSection(list: List<TileViewModel>, onNavigateToScreen: (Any) -> Unit) {
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        wallpaperStudioCarouselItems(list, RoundedCornerShape(16.dp), onNavigateToScreen)
    }
}

/** A still block in the placeholder colour, standing where content will appear. */
@Composable
fun ShimmerLoadingPlaceholder() {
    // The order of the modifiers sets the size. For example, on a 360dp-wide screen, the 2:1 ratio
    // gives a 360 by 180dp box; the padding is applied before the background, so the visible block
    // is 328 by 148dp.
    Box(Modifier.fillMaxWidth().aspectRatio(2f).padding(16.dp).background(MaterialTheme.colorScheme.surfaceContainerHigh))
}

/** Reports the staging surface when made and each time it changes, with the display size. */
internal class StagingSurfaceCallback : SurfaceHolder.Callback {
    /**
     * All three fields are lateinit and must be set before the holder delivers its first callback;
     * reading any of them unset throws.
     */
    lateinit var onStagingSurfaceReady: (SurfaceView, Point) -> Unit
    lateinit var surfaceView: SurfaceView
    lateinit var displaySize: Point

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The saved display size is reported, not the surface's own size, so previews are always
        // laid out for the full display.
        onStagingSurfaceReady(surfaceView, displaySize)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // The width and height passed in are ignored. Each change reports the same view and
        // display size again, so the receiver must tolerate repeated reports.
        onStagingSurfaceReady(surfaceView, displaySize)
    }

    /**
     * Nothing is reported on destroy, so a receiver still holding this view's surface is not told
     * that it is gone.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {}
}

/**
 * Template cards have this fixed width, and their height comes from the screen's aspect ratio.
 */
private val CARD_WIDTH = 192.dp
private const val TEMPLATE_CORNER_RADIUS_PERCENT = 10
