/*
 * Renders a back-arrow icon with a localized back content description, tinted with the onSurface
 * color of the enclosing MaterialTheme. It is a Compose lambda body that
 * ComposableSingletons$WallpaperCustomizationOptionProviderKt wraps in one shared instance.
 * Compose calls invoke with the Composer and an Integer of changed flags, and the body either
 * draws the icon or skips to the group end.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.android.wallpaper.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WallpaperCustomizationBackIconContent implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        // The body may be skipped only when changed & 3 equals 2: changed 2 gives 2, so
        // shouldExecute is told nothing changed, while changed 3 gives 3 and is reported as
        // changed.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-567503812, changed, -1,
                        "com.android.wallpaper.picker.lockscreen.ui.provider.ComposableSingletons$WallpaperCustomizationOptionProviderKt.lambda$-567503812.<anonymous> (WallpaperCustomizationOptionProvider.kt:432)");
            }
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_arrow_back_24px, composer, 0);
            String contentDescription = StringResources_androidKt.stringResource(R.string.wallpaper_sources_back_content_description,
                    composer, 0);
            // A second, nested trace section wraps only the theme read and is closed before Icon,
            // so the outer section opened above ends after the icon.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-561618718, 0, -1,
                        "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:130)");
            }
            ColorScheme colorScheme = ((MaterialTheme$Values) composer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            IconKt.Icon_ww6aTOc_2(painter, contentDescription, null, colorScheme.onSurface, composer, 8, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
