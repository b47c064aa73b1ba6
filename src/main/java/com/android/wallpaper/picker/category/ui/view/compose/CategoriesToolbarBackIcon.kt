/*
 * Draws the toolbar's back-arrow icon from a vector resource. It is labelled for accessibility
 * with the back-action string and tinted with the onSurfaceVariant color of the given color
 * scheme.
 */
package com.android.wallpaper.picker.category.ui.view.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.android.wallpaper.R

class CategoriesToolbarBackIcon(val colorScheme: ColorScheme) {

    /**
     * Must run inside a composition. The icon has no click handling of its own.
     */
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_nav_back_24dp),
            contentDescription =
            stringResource(id = R.string.bottom_action_bar_back),
            tint = colorScheme.onSurfaceVariant,
        )
    }
}
