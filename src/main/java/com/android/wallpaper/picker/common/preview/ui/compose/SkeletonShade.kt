/*
 * Draws a static mock of a notification shade for a customization preview: a blurred surface sits
 * behind a translucent tinted panel that holds placeholder date, time, a brightness slider,
 * quick-settings tiles and, optionally, notification cards. Each composable reads its colors from
 * LocalAnimatedColorScheme, so the whole mock follows the current animated scheme. SkeletonShade
 * lays out one or two columns and fills them with Notification, LargeTile and SmallTile cards,
 * which all take their height from the same tile dimension resource. Those cards render text
 * through TileLabel, which measures its text and, when the text is wider than the label, fades the
 * trailing edge with drawFadedEdge on an offscreen layer.
 */
package com.android.wallpaper.picker.common.preview.ui.compose

import android.text.TextUtils
import android.view.SurfaceControl
import android.view.SurfaceHolder
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.android.compose.grid.VerticalGrid
import com.android.customization.picker.color.ui.compose.CustomColorScheme
import com.android.customization.picker.color.ui.compose.LocalAnimatedColorScheme
import com.android.internal.policy.SystemBarUtils
import com.android.themepicker.R
import com.android.wallpaper.picker.common.preview.ui.view.CustomizationSurfaceView
import kotlin.math.abs

/**
 * showNotifications chooses between a single full-width quick-settings column and a half-and-half
 * split with a notification column on the right. Inside the Box the surface view is composed first
 * and the Row second, so the tinted shade is drawn on top of the blurred surface.
 */
