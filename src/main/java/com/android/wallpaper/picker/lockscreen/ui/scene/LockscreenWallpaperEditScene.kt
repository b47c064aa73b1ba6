/*
 * Draws the lockscreen wallpaper edit screen. The screen shows a preview framed at the device's
 * aspect ratio, a hint to reposition the wallpaper, and a top toolbar with back, reset and done
 * actions. Whether the binding is croppable decides two things: if the hint is shown and if reset
 * is enabled. The flag `hasTouchedWallpaper` is set by the frame's pointer handler and read when
 * the hint is composed, so the first touch on a croppable wallpaper removes the hint for as long
 * as this scene stays composed.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.compose.animation.scene.ContentScope
import com.android.wallpaper.R
import com.android.wallpaper.picker.lockscreen.ui.binder.PreviewBinding
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.util.PreviewScreenUtil
import com.android.wallpaper.picker.lockscreen.ui.view.LockscreenPreview

@Composable
fun ContentScope.LockscreenWallpaperEditScene(
    model: LockscreenCarouselModel,
    binding: PreviewBinding?,
    onBackClick: () -> Unit,
    onResetClick: () -> Unit,
    onDoneClick: () -> Unit,
) {
    // The corner radius is a percentage rather than a dp value, so the rounded corners scale with
    // whatever size the preview frame ends up at.
    val (screenAspectRatio, screenCornerRadiusPercent) =
        PreviewScreenUtil.rememberScreenAspectRatioAndCornerRadiusPercent()

    // A null binding counts as not croppable, which hides the hint and disables reset.
    val isSceneCroppable = binding != null && binding.isCroppable
    // `pointerInput(Unit)` never restarts its coroutine, so it reads the binding through this
    // updated state instead of keeping the one captured at the first composition.
    val currentBinding by rememberUpdatedState(binding)
    // Nothing sets this back to false, so once it is true the hint stays hidden until the scene
    // leaves composition.
    var hasTouchedWallpaper by remember { mutableStateOf(false) }

    // System back and the toolbar back button call the same callback.
    BackHandler(onBack = onBackClick)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.Center,
    ) {
        // This frame has the screen's aspect ratio and is centred by the outer Box. It hosts both
        // the preview and the hint overlay.
        Box(
            modifier = Modifier
                .aspectRatio(screenAspectRatio)
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Hides the reposition hint once a croppable wallpaper is touched.
                    awaitEachGesture {
                        // With `requireUnconsumed = false` the down event is still seen after the
                        // preview has consumed it. This handler consumes nothing, so the preview's
                        // own gestures keep working.
                        awaitFirstDown(requireUnconsumed = false)
                        // Touches count only while the binding is croppable. A touch on a
                        // non-croppable preview leaves the flag false, so the hint can still
                        // appear if the binding later becomes croppable.
                        if (currentBinding?.isCroppable == true) {
                            hasTouchedWallpaper = true
                        }
                    }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Keying the element by `model.moveableElementKey` lets scenes that use the same key
            // share this preview during transitions.
            MovableElement(
                key = model.moveableElementKey,
                modifier = Modifier.fillMaxSize(),
            ) {
                content {
                    // Clipping is applied inside the movable content, so the preview itself gets
                    // the screen-shaped rounded corners.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(screenCornerRadiusPercent)),
                    ) {
                        LockscreenPreview(model, binding)
                    }
                }
            }
            // The hint is declared after the preview, so it is drawn on top of it.
            if (isSceneCroppable && !hasTouchedWallpaper) {
                RepositionHint(modifier = Modifier.align(Alignment.Center))
            }
        }

        // The scrim fades from 40% black to transparent behind the toolbar to keep the buttons
        // readable over any wallpaper.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color.Black.copy(alpha = 0.4f), Color.Transparent)
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This spacer matches the system bars' top inset. It pushes the toolbar below the
            // status bar while the gradient still extends behind it.
            Spacer(
                modifier = Modifier.height(
                    WindowInsets.systemBars.asPaddingValues().calculateTopPadding()
                )
            )
            // Reset is offered only for croppable scenes, which is the same condition as the hint.
            TopToolbar(
                canReset = isSceneCroppable,
                onBackClick = onBackClick,
                onResetClick = onResetClick,
                onDoneClick = onDoneClick,
            )
            // The extra 32dp carries the gradient below the toolbar so it fades out gradually
            // instead of ending at the buttons.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Draws a pill-shaped overlay: `RoundedCornerShape(50)` means 50% corners, which fully rounds both
 * ends. The icon has no content description because the text beside it already carries the
 * message.
 */
@Composable
fun RepositionHint(modifier: Modifier) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(
                color = MaterialTheme.colorScheme.inverseSurface.copy(alpha = 0.85f),
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val hintContentColor = MaterialTheme.colorScheme.inverseOnSurface
        Icon(
            painter = painterResource(R.drawable.ic_pinch),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = hintContentColor,
        )
        Text(
            text = stringResource(R.string.lockscreen_edit_preview_reposition_hint),
            color = hintContentColor,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * Puts the back button at the start and the grouped reset and done actions at the end, because
 * `SpaceBetween` splits the two children across the full width.
 */
@Composable
fun TopToolbar(
    canReset: Boolean,
    onBackClick: () -> Unit,
    onResetClick: () -> Unit,
    onDoneClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Back button
        IconButton(
            onClick = onBackClick,
            modifier = Modifier.size(48.dp),
        ) {}
        // Clipping the group to a 50% shape rounds only its outer ends. Inside it, the rectangular
        // buttons with a 2dp gap read as one segmented pill.
        Row(
            modifier = Modifier.clip(RoundedCornerShape(50)),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top,
        ) {
            ToolbarActionButton(
                iconRes = R.drawable.ic_undo_24dp,
                contentDescription = stringResource(
                    R.string.lockscreen_edit_preview_reset_description
                ),
                enabled = canReset,
                onClick = onResetClick,
            )
            ToolbarActionButton(
                iconRes = R.drawable.ic_check_wallpaper_24dp,
                contentDescription = stringResource(
                    R.string.full_preview_check_button_description
                ),
                enabled = true,
                onClick = onDoneClick,
            )
        }
    }
}

/**
 * Builds a 52x40dp rectangular toolbar button. When disabled it keeps the same container colour
 * and only fades the icon to 38% alpha, so a disabled reset button does not break the segmented
 * pill's outline.
 */
@Composable
fun ToolbarActionButton(
    @DrawableRes iconRes: Int,
    contentDescription: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.width(52.dp).height(40.dp),
        enabled = enabled,
        colors =
            IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                disabledContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                disabledContentColor =
                    MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.38f),
            ),
    ) {
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
        )
    }
}
