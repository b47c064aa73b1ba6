/*
 * Builds the fullscreen lock-screen editor, which shows a toolbar, a live wallpaper preview, an
 * animated sheet for the chosen option and a carousel of option tiles. One computed selection
 * drives both the sheet and the tile highlight. Carousel clicks write that selection into two
 * saveable states. A single LockscreenEditHostActions holder is filled with references to those
 * states and to the latest wallpaper and callbacks, and it is passed to every sheet and carousel
 * item. Preview changes the preview surface's corner radius and composition order while it is on
 * screen, and restores them when it leaves.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.android.compose.animation.scene.ContentScope
import com.android.wallpaper.R
import com.android.wallpaper.picker.customization.ui.util.CustomizationOptionUtil.CustomizationOption
import com.android.wallpaper.picker.lockscreen.ui.binder.PreviewBinding
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.provider.CustomizationOptionProvider
import com.android.wallpaper.picker.lockscreen.ui.util.PreviewScreenUtil
import com.android.wallpaper.picker.lockscreen.ui.view.LockscreenPreview

/** Fixed height for every tile in the bottom carousel. */
private val TILE_HEIGHT = 62.dp

/** Size of the icon box inside each tile. */
private val TILE_ICON_SIZE = 24.dp

/**
 * Fullscreen lock-screen editor scene.
 *
 * Layout (top → bottom):
 * 1. Top toolbar – back button (left) + filled button (right).
 * 2. Preview box – lock-screen preview, weight(1f).
 * 3. AnimatedContent – swaps the active sheet content when the selected option changes.
 * 4. Bottom carousel – horizontal scroll of carousel items; tapping one selects its option.
 */
@Composable
fun LockscreenEditScene(
    sceneScope: ContentScope,
    carouselModel: LockscreenCarouselModel,
    elements: List<CustomizationOptionProvider>,
    state: PreviewBinding?,
    onNavigateBack: () -> Unit,
    onNavigateHome: () -> Unit,
    onSelectedResult: (Any?) -> Unit,
    onOpenWallpaperEdit: () -> Unit,
) {
    // The pair comes from the device screen; Preview uses the ratio to size the preview and the
    // percentage to round its corners.
    val (screenAspectRatio, screenCornerRadiusPercent) =
        PreviewScreenUtil.rememberScreenAspectRatioAndCornerRadiusPercent()

    // This flag tells "nothing tapped yet" apart from a chosen option. Both states are saveable,
    // so a tap made before a configuration change is kept afterwards.
    val hasUserSelection = rememberSaveable { mutableStateOf(false) }
    val userSelectedOption = rememberSaveable {
        mutableStateOf<CustomizationOption?>(null)
    }

    // Until the first tap, the selection falls back to the first provider. For elements [A, B]
    // with no tap, the selection is A; after tapping B it stays B even if the list changes. An
    // empty list gives null, which means no sheet and no highlighted tile.
    val currentSelection =
        if (hasUserSelection.value) {
            userSelectedOption.value
        } else {
            elements
                .firstOrNull()
                ?.option
        }

    // Each rememberUpdatedState wrapper is the same object on every recomposition but always holds
    // the newest value. This lets the hostActions holder, which is created once, see current
    // values without being rebuilt.
    val currentSelectedOption = rememberUpdatedState(currentSelection)
    val currentUpdatePreviewWallpaper = rememberUpdatedState(onSelectedResult)
    val currentPreviewWallpaper = rememberUpdatedState(carouselModel.wallpaperModel)
    val currentOnOpenWallpaperEdit = rememberUpdatedState(onOpenWallpaperEdit)

    // The remember call has no keys, so the holder is created only once. Its lateinit fields are
    // all set in apply before any sheet or carousel item can read them.
    val hostActions =
        remember {
            LockscreenEditHostActions().apply {
                currentPreviewWallpaperState = currentPreviewWallpaper
                hasUserSelectionState = hasUserSelection
                currentSelectedOptionState = currentSelectedOption
                userSelectedOptionState = userSelectedOption
                currentUpdatePreviewWallpaperState = currentUpdatePreviewWallpaper
                currentOnOpenWallpaperEditState = currentOnOpenWallpaperEdit
            }
        }

    // The write goes through hostActions, whose fields are the same MutableState objects as
    // hasUserSelection and userSelectedOption. A tap therefore recomputes currentSelection on the
    // next recomposition.
    val onSelectedOptionChanged =
        remember<(CustomizationOption) -> Unit> {
            {
                hostActions.hasUserSelectionState.value = true
                hostActions.userSelectedOptionState.value = it
            }
        }

    val colorScheme = MaterialTheme.colorScheme

    // Children stack top to bottom. The preview takes weight(1f), so the toolbar, the sheet and
    // the carousel keep their natural heights and the preview absorbs the rest. Sheet swaps fade
    // and expand in over 220 ms and fade and shrink out over 180 ms. clip = false keeps content
    // from being cropped while its height animates.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colorScheme.surface)
                // Keep content clear of the navigation bar.
                .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ── 1. Top Toolbar ────────────────────────────────────────────────────────
        TopToolbar(
            onBackClick = onNavigateBack,
            onSaveClick = onNavigateHome,
        )

        // ── 2. Preview box – fills available space, padded horizontally ───────────
        Preview(
            sceneScope = sceneScope,
            carouselModel = carouselModel,
            state = state,
            screenAspectRatio = screenAspectRatio,
            screenCornerRadiusPercent = screenCornerRadiusPercent,
            modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 16.dp),
        )

        // ── 3. Sheet container – AnimatedContent swaps on tile selection ──────────
        AnimatedContent(
            targetState = currentSelection,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical =  8.dp),
            transitionSpec = {
                fadeIn(animationSpec = tween(220)) + expandVertically(
                    animationSpec = tween(220),
                    clip = false,
                ) togetherWith
                    fadeOut(animationSpec = tween(180)) + shrinkVertically(
                        animationSpec = tween(180),
                        clip = false,
                    )
            },
        ) { selected ->
            if (selected != null) {
                // The lambda's selected value is used instead of currentSelection, so an outgoing
                // sheet keeps drawing its own provider during the exit animation. If no provider
                // matches, nothing is drawn.
                elements
                    .firstOrNull { it.option == selected }
                    ?.SheetContent(
                        hostActions = hostActions,
                        modifier = Modifier,
                    )
            }
        }

        // ── 4. Bottom Carousel – horizontal scroll, anchored at bottom ────────────
        BottomCustomizationCarousel(
            elements = elements,
            currentSelection = currentSelection,
            hostActions = hostActions,
            onSelectOption = onSelectedOptionChanged,
        )
    }
}