@Composable
fun SkeletonShade(
    showNotifications: Boolean,
    modifier: Modifier = Modifier,
) {
    // The scheme is read once and shared by every child below, including the half-transparent
    // shade background.
    val scheme: CustomColorScheme = LocalAnimatedColorScheme.current

    Box(
        modifier = modifier,
    ) {
        // Blurred background surface
        AndroidView(
            factory = { context ->
                CustomizationSurfaceView(context).apply {
                    setCompositionOrder(-1)

                    // Blurs whatever is drawn behind this surface
                    fun blur() {
                        // The radius is set on this view's own SurfaceControl inside a
                        // transaction, and it takes effect only when apply() commits that
                        // transaction; the blur affects content behind the surface, and the 0.5
                        // alpha shade above lets that blur show through.
                        val transaction = SurfaceControl.Transaction()
                        transaction.setBackgroundBlurRadius(surfaceControl, 100)
                        transaction.apply()
                    }

                    // The blur is applied from surfaceCreated because the surface control only
                    // carries a live surface after creation, and a surface that is destroyed and
                    // created again gets the blur again on its next surfaceCreated call.
                    holder.addCallback(
                        object : SurfaceHolder.Callback {
                            override fun surfaceCreated(holder: SurfaceHolder) {
                                blur()
                            }

                            // Size and format changes need no work, since the blur radius does not
                            // depend on the surface dimensions.
                            override fun surfaceChanged(
                                holder: SurfaceHolder,
                                format: Int,
                                width: Int,
                                height: Int,
                            ) {}

                            // Nothing to release here; the transaction was already applied and is
                            // not kept.
                            override fun surfaceDestroyed(holder: SurfaceHolder) {}
                        }
                    )
                }
            },
            modifier = Modifier.fillMaxSize(),
        )

        // Shade
        Row(
            modifier =
                Modifier.fillMaxSize()
                    .background(scheme.primaryContainer.copy(alpha = 0.5f)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Qs panel (left)
            Column(
                modifier =
                    Modifier.fillMaxHeight()
                        .fillMaxWidth(if (showNotifications) 0.5f else 1f)
                        .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Status Bar
                Spacer(
                    modifier =
                        Modifier.height(
                            with(LocalDensity.current) {
                                // The status bar height comes back in pixels and is converted with
                                // the current density, so the date starts below the status bar
                                // area; for example 126 px at density 3 gives a 42 dp spacer.
                                SystemBarUtils.getStatusBarHeight(LocalContext.current).toDp()
                            }
                        )
                )

                // Date
                Text(
                    "Tue, Feb...",
                    color = scheme.onSurface,
                    style = MaterialTheme.typography.titleMedium,
                )

                // Time display
                Text(
                    "9:30",
                    color = scheme.onSurface,
                    style =
                        MaterialTheme.typography.headlineLargeEmphasized.copy(
                            fontWeight = FontWeight(value = 600),
                            fontSize = 64.sp,
                        ),
                )

                // Brightness
                val interactionSource = remember { MutableInteractionSource() }
                // One colors instance is passed to both the Slider and its custom Track, so the
                // thumb and the track use the same palette.
                val colors = SliderDefaults.colors()
                // The value is fixed at 0.5f and onValueChange discards its argument, so the thumb
                // stays at the midpoint even when dragged. The 36 dp track sits inside a 44 dp
                // slider, and the empty drawStopIndicator and drawTick lambdas draw no stop dot
                // and no ticks.
                Slider(
                    value = 0.5f,
                    onValueChange = { value -> },
                    modifier = Modifier.fillMaxWidth().height(44.dp),
                    enabled = true,
                    colors = colors,
                    interactionSource = interactionSource,
                    track = { sliderState ->
                        SliderDefaults.Track(
                            sliderState = sliderState,
                            modifier = Modifier.height(36.dp),
                            enabled = true,
                            colors = colors,
                            thumbTrackGapSize = 6.dp,
                            trackInsideCornerSize = 2.dp,
                            trackCornerSize = 18.dp,
                            drawStopIndicator = {},
                            drawTick = { _, _ -> },
                        )
                    },
                )

                // The gap above the grid uses the same vertical margin as the spacing between grid
                // rows, so the spacing stays even from the slider down.
                Spacer(
                    modifier =
                        Modifier.height(
                            dimensionResource(R.dimen.qs_tile_margin_vertical)
                        )
                )
                // QS tiles
                VerticalGrid(
                    columns = 2,
                    modifier = Modifier.fillMaxWidth(),
                    spacingVertical =
                        dimensionResource(R.dimen.qs_tile_margin_vertical),
                    spacingHorizontal =
                        dimensionResource(R.dimen.qs_tile_margin_horizontal),
                ) {
                    // Large tiles
                    LargeTile(
                        icon = painterResource(id = R.drawable.ic_palette_filled_24px),
                        title = "Home",
                        subtitle = "Studio Wifi",
                        modifier = Modifier.weight(1f),
                    )
                    // Only the first large tile has labels; this one and the next two pass null,
                    // which LargeTile turns into one empty title line with no subtitle. With two
                    // columns, the four tiles form two rows.
                    LargeTile(
                        icon = painterResource(id = R.drawable.ic_palette_filled_24px),
                        title = null,
                        subtitle = null,
                        modifier = Modifier.weight(1f),
                    )
                    LargeTile(
                        icon = painterResource(id = R.drawable.ic_palette_filled_24px),
                        title = null,
                        subtitle = null,
                        modifier = Modifier.weight(1f),
                    )
                    LargeTile(
                        icon = painterResource(id = R.drawable.ic_palette_filled_24px),
                        title = null,
                        subtitle = null,
                        modifier = Modifier.weight(1f),
                    )
                }
                Spacer(
                    modifier =
                        Modifier.height(
                            dimensionResource(R.dimen.qs_tile_margin_vertical)
                        )
                )
                // Row of small tiles
                Row(
                    modifier = Modifier,
                    horizontalArrangement =
                        Arrangement.spacedBy(
                            dimensionResource(R.dimen.qs_tile_margin_horizontal)
                        ),
                    verticalAlignment = Alignment.Top,
                ) {
                    // All four small tiles have weight 1f, so the Row splits its width equally
                    // among them after subtracting the three horizontal gaps.
                    SmallTile(
                        icon = painterResource(id = R.drawable.ic_palette_filled_24px),
                        modifier = Modifier.weight(1f),
                    )
                    SmallTile(
                        icon = painterResource(id = R.drawable.ic_palette_filled_24px),
                        modifier = Modifier.weight(1f),
                    )
                    SmallTile(
                        icon = painterResource(id = R.drawable.ic_palette_filled_24px),
                        modifier = Modifier.weight(1f),
                    )
                    SmallTile(
                        icon = painterResource(id = R.drawable.ic_palette_filled_24px),
                        modifier = Modifier.weight(1f),
                    )
                }
            }

            // The Row measures its children in order. With showNotifications set, the first column
            // takes half of the width and this one fills what remains: on a 400 dp row each gets
            // 200 dp. When the flag is off, this column is not composed and the first column takes
            // the full width.
            if (showNotifications) {
                // Notifications panel (right)
                Column(
                    modifier =
                        Modifier.fillMaxHeight()
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                    verticalArrangement =
                        Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Status Bar
                    Spacer(
                        modifier =
                            Modifier.height(
                                with(LocalDensity.current) {
                                    // This repeats the left column's status-bar spacer so both
                                    // columns start their content at the same height; spacedBy
                                    // also adds 16 dp between this spacer and the first card.
                                    SystemBarUtils.getStatusBarHeight(
                                            LocalContext.current
                                        )
                                        .toDp()
                                }
                            )
                    )

                    // Notifications
                    Notification(
                        icon = painterResource(id = R.drawable.ic_palette_filled_24px)
                    )
                    // Both cards pass only an icon, so each shows an empty title line and no
                    // subtitle.
                    Notification(
                        icon = painterResource(id = R.drawable.ic_palette_filled_24px)
                    )
                }
            }
        }
    }
}

/**
 * Draws a rounded notification card with the same height as a tile: a 24 dp icon centered in a 36
 * dp box, followed by a column of labels. A null title becomes an empty line, and the subtitle
 * line appears only when the subtitle is non-null and non-empty.
 */
@Composable
private fun Notification(
    icon: Painter,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
) {
    val scheme: CustomColorScheme = LocalAnimatedColorScheme.current

    // Modifier order matters here: clip comes before background so the fill gets the 28 dp rounded
    // corners, and padding comes after background so the 16 dp inset lies inside the colored area.
    Box(
        modifier =
            modifier
                .height(
                    dimensionResource(R.dimen.common_tile_default_tile_height)
                )
                .clip(RoundedCornerShape(28.dp))
                .background(scheme.surfaceDim)
                .padding(16.dp),
    ) {
        Row(
            horizontalArrangement =
                Arrangement.spacedBy(
                    6.dp,
                    Alignment.Start,
                ),
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier.size(36.dp),
            ) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).align(Alignment.Center),
                    tint = scheme.onSurface,
                )
            }

            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
            ) {
                TileLabel(
                    title ?: "",
                    color = scheme.onSurface,
                    style = MaterialTheme.typography.titleSmallEmphasized,
                )
                // The null check also smart-casts subtitle to String for TileLabel, and
                // TextUtils.isEmpty leaves out the empty string, so a blank subtitle adds no line.
                if (subtitle != null && !TextUtils.isEmpty(subtitle)) {
                    TileLabel(
                        subtitle,
                        color = scheme.onSurface,
                        style = MaterialTheme.typography.titleSmallEmphasized,
                    )
                }
            }
        }
    }
}

