/*
 * Holds one shared, statically created ComposableLambda around
 * WallpaperCustomizationBackIconContent; its key, -567503812, is the same number that body passes
 * to traceEventStart.
 */
package com.android.wallpaper.picker.lockscreen.ui.provider;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$WallpaperCustomizationOptionProviderKt {
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-567503812,
            false, new WallpaperCustomizationBackIconContent());
}
