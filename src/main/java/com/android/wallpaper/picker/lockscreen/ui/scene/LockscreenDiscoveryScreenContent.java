/*
 * Draws one of three small icon bodies as a Compose lambda, chosen by the byte classId fixed at
 * construction. Compose calls invoke with a Composer and an Integer of changed flags. Each branch
 * asks the Composer whether to run, loads a resource, in one case reads the theme, and emits one
 * Icon, bracketing the work in trace sections when tracing is on. Instances are created once in
 * ComposableSingletons$LockscreenDiscoveryScreenKt and
 * ComposableSingletons$LockscreenWallpaperEditSceneKt.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import com.android.wallpaper.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LockscreenDiscoveryScreenContent implements Function2 {
    // Selects which composable body this instance renders.
    public final byte classId;

    /**
     * The value is stored without a range check; 0 and 1 pick their own bodies, and every other
     * value falls into the back-arrow painter body.
     */
    public LockscreenDiscoveryScreenContent(byte classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        boolean falseValue = false;
        boolean trueValue = true;
        byte classId = this.classId;
        Composer composer = (Composer) first;
        // Dispatch order: 0 gives the nav-back vector tinted with onSurfaceVariant, 1 gives the
        // effect vector, and anything else gives the back-arrow painter with a fixed color.
        if (classId != 0) {
            if (classId != 1) {
                int changed = (Integer) second;
                // The body may be skipped only when changed & 3 equals 2: changed 2 is reported as
                // unchanged, while changed 0 or 3 is reported as changed. The low bit is passed
                // along as the second argument.
                if (!composer.shouldExecute((changed & 3) == 2 ? false : trueValue, changed & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2087520548, changed, -1,
                            "com.android.wallpaper.picker.lockscreen.ui.scene.ComposableSingletons$LockscreenWallpaperEditSceneKt.lambda$2087520548.<anonymous> (LockscreenWallpaperEditScene.kt:302)");
                }
                // Unlike the nav-back body, this one passes a constant color instead of reading
                // the theme, so its tint does not follow MaterialTheme changes.
                IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(R.drawable.ic_arrow_back_24dp,
                        composer, 0),
                        StringResources_androidKt.stringResource(R.string.bottom_action_bar_back, composer, 0), null,
                        -4294967296L, composer, 3080, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return unit;
                }
            } else {
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : falseValue, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1474238539, changed, -1,
                                "com.android.wallpaper.picker.lockscreen.ui.scene.ComposableSingletons$LockscreenWallpaperEditSceneKt.lambda$1474238539.<anonymous> (LockscreenWallpaperEditScene.kt:227)");
                    }
                    // The effect icon has a null content description, so accessibility services do
                    // not announce it separately.
                    IconKt.Icon_ww6aTOc(VectorResources_androidKt.vectorResource(composer, R.drawable.ic_effect), null,
                            null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }
        } else {
            int changed = (Integer) second;
            if (composer.shouldExecute((changed & 3) == 2 ? false : trueValue, changed & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1732117034, changed, -1,
                            "com.android.wallpaper.picker.lockscreen.ui.scene.ComposableSingletons$LockscreenDiscoveryScreenKt.lambda$-1732117034.<anonymous> (LockscreenDiscoveryScreen.kt:228)");
                }
                ImageVector vector = VectorResources_androidKt.vectorResource(composer, R.drawable.ic_nav_back_24dp);
                String contentDescription = StringResources_androidKt.stringResource(R.string.bottom_action_bar_back, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    // The theme read gets its own nested trace section, which is closed before
                    // Icon is emitted; the outer section ends only after the icon.
                    ComposerKt.traceEventStart(-561618718, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:130)");
                }
                ColorScheme colorScheme = ((MaterialTheme$Values) composer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                IconKt.Icon_ww6aTOc(vector, contentDescription, null, colorScheme.onSurfaceVariant, composer, 0, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
        return unit;
    }
}
