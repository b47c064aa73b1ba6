/*
 * Draws a lock screen layout gallery: a title for the selected card, a horizontal pager of cards
 * sized to the screen's aspect ratio, and a row of action buttons under it. The pager state drives
 * everything. Its current page chooses the title and whether the buttons show, and its current
 * page plus scroll fraction set each card's scale and fade. Layout cards are drawn through the
 * scene scope as movable elements. The create card is drawn on its own. The card width comes from
 * the available size, so the padding and spacing around it follow from that width.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.util.lerp
import com.android.compose.animation.scene.ContentScope
import com.android.wallpaper.picker.lockscreen.ui.binder.PreviewBinding
import com.android.wallpaper.picker.lockscreen.ui.model.CreateNewCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.model.GalleryCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.util.PreviewScreenUtil
import com.android.wallpaper.picker.lockscreen.ui.view.CreateLayoutCard
import com.android.wallpaper.picker.lockscreen.ui.view.LockscreenPreview
import kotlin.math.absoluteValue

@Composable
fun LockscreenGalleryScene(
    sceneScope: ContentScope,
    items: List<GalleryCarouselModel>,
    previewBindings: Map<Any, Any>,
    pagerState: PagerState,
    onOpenEdit: () -> Unit,
    onOpenDiscovery: () -> Unit,
    onApplyLayout: () -> Unit,
) {
    // Both values are remembered from the screen, so each card keeps the device's proportions and
    // corner rounding, with the radius given as a fraction of size.
    val (screenAspectRatio, previewCornerRadiusFraction) =
        PreviewScreenUtil.rememberScreenAspectRatioAndCornerRadiusPercent()

    Column(
        modifier =
            Modifier.fillMaxSize()
                .background(MaterialTheme.colorScheme.surface, shape = RectangleShape)
                .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // getOrNull keeps an empty list or an out-of-range page from throwing; the null branch
        // then shows an empty title.
        val selectedModel = items.getOrNull(pagerState.currentPage)
        val selectedCardText =
            when (selectedModel) {
                is LockscreenCarouselModel ->
                    if (selectedModel.isActive) "Current Lock Screen" else "Recently Used"
                is CreateNewCarouselModel -> "Create New"
                null -> ""
            }
        // Only layout cards enable the buttons below; the create card and an empty list leave them
        // disabled and invisible.
        val isExistingCardSelected = selectedModel is LockscreenCarouselModel
        Text(
            modifier = Modifier.padding(top = 64.dp, bottom = 48.dp),
            text = selectedCardText,
            style = MaterialTheme.typography.titleLarge,
        )
        // weight(1f) gives the pager all height left after the title and the button area, so
        // maxHeight here is that remaining space.
        BoxWithConstraints(modifier = Modifier.weight(1f).fillMaxWidth()) {
            val horizontalPadding = 32.dp
            val verticalPadding = 16.dp
            // Widest card that still leaves room for the scaled-down neighbouring cards.
            val maxCardWidth = maxWidth - (horizontalPadding / 0.86f + verticalPadding) * 2
            // Cards use the full height unless that makes them too wide. For example, with
            // maxWidth 400dp, maxHeight 500dp and ratio 0.5, the height gives 250dp and the width
            // limit is 400 - (32/0.86 + 16) * 2 ≈ 293.6dp, so the card is 250dp.
            val carouselCardWidth = minOf(maxHeight * screenAspectRatio, maxCardWidth)
            // Equal side padding centres the current card: (400 - 250) / 2 = 75dp in the example.
            val previewWrapperHorizontalPadding = (maxWidth - carouselCardWidth) / 2
            // A neighbour at scale 0.86 shrinks by 7% of the card width on each side, which is
            // 17.5dp for a 250dp card. The spacing below is 16 - 17.5 = -1.5dp, so the visible gap
            // after scaling is 16dp.
            val pageSpacing = HorizontalPagerItemVerticalPaddingRatio * carouselCardWidth / 2

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                contentPadding =
                    PaddingValues(horizontal = previewWrapperHorizontalPadding),
                pageSize = PageSize.Fixed(carouselCardWidth),
                pageSpacing = verticalPadding - pageSpacing,
            ) { pageIndex ->
                val carouselModel = items[pageIndex]

                val previewWrapperScaleModifier =
                    Modifier.fillMaxSize().graphicsLayer {
                        // Signed distance of this page from the scroll position, in pages. With
                        // currentPage 2, fraction 0.25 and page 3, it is -0.75. Reading pager
                        // state inside the graphicsLayer block updates the layer on scroll without
                        // recomposing the page.
                        val pageOffset =
                            ((pagerState.currentPage - pageIndex) +
                                pagerState.currentPageOffsetFraction)
                        // The distance is clamped to 1, so cards one page or more away stay at
                        // 0.86. In the example, 1 - 0.75 = 0.25 gives a scale of 0.895.
                        val scale = lerp(0.86f, 1f, 1f - pageOffset.absoluteValue.coerceIn(0f, 1f))
                        scaleX = scale
                        scaleY = scale
                        // The same clamped distance fades neighbours toward 0.65; the example
                        // gives 0.7375.
                        alpha = lerp(0.65f, 1f, 1f - pageOffset.absoluteValue.coerceIn(0f, 1f))
                    }

                Box(modifier = previewWrapperScaleModifier, contentAlignment = Alignment.TopStart) {
                    // The aspect ratio is applied before fillMaxSize, so the preview keeps the
                    // screen's shape inside the page.
                    val previewModifier = Modifier.aspectRatio(screenAspectRatio).fillMaxSize()
                    val previewCornerShape =
                        RoundedCornerShape(previewCornerRadiusFraction)
                    when (carouselModel) {
                        is CreateNewCarouselModel ->
                            CreateLayoutCard(
                                onOpenDiscovery,
                                previewModifier,
                                previewCornerShape,
                            )
                        is LockscreenCarouselModel -> {
                            // The lookup uses the model id and may return null when the map has no
                            // entry for it. The result is passed on as is.
                            val previewBinder = previewBindings[carouselModel.id] as PreviewBinding?
                                // The key comes from the model, so each layout keeps its own
                                // element in the scene scope.
                                sceneScope.MovableElement(
                                    carouselModel.moveableElementKey,
                                    modifier = previewModifier,
                                ) {
                                    content {
                                        Surface(
                                            modifier = Modifier.fillMaxSize(),
                                            shape = previewCornerShape,
                                        ) {
                                            LockscreenPreview(
                                                carouselModel,
                                                previewBinder,
                                            )
                                        }
                                    }
                                }
                        }
                    }
                }
            }
        }
        // alpha(0f) hides the buttons but keeps their space, so the pager height does not jump
        // when the create card is selected. Each button is also disabled at the same time.
        Column(
            modifier =
                Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .alpha(if (isExistingCardSelected) 1f else 0f),
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Two actions sit side by side here, with the wider customize action on its own row
            // below.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Button(
                    onClick = onApplyLayout,
                    enabled = isExistingCardSelected,
                    shape = RoundedCornerShape(24.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                            contentColor = MaterialTheme.colorScheme.onPrimary,
                        ),
                ) {
                    Text("Apply")
                }
                Button(
                    onClick = onOpenEdit,
                    enabled = isExistingCardSelected,
                    shape = RoundedCornerShape(24.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                            contentColor = MaterialTheme.colorScheme.onPrimary,
                        ),
                ) {
                    Text("Delete")
                }
            }
            // The secondary colours and icon padding set this action apart from the primary pair
            // above.
            Button(
                onClick = onOpenDiscovery,
                enabled = isExistingCardSelected,
                shape = RoundedCornerShape(24.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.secondary,
                        contentColor = MaterialTheme.colorScheme.onSecondary,
                    ),
                contentPadding = ButtonDefaults.ButtonWithIconContentPadding,
            ) {
                Icon(
                    imageVector = Icons.Outlined.Tune,
                    contentDescription = null,
                    modifier = Modifier.size(ButtonDefaults.IconSize),
                )
                // The spacer uses the Material icon spacing between the icon and the label.
                Spacer(modifier = Modifier.width(ButtonDefaults.IconSpacing))
                Text("Customize Layout")
            }
        }
    }
}

/**
 * The fraction a neighbouring card shrinks by, 1 minus the 0.86 minimum scale used in the pager.
 * It must match that scale for the page spacing to work out.
 */
private const val HorizontalPagerItemVerticalPaddingRatio = 1f - 0.86f