/**
 * Shows the lock-screen preview at the screen's aspect ratio with rounded corners. It also keeps
 * the bound surface view's corner radius in step with the measured on-screen size.
 */
@Composable
private fun Preview(
    sceneScope: ContentScope,
    carouselModel: LockscreenCarouselModel,
    state: PreviewBinding?,
    screenAspectRatio: Float,
    screenCornerRadiusPercent: Int,
    modifier: Modifier,
) {
    // Set by onSizeChanged. It is IntSize.Zero before the first layout, so the first effect run
    // applies a radius of 0.
    var size by remember { mutableStateOf(IntSize.Zero) }

    // The effect runs again whenever the binding, the measured size or the percentage changes. The
    // previous onDispose runs first, so the radius briefly resets to 0 and the order to -2 before
    // the new values apply.
    DisposableEffect(state, size, screenCornerRadiusPercent) {
        val surfaceView = state?.surfaceView
        // The percentage applies to the shorter side. For example, 10% on a 400×800 px surface
        // gives 0.10 × 400 = 40 px.
        val cornerRadius =
            screenCornerRadiusPercent / 100f * minOf(size.width, size.height)
        surfaceView?.setCornerRadius(cornerRadius)
        surfaceView?.setZOrderedOnTop(true, true)

        // Undoes both settings when the preview leaves composition or before the next run.
        onDispose {
            surfaceView?.setCornerRadius(0f)
            surfaceView?.setZOrderedOnTop(false, true)
        }
    }

    // The Box centres the preview, so leftover space from the aspect-ratio constraint becomes even
    // margins.
    Box(modifier = modifier.padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        with(sceneScope) {
            // The model's key lets the scene framework treat this preview as the same element in
            // any other scene using that key. aspectRatio comes before fillMaxSize, so the preview
            // grows as large as the ratio allows.
            MovableElement(
                key = carouselModel.moveableElementKey,
                modifier = Modifier.aspectRatio(screenAspectRatio).fillMaxSize(),
            ) {
                content {
                    // RoundedCornerShape with an Int takes a percentage, which matches the pixel
                    // radius the effect gives the surface view.
                    Surface(
                        modifier = Modifier.fillMaxSize().onSizeChanged { size = it },
                        shape = RoundedCornerShape(screenCornerRadiusPercent),
                    ) {
                        LockscreenPreview(model = carouselModel, state = state)
                    }
                }
            }
        }
    }
}

