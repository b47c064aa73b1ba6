/*
 * Compose content lambda that shows the apply-wallpaper progress dialog when the composer decides
 * it must run, with trace markers around it while tracing is active. Otherwise it skips its group.
 */
package com.android.wallpaper.picker.wallpapers.ui.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.android.wallpaper.picker.preview.ui.view.ApplyWallpaperProgressDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryWallpapersLambda implements Function2 {
    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        int changed = (Integer) changedArgument;
        Composer composer = (Composer) composerArgument;
        // With changed 2, (2 & 3) != 2 is false, allowing a skip. Any value whose low two bits
        // differ from 2 forces the body to run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-37638950, changed, -1, "com.android.wallpaper.picker.wallpapers.ui.view.ComposableSingletons$CategoryWallpapersFragmentKt.lambda$-37638950.<anonymous> (CategoryWallpapersFragment.kt:171)");
            }
            // The changed flags of 0 tell the dialog nothing about its inputs, so it decides on
            // its own whether to recompose.
            ApplyWallpaperProgressDialogKt.ApplyWallpaperProgressDialog(composer, 0);
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
