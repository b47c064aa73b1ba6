/*
 * Lays out the lock and home preview cards side by side above a wallpapers row, and animates them
 * between that overview layout and a single centred card. The view model's picker screen drives a
 * progress value from 0 to 1. Each composition turns that progress and the available size into
 * card sizes and horizontal offsets. A side effect then hides the wallpaper and workspace surfaces
 * of the unselected card once the layout has settled. The wallpapers row fades as progress rises
 * and stops taking clicks past the halfway point. The card and label Views are created elsewhere
 * and only hosted here.
 */
package com.android.wallpaper.picker.customization.ui.compose

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.wallpaper.R
import com.android.wallpaper.model.Screen
import com.android.wallpaper.picker.customization.ui.viewmodel.CustomizationPickerViewModel2
import com.android.wallpaper.util.ScreenSizeCalculator
import kotlin.math.min

/**
 * Shows the lock screen and home screen preview cards side by side above a wallpapers row.
 *
 * When the picker moves to the customization option screen, progress animates from 0 to 1: the
 * selected card slides to the horizontal centre while the other card slides off screen, and the
 * wallpapers row fades out.
 *
 * [snapToCenteredOnEnter]: when true and the picker is already centred, progress snaps to 1
 * instead of animating.
 */
@Composable
fun PreviewPagerCompose(
    lockLabelView: View,
    homeLabelView: View,
    lockPreviewCard: View,
    homePreviewCard: View,
    viewModel: CustomizationPickerViewModel2,
    snapToCenteredOnEnter: Boolean = false,
    /** Click handler for the wallpapers row; only passed on while progress is below 0.5. */
    onWallpapersRowClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // Picks which card ends up centred: LOCK_SCREEN moves the left, lock card to the middle, and
    // any other value moves the right, home card.
    val selectedScreen by viewModel.selectedPreviewScreen.collectAsStateWithLifecycle()
    val screenAndOption by viewModel.screen.collectAsStateWithLifecycle()
    // Only the customization option screen shows the centred card.
    val isCentered =
        screenAndOption.first == CustomizationPickerViewModel2.PickerScreen.CUSTOMIZATION_OPTION
    // Seeded from the first composition, so a picker that is already on the option screen starts
    // at 1. The effect below then animates from 1 to 1, which changes nothing, unless the screen
    // changes later.
    val progress = remember {
        Animatable(initialValue = if (isCentered) 1f else 0f)
    }
    // `isEntering == true` means the cards are heading toward the centred state.
    var isEntering by remember { mutableStateOf(isCentered) }

    val easing = CubicBezierEasing(0.05f, 0.7f, 0.1f, 1f)
    // A change to either key cancels a running animation and starts again from the current
    // progress. isEntering is set before the animation so the phase split applies from the first
    // frame. Only entry can snap; leaving always takes the 500 ms tween back to 0.
    LaunchedEffect(isCentered, snapToCenteredOnEnter) {
        val target = if (isCentered) 1f else 0f
        isEntering = isCentered
        if (isCentered && snapToCenteredOnEnter) {
            progress.snapTo(target)
        } else {
            progress.animateTo(
                targetValue = target,
                animationSpec =
                    tween(durationMillis = 500, easing = easing),
            )
        }
    }

    // Height reserved above each preview card for its label view.
    val labelHeight = 28.dp
    val rowHeight = dimensionResource(id = R.dimen.customization_picker_preview_wallpapers_row_height)
    val density = LocalDensity.current
    val context = LocalContext.current
    val screenAspectRatio = ScreenSizeCalculator.getInstance().getScreenAspectRatio(context)
    val overviewMarginH = dimensionResource(id = R.dimen.customization_picker_preview_overview_horizontal_margin)
    val overviewHalfGap = dimensionResource(id = R.dimen.customization_picker_preview_overview_half_gap)
    BoxWithConstraints(modifier = modifier) {
        // Reading progress.value here recomposes this block on every animation frame, which
        // recomputes all the geometry below.
        val p = progress.value
        val isLockExit = selectedScreen == Screen.LOCK_SCREEN
        // Height left for the cards once the wallpapers row is taken out.
        val cardAreaHeight = (maxHeight - rowHeight).coerceAtLeast(0.dp)
        // Height left for the preview itself once the label is taken out.
        val previewHeight = (cardAreaHeight - labelHeight).coerceAtLeast(0.dp)
        // Example: maxWidth 400dp, margin 16dp and half gap 8dp give pagerWidth 368dp and
        // cardGapFull 16dp.
        val pagerWidth = maxWidth - overviewMarginH * 2f
        val cardGapFull = overviewHalfGap * 2f
        // Card width is bounded by half the pager width and by the preview height at the screen
        // aspect ratio.
        val cardWidthPx =
            with(density) {
                // Continuing the example: (368 - 16) / 2 = 176dp. maxHeight 600dp minus a row
                // height of 80dp minus the 28dp label leaves 492dp, and 492 / 2 = 246dp at aspect
                // ratio 2. The min keeps the width-bound 176dp. The work is done in px and
                // converted back.
                min(
                    ((pagerWidth - cardGapFull) / 2f).coerceAtLeast(0.dp).toPx(),
                    previewHeight.toPx() / screenAspectRatio,
                )
            }
        val cardWidth = with(density) { cardWidthPx.toDp() }
        // Height follows the chosen width at the screen aspect ratio, so 176dp gives 352dp at
        // ratio 2.
        val cardHeight = with(density) { (cardWidthPx * screenAspectRatio).toDp() }
        val centerX = maxWidth / 2f
        val halfCardWidth = cardWidth / 2f
        // These are card centre positions. With the example numbers, leftStart = 16 + 88 = 104dp,
        // rightStart = 400 - 16 - 88 = 296dp and centerX = 200dp.
        val leftStart = overviewMarginH + halfCardWidth
        val rightStart = maxWidth - overviewMarginH - halfCardWidth
        // A centre at -88dp puts the card's right edge at 0. A centre at 488dp puts its left edge
        // at 400dp. Either way the card sits fully outside the box.
        val offScreenLeft = -cardWidth / 2f
        val offScreenRight = maxWidth + halfCardWidth
        // firstFlip maps progress 0..0.5 onto 0..1, and secondFlip maps 0.5..1 onto 0..1. At p =
        // 0.25, firstFlip = 0.5 and secondFlip = 0.
        val firstFlip = (p / 0.5f).coerceIn(0f, 1f)
        val secondFlip = ((p - 0.5f) / 0.5f).coerceIn(0f, 1f)
        // While entering, the selected card moves in the second half of the progress and the other
        // card in the first half; otherwise both follow the progress directly.
        fun activePhase() = if (isEntering) secondFlip else p
        fun inactivePhase() = if (isEntering) firstFlip else p
        // Only the selected side gets centerX as its end. The other side's end is its off-screen
        // position.
        val leftEnd = if (isLockExit) centerX else offScreenLeft
        val rightEnd = if (isLockExit) offScreenRight else centerX
        val leftT = if (isLockExit) activePhase() else inactivePhase()
        val rightT = if (isLockExit) inactivePhase() else activePhase()
        // Linear interpolation from start to end. Entering with lock selected at p = 0.75: leftT =
        // secondFlip = 0.5, so the centre is 104 + (200 - 104) * 0.5 = 152dp. rightT = firstFlip =
        // 1 puts the home card at 488dp, off screen.
        val leftCardCenterX = leftStart + (leftEnd - leftStart) * leftT
        val rightCardCenterX = rightStart + (rightEnd - rightStart) * rightT
        // Converted from centre to left edge because each column below is placed by an x offset
        // from the box's start.
        val leftLeft = leftCardCenterX - halfCardWidth
        val rightLeft = rightCardCenterX - halfCardWidth
        // Runs after every successful composition, so the Views follow progress frame by frame.
        // While entering, the threshold 0.5 is where the other card has just finished leaving.
        // While leaving, the 0.999 threshold makes the surfaces visible again as soon as progress
        // drops below it.
        SideEffect {
            val isLabelCardVisible = if (isEntering) p >= 0.5f else p >= 0.999f
            // Hide the surfaces of the card that is not selected once the cards have settled.
            setPreviewSurfacesVisibility(
                lockPreviewCard,
                if (!isLockExit && isLabelCardVisible) View.INVISIBLE else View.VISIBLE,
            )
            setPreviewSurfacesVisibility(
                homePreviewCard,
                if (isLockExit && isLabelCardVisible) View.INVISIBLE else View.VISIBLE,
            )
            // Both alphas are reset to 1 on every composition, so any other alpha set on these
            // cards does not last past the next frame.
            lockPreviewCard.alpha = 1f
            homePreviewCard.alpha = 1f
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Both card columns share this box and overlap it; only their x offsets separate them.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(cardAreaHeight),
            ) {
                Column(
                    modifier =
                        Modifier
                            .align(Alignment.CenterStart)
                            .offset(x = leftLeft)
                            .width(cardWidth),
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(labelHeight),
                    ) {
                        // The factory hands back the existing View rather than creating one.
                        // Because a View can have only one parent, each passed View must not
                        // already be attached elsewhere.
                        AndroidView(
                            factory = { lockLabelView },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    // Width comes from the column's cardWidth and height from cardHeight, so the
                    // card keeps the screen aspect ratio.
                    AndroidView(
                        factory = { lockPreviewCard },
                        modifier = Modifier.fillMaxWidth().height(cardHeight),
                    )
                }
                // Mirrors the lock column, using the home label and card and the right-hand
                // offset.
                Column(
                    modifier =
                        Modifier
                            .align(Alignment.CenterStart)
                            .offset(x = rightLeft)
                            .width(cardWidth),
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(labelHeight),
                    ) {
                        AndroidView(
                            factory = { homeLabelView },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    AndroidView(
                        factory = { homePreviewCard },
                        modifier = Modifier.fillMaxWidth().height(cardHeight),
                    )
                }
            }
            // Opacity is 1 - p, so the row is half faded at p = 0.5, which is also where it stops
            // passing on the click handler. The vertical padding reuses the full card gap.
            WallpapersRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(rowHeight)
                    .padding(horizontal = 16.dp, vertical = cardGapFull)
                    .alpha((1f - p).coerceIn(0f, 1f)),
                onClick = if (p < 0.5f) onWallpapersRowClick else null,
            )
        }
    }
}

