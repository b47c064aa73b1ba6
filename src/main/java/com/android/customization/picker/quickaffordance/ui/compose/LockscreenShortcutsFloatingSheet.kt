/*
 * Shows the lockscreen shortcut options from a view model as a horizontal row and tracks which
 * ones the user has picked. LockscreenShortcutsFloatingSheet collects the option list, the pending
 * dialog and activity start requests from the view model. It launches each requested activity
 * through a result launcher and shows or dismisses dialogs as that state changes. The selection is
 * held here as a saveable set of shortcut ids; each row entry derives its selected flag from that
 * set and gets a click handler that rewrites it. ShortcutItem draws one option as a tonal button
 * with an animated shape and color, an optional delete badge and a two-line label.
 */
package com.android.customization.picker.quickaffordance.ui.compose

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.compose.theme.PlatformTheme
import com.android.compose.ui.graphics.painter.rememberDrawablePainter
import com.android.customization.picker.quickaffordance.ui.viewmodel.KeyguardQuickAffordancePickerViewModel2
import com.android.systemui.shared.Flags
import com.android.wallpaper.R
import com.android.wallpaper.picker.common.dialog.ui.viewbinder.DialogViewBinder
import com.android.wallpaper.picker.common.icon.ui.viewmodel.Icon
import com.android.wallpaper.picker.option.ui.viewmodel.OptionItemViewModel2
import kotlinx.coroutines.flow.flowOf
import kotlin.text.substringAfter

/** FloatingSheet contents to configure lockscreen shortcuts. */
@Composable
fun LockscreenShortcutsFloatingSheet(
    viewModel: KeyguardQuickAffordancePickerViewModel2,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Starts as an empty list, so the row shows no items until the first emission arrives.
    val options by viewModel.quickAffordances.collectAsStateWithLifecycle(initialValue = emptyList())
    val dialog by viewModel.dialog.collectAsStateWithLifecycle(initialValue = null)
    // The set is saved as a list and rebuilt with toSet on restore, so the selection survives
    // recreation; any duplicate ids collapse into one.
    var selectedShortcutIds by rememberSaveable(
        stateSaver =
            listSaver<Set<String>, String>(
                save = { it.toList() },
                restore = { it.toSet() },
            )
    ) {
        // An empty set means the "none" option is the one shown as selected.
        mutableStateOf(emptySet<String>())
    }
    // Only RESULT_OK results reach the view model; cancelled or failed launches are ignored.
    val quickAffordancePickerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.onActivityResult(result.data)
            }
        }

    val activityStartRequest by viewModel.activityStartRequests.collectAsStateWithLifecycle()

    // Keyed on the request, so each new non-null intent is launched once. Writing null back to the
    // view model's state then lets a later request for an equal intent change the key again and
    // relaunch; a state flow would not re-emit an unchanged value.
    LaunchedEffect(activityStartRequest) {
        activityStartRequest?.let { intent ->
            quickAffordancePickerLauncher.launch(intent)
            viewModel._activityStartRequests.value = null
        }
    }

    val listState: LazyListState = rememberLazyListState()

    // Restarts whenever the context or the dialog model changes, and onDispose tears down the
    // previous dialog before a new one is shown.
    DisposableEffect(
        key1 = context,
        key2 = dialog,
    ) {
        val alertDialog =
            dialog?.let {
                DialogViewBinder.show(
                    context = context,
                    viewModel = it,
                    onDismissed = viewModel::onDialogDismissed,
                )
            }

        // The dismiss listener is cleared before dismissing, so this teardown dismissal does not
        // run any listener the dialog was given.
        onDispose {
            alertDialog?.apply {
                setOnDismissListener(null)
                dismiss()
            }
        }
    }

    // The sheet is always drawn with the light color scheme, whatever the system theme.
    PlatformTheme(isDarkTheme = false) {
        // Clipping before painting the background confines the rectangular fill to the rounded
        // outline of the sheet.
        LazyRow(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.floating_sheet_horizontal_padding),
                    )
                    .clip(RoundedCornerShape(SHEET_CORNER_RADIUS))
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainer,
                        shape = RectangleShape,
                    ),
            state = listState,
            contentPadding =
                PaddingValues(
                    start = SHEET_CONTENT_HORIZONTAL_PADDING,
                    top = SHEET_CONTENT_TOP_PADDING,
                    end = SHEET_CONTENT_HORIZONTAL_PADDING,
                    bottom = SHEET_CONTENT_BOTTOM_PADDING,
                ),
            horizontalArrangement = Arrangement.spacedBy(ITEM_SPACING),
            verticalAlignment = Alignment.Top,
        ) {
            // substringAfter returns the whole key when it has no "::". For example, "x::none"
            // becomes "none", and "camera" stays "camera".
            items(options) { model ->
                val shortcutId = model.key.collectAsStateWithLifecycle().value.substringAfter("::")
                // The "none" option is selected when nothing else is, and clears the selection.
                val isNone = shortcutId == "none"
                // "none" is selected exactly when the set is empty; every other option is selected
                // when its id is in the set.
                val isSelected =
                    if (isNone) {
                        selectedShortcutIds.isEmpty()
                    } else {
                        selectedShortcutIds.contains(shortcutId)
                    }
                // Remembered against the current set so the lambda never captures a stale
                // selection. From {"a"}, clicking "b" gives {"a","b"}. Clicking "a" then gives
                // {"b"}, and clicking "none" gives {}.
                val onClick =
                    remember(selectedShortcutIds, isNone, shortcutId) {
                        {
                            selectedShortcutIds =
                                if (isNone) {
                                    emptySet()
                                } else if (selectedShortcutIds.contains(shortcutId)) {
                                    selectedShortcutIds - shortcutId
                                } else {
                                    selectedShortcutIds + shortcutId
                                }
                        }
                    }
                ShortcutItem(model, isSelected, isNone, onClick = onClick)
            }
        }
    }
}

