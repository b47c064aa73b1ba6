/*
 * Holds two shared icon lambdas from LockscreenDiscoveryScreenContent: classId 1 draws the effect
 * icon, and classId 2 falls through to the back-arrow painter body.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$LockscreenWallpaperEditSceneKt {
    public static final ComposableLambda effectIconLambda = ComposableLambdaKt.composableLambdaInstance(1474238539,
            false, new LockscreenDiscoveryScreenContent((byte) 1));
    public static final ComposableLambda editBackIconLambda = ComposableLambdaKt.composableLambdaInstance(2087520548,
            false, new LockscreenDiscoveryScreenContent((byte) 2));
}
