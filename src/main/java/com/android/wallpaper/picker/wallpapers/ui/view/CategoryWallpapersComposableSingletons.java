/*
 * Holds one shared ComposableLambda, keyed -37638950, wrapping CategoryWallpapersLambda, created
 * once at class load for reuse.
 */
package com.android.wallpaper.picker.wallpapers.ui.view;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CategoryWallpapersComposableSingletons {

    public static final ComposableLambda applyWallpaperProgressDialogLambda = ComposableLambdaKt.composableLambdaInstance(-37638950, false, new CategoryWallpapersLambda());
}