@Composable
fun ShortcutItem(
    model: OptionItemViewModel2,
    isSelected: Boolean,
    isNone: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null when the model offers no click handler; it is used only for disabled models.
    val onClicked by model.onClicked.collectAsStateWithLifecycle(initialValue = null)
    // A missing onDelete flow is replaced with a single null, so the badge below is simply not
    // drawn.
    val onDelete by (model.onDelete ?: flowOf(null)).collectAsStateWithLifecycle(initialValue = null)
    // Disabled models are faded to 38% opacity, but they can still be clickable through onClicked.
    val opacity = if (model.isEnabled) 1f else 0.38f
    // "none" is disabled while it is already selected, because clicking it again would change
    // nothing. Other options stay clickable if they are enabled or have an onClicked fallback.
    val isEnabled = if (isNone) !isSelected else model.isEnabled || onClicked != null
    val containerColor =
        if (isSelected) {
            MaterialTheme.colorScheme.primaryFixedDim
        } else {
            MaterialTheme.colorScheme.surfaceContainerHigh
        }
    // Unselected items use half of BUTTON_SIZE, 34dp on a 68dp button, which makes a full circle.
    // Selected items spring to an 18dp rounded square with a bouncy spring.
    val animatedCornerRadius by
        animateDpAsState(
            targetValue =
                if (isSelected) SELECTED_CORNER_RADIUS
                else BUTTON_SIZE / 2f,
            animationSpec =
                spring(
                    stiffness = Spring.StiffnessMedium,
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                ),
        )
    val animatedBackgroundColor by animateColorAsState(containerColor)
    // Tinting happens only when the model asks for it. SrcIn replaces the icon's colors with the
    // tint and keeps its alpha.
    val colorFilter =
        if (model.shouldTintForeground) {
            val tint =
                if (isSelected) {
                    MaterialTheme.colorScheme.onPrimaryFixed
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                }
            ColorFilter.tint(color = tint, blendMode = BlendMode.SrcIn)
        } else {
            null
        }
    // The opacity applies to the whole column, so the label fades together with the button.
    Column(
        modifier = modifier.width(ITEM_WIDTH).alpha(opacity),
        verticalArrangement = Arrangement.spacedBy(LABEL_TOP_SPACING),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(contentAlignment = Alignment.TopEnd) {
            // Every ButtonColors slot is the animated background, so the button looks the same
            // enabled or disabled. The icon's color comes only from colorFilter.
            FilledTonalButton(
                modifier =
                    Modifier.size(BUTTON_SIZE).semantics(mergeDescendants = false) {
                        // Exposes the selection state to accessibility services without merging
                        // the icon's description into the button.
                        selected = isSelected
                    },
                onClick = {
                    if (!model.isEnabled) {
                        // A disabled model routes clicks to its own onClicked instead of toggling
                        // the selection; an enabled model toggles the selection.
                        onClicked?.invoke()
                    } else {
                        onClick()
                    }
                },
                enabled = isEnabled,
                shape = RoundedCornerShape(animatedCornerRadius),
                colors =
                    ButtonColors(
                        containerColor = animatedBackgroundColor,
                        contentColor = animatedBackgroundColor,
                        disabledContainerColor = animatedBackgroundColor,
                        disabledContentColor = animatedBackgroundColor,
                    ),
                contentPadding = PaddingValues(0.dp),
            ) {
                // Payloads that are neither a resource nor a loaded drawable leave the button
                // empty.
                when (val icon = model.payload) {
                    is Icon.Resource -> {
                        // Resource icons are cropped into a circle; loaded drawables are drawn
                        // unclipped.
                        Image(
                            painter = painterResource(icon.res),
                            contentDescription = model.text.asComposeString(),
                            modifier =
                                Modifier.size(ICON_SIZE).clip(CircleShape),
                            contentScale = ContentScale.Crop,
                            colorFilter = colorFilter,
                        )
                    }
                    is Icon.Loaded -> {
                        Image(
                            painter = rememberDrawablePainter(drawable = icon.drawable),
                            contentDescription = model.text.asComposeString(),
                            modifier = Modifier.size(ICON_SIZE),
                            colorFilter = colorFilter,
                        )
                    }
                    else -> {}
                }
            }
            // The badge appears only when the feature flag is on and a delete handler was emitted.
            // It sits in the top-end corner over the button and has no content of its own.
            if (Flags.appLaunchQuickAffordances() && onDelete != null) {
                IconButton(
                    modifier =
                        Modifier.size(24.dp)
                            .align(Alignment.TopEnd)
                            .padding(2.dp)
                            .background(
                                color = MaterialTheme.colorScheme.secondaryContainer,
                                shape = CircleShape,
                            ),
                    onClick = { onDelete?.invoke() },
                ) {}
            }
        }

        // Setting both minLines and maxLines to 2 gives every label the same height, so the
        // buttons in the row stay aligned.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = model.text.asComposeString(),
            style = MaterialTheme.typography.labelMedium,
            color =
                if (isSelected) MaterialTheme.colorScheme.onSurface
                else MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
        )
    }
}

private val SHEET_CORNER_RADIUS = 28.dp
private val SHEET_CONTENT_HORIZONTAL_PADDING = 16.dp
private val SHEET_CONTENT_TOP_PADDING = 12.dp
private val SHEET_CONTENT_BOTTOM_PADDING = 12.dp
/**
 * Half of this value is the unselected corner radius, and ITEM_WIDTH leaves 2dp on each side of
 * the button.
 */
private val BUTTON_SIZE = 68.dp
private val ITEM_WIDTH = 72.dp
private val ITEM_SPACING = 4.dp
private val ICON_SIZE = 32.dp
private val LABEL_TOP_SPACING = 12.dp
private val SELECTED_CORNER_RADIUS = 18.dp