/**
 * Draws a pill-shaped large tile (a 50 dp corner radius on a tile-height box) with an icon
 * centered in a toggle-target-sized box and a vertically centered label column. It has a start
 * padding from the tile resources and a fixed 12 dp end padding, and it handles title and subtitle
 * the same way as Notification.
 */
@Composable
private fun LargeTile(
    icon: Painter,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
) {
    val scheme: CustomColorScheme = LocalAnimatedColorScheme.current

    Box(
        modifier =
            modifier
                .height(
                    dimensionResource(R.dimen.common_tile_default_tile_height)
                )
                .clip(RoundedCornerShape(50.dp))
                .background(scheme.surfaceDim)
                .padding(
                    start =
                        dimensionResource(R.dimen.common_tile_default_start_padding),
                    end = 12.dp,
                ),
    ) {
        // Vertical centering here, instead of Top as in Notification, puts the icon box on the
        // pill's midline.
        Row(
            horizontalArrangement =
                Arrangement.spacedBy(
                    6.dp,
                    Alignment.Start,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier =
                    Modifier.size(
                        dimensionResource(
                            R.dimen.common_tile_default_toggle_target_size
                        )
                    ),
            ) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier =
                        Modifier.size(
                                dimensionResource(
                                    R.dimen.common_tile_default_icon_size
                                )
                            )
                            .align(Alignment.Center),
                    tint = scheme.onSurface,
                )
            }

            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
            ) {
                TileLabel(
                    title ?: "",
                    color = scheme.onSurface,
                    style = MaterialTheme.typography.titleSmallEmphasized,
                )
                if (subtitle != null && !TextUtils.isEmpty(subtitle)) {
                    TileLabel(
                        subtitle,
                        color = scheme.onSurface,
                        style = MaterialTheme.typography.titleSmallEmphasized,
                    )
                }
            }
        }
    }
}

