/*
 * Draws a rounded, tappable card in the theme's surface-variant colour with an add icon centred
 * inside, and passes each tap straight to the caller's onClick.
 */
package com.android.wallpaper.picker.lockscreen.ui.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.android.wallpaper.R

/**
 * The button to create a new lockscreen layout.
 *
 * @param onClick clicking on this button should create a new lockscreen layout.
 */
@Composable
fun CreateLayoutCard(onClick: () -> Unit, modifier: Modifier, shape: RoundedCornerShape) {
    val colorScheme = MaterialTheme.colorScheme

    // The Surface itself takes onClick, so the whole card is the tap target; fillMaxSize is
    // chained after the caller's modifier, so the card grows to fill whatever bounds that modifier
    // leaves.
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxSize(),
        shape = shape,
        color = colorScheme.surfaceVariant,
    ) {
        // The Box fills the card so that Center alignment keeps the fixed 48dp icon in the middle
        // at any card size.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // With a null contentDescription, the icon adds no spoken label of its own.
            Icon(
                painter = painterResource(R.drawable.ic_add_24dp),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