/**
 * Rounded row below the preview cards: a wallpaper icon, the "Wallpapers" label filling the
 * remaining width, and a forward arrow inside a small circle.
 */
@Composable
private fun WallpapersRow(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val rounded = RoundedCornerShape(24.dp)
    // Without a handler no clickable modifier is added, so the row gets no click handling or
    // ripple at all.
    val clickableMod =
        if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    // Clip is applied before background and clickable, so both the fill and the ripple keep the
    // 24dp rounded shape. Padding comes after clickable, so the touch area includes it.
    Row(
        modifier =
            modifier
                .clip(rounded)
                .background(MaterialTheme.colorScheme.surfaceContainer, rounded)
                .then(clickableMod)
                .heightIn(min = 56.dp)
                .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.padding(end = 10.dp).size(40.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_nav_wallpaper),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
        // The weight makes the label take whatever width the icon box and arrow circle leave, and
        // ellipsis trims it to one line.
        Text(
            text = stringResource(R.string.wallpapers),
            modifier =
                Modifier
                    .weight(1f)
                    .padding(start = 6.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // A 28dp circle with 8dp padding on each side leaves 12dp for the arrow icon.
        Box(
            modifier =
                Modifier
                    .size(28.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape)
                    .padding(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_forward_24px),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * Looks up the wallpaper and workspace surfaces inside a preview card by id and applies one
 * visibility to both. The side effect calls it on every frame, so each view's visibility is
 * written only when it differs from the requested value.
 */
private fun setPreviewSurfacesVisibility(preview: View, visibility: Int) {
    val wallpaperSurface = preview.findViewById<View>(R.id.wallpaper_surface)
    val workspaceSurface = preview.findViewById<View>(R.id.workspace_surface)
    if (wallpaperSurface.visibility != visibility) wallpaperSurface.visibility = visibility
    if (workspaceSurface.visibility != visibility) workspaceSurface.visibility = visibility
}
