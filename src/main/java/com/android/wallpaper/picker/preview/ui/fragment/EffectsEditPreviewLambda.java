/*
 * Compose content lambda with an empty body: when the composer must run it, it only opens and
 * closes a trace section; otherwise it skips its group.
 */
package com.android.wallpaper.picker.preview.ui.fragment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EffectsEditPreviewLambda implements Function2 {
    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        int changed = (Integer) changedArgument;
        Composer composer = (Composer) composerArgument;
        // Example: changed 2 gives (2 & 3) != 2 false, so the composer may skip the body, and
        // changed & 1 = 0 is passed.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-114951782, changed, -1, "com.android.wallpaper.picker.preview.ui.fragment.ComposableSingletons$EffectsEditPreviewFragmentKt.lambda$-114951782.<anonymous> (EffectsEditPreviewFragment.kt:125)");
            }
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