// ---------------------------------------------------------------------------
// Top Toolbar
// ---------------------------------------------------------------------------

@Composable
private fun TopToolbar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Renders the back and confirm actions. The scene wires confirm to onNavigateHome.
    val colorScheme = MaterialTheme.colorScheme

    // Route system back to the same action as the back button.
    BackHandler(onBack = onBackClick)

    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = onBackClick,
            colors =
                IconButtonDefaults.iconButtonColors(
                    containerColor = colorScheme.surfaceContainerHighest,
                ),
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_nav_back_24dp),
                contentDescription = stringResource(R.string.bottom_action_bar_back),
                tint = colorScheme.onSurfaceVariant,
            )
        }

        // The label comes from the set-as-wallpaper string, and clicking calls onSaveClick.
        Button(
            onClick = onSaveClick,
            contentPadding = ButtonDefaults.ContentPadding,
            shape = CircleShape,
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                ),
        ) {
            Text(text = stringResource(R.string.set_as_wallpaper_button_label))
        }
    }
}

// ---------------------------------------------------------------------------
// Bottom Carousel
// ---------------------------------------------------------------------------

/**
 * Horizontally scrollable row with one carousel item per [CustomizationOptionProvider], spaced
 * 12dp apart.
 */
@Composable
private fun BottomCustomizationCarousel(
    elements: List<CustomizationOptionProvider>,
    currentSelection: CustomizationOption?,
    hostActions: LockscreenEditHostActions,
    onSelectOption: (CustomizationOption) -> Unit,
) {
    // The Row scrolls sideways when the tiles overflow. When they fit, spacedBy with
    // CenterHorizontally centres them with 12dp gaps.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp,  vertical=12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top,
    ) {
        // The tile matching currentSelection is highlighted, so the first tile is shown as
        // selected before any tap. with(carouselOption) brings the provider's CarouselItem and
        // option into scope; each onClick captures its own provider's option.
        elements.forEach { carouselOption ->
            val isSelected = carouselOption.option == currentSelection
            with(carouselOption) {
                CarouselItem(
                    isSelected = isSelected,
                    hostActions = hostActions,
                    onClick = { onSelectOption(option) },
                    modifier = Modifier,
                )
            }
        }
    }
}

// ---------------------------------------------------------------------------
// Single carousel tile
// ---------------------------------------------------------------------------

/**
 * A single carousel tile: a pill-shaped container holding an icon box above a text label.
 *
 * **Height** : [TILE_HEIGHT]. **Shape** : pill (`RoundedCornerShape(24.dp)`). **Content** :
 * - `Box` of [TILE_ICON_SIZE] with 8dp rounded corners:
 *     • Active   → [ColorScheme.onPrimaryContainer].
 *     • Inactive → [ColorScheme.onSurfaceVariant].
 * - [Text] label positioned vertically beneath the box.
 */
@Composable
fun CarouselTile(
    label: String,
    isActive: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // isActive picks the container, text and icon colours together, so the active state changes
    // all three at once.
    val colorScheme = MaterialTheme.colorScheme
    val containerColor =
        if (isActive) colorScheme.primaryContainer else colorScheme.surfaceContainerHigh
    val textColor = if (isActive) colorScheme.onPrimaryContainer else colorScheme.onSurface
    val iconTint = if (isActive) colorScheme.onPrimaryContainer else colorScheme.onSurfaceVariant

    // background and clickable come before padding, so both the pill and the click area cover the
    // padded edges.
    Column(
        modifier =
            modifier
                .height(TILE_HEIGHT)
                .background(containerColor, shape = RoundedCornerShape(24.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is a solid rounded square filled with iconTint, not an image.
        Box(
            modifier =
                Modifier.size(TILE_ICON_SIZE)
                    .background(iconTint, shape = RoundedCornerShape(8.dp)),
        )

        Text(
            text = label,
            style = MaterialTheme.typography.labelMedium,
            color = textColor,
        )
    }
}