/**
 * Draws an icon-only tile with the same height, pill shape, background and padding as LargeTile.
 * The icon box is centered in the tile, and the icon is centered inside that box.
 */
@Composable
private fun SmallTile(
    icon: Painter,
    modifier: Modifier = Modifier,
) {
    val scheme: CustomColorScheme = LocalAnimatedColorScheme.current

    Box(
        modifier =
            modifier
                .height(
                    dimensionResource(R.dimen.common_tile_default_tile_height)
                )
                .clip(RoundedCornerShape(50.dp))
                .background(scheme.surfaceDim)
                .padding(
                    start =
                        dimensionResource(R.dimen.common_tile_default_start_padding),
                    end = 12.dp,
                ),
    ) {
        Box(
            modifier =
                Modifier.size(
                        dimensionResource(
                            R.dimen.common_tile_default_toggle_target_size
                        )
                    )
                    .align(Alignment.Center),
        ) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier =
                    Modifier.size(
                            dimensionResource(R.dimen.common_tile_default_icon_size)
                        )
                        .align(Alignment.Center),
                tint = scheme.onSurface,
            )
        }
    }
}

/**
 * Renders one line of text across the full available width. onTextLayout records the laid-out text
 * width, and whenever that width is greater than the label's drawn width, the label switches to an
 * offscreen layer and fades the last 32 dp of the text on the side where reading ends.
 */
@Composable
private fun TileLabel(
    string: String,
    color: Color,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    // This holds the laid-out text width in pixels. It starts at 0, so no fade is drawn before the
    // first layout. It is read inside graphicsLayer and drawWithContent, so a change causes a new
    // layer and draw pass for those steps.
    val textSize = remember { mutableIntStateOf(0) }
    // The producer is remembered per color, so a new ColorProducer is made only when the color
    // changes.
    val colorProducer = remember(color) { ColorProducer { color } }

    BasicText(
        text = string,
        modifier =
            modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // An offscreen layer is needed because the DstIn blend in drawFadedEdge must
                    // act only on this label's own pixels; without it, the mask would also erase
                    // the tile background already drawn beneath the text.
                    if (textSize.intValue > size.width) {
                        compositingStrategy =
                            CompositingStrategy.Offscreen
                    }
                }
                .drawWithContent {
                    // The text is drawn first so that the gradient drawn next with DstIn has
                    // destination pixels to mask.
                    drawContent()
                    if (textSize.intValue > size.width) {
                        // The fade width is converted to pixels with the current density, for
                        // example 88 px at density 2.75.
                        val edgeWidth = 32.dp.toPx()
                        // In RTL the text ends at the left edge, so the fade runs from x 0 to the
                        // edge width and goes from transparent to opaque. In LTR, with a 300 px
                        // label and an 88 px edge, the fade covers x 212 to 300 and goes from
                        // opaque to transparent.
                        if (layoutDirection == LayoutDirection.Rtl) {
                            drawFadedEdge(
                                startX = 0f,
                                endX = edgeWidth,
                                colors = listOf(Color.Transparent, Color.Black),
                            )
                        } else {
                            drawFadedEdge(
                                startX = size.width - edgeWidth,
                                endX = size.width,
                                colors = listOf(Color.Black, Color.Transparent),
                            )
                        }
                    }
                },
        onTextLayout = { textLayoutResult -> textSize.intValue = textLayoutResult.size.width },
        style = style,
        maxLines = 1,
        color = colorProducer,
    )
}

/**
 * Masks a horizontal strip across the full height of the draw scope. With BlendMode.DstIn, the
 * existing pixels keep only as much alpha as the gradient has at each point, so black keeps the
 * text and transparent removes it. The width is taken with abs, so the strip has a positive size
 * even if startX is greater than endX.
 */
private fun DrawScope.drawFadedEdge(
    startX: Float,
    endX: Float,
    colors: List<Color>,
) {
    val edgeSize = Size(abs(endX - startX), this.size.height)
    // The strip starts at startX at the top edge. The gradient uses the same startX and endX, so
    // its color stops line up exactly with the strip's ends.
    val edgeOffset = Offset(startX, 0f)

    drawRect(
        topLeft = edgeOffset,
        size = edgeSize,
        brush = Brush.horizontalGradient(colors = colors, startX = startX, endX = endX),
        blendMode = BlendMode.DstIn,
    )
}
