/*
 * Holds the single shared lambda for the apply label, built from LockscreenEditSceneRowContent
 * with classId 0; its key matches that body's trace number.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$LockscreenEditSceneKt {
    public static final ComposableLambda applyTextLambda = ComposableLambdaKt.composableLambdaInstance(1367743609,
            false, new LockscreenEditSceneRowContent((byte) 0));
}
