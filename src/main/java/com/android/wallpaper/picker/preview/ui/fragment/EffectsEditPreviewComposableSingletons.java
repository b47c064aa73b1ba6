/*
 * Holds one shared ComposableLambda, keyed -114951782, wrapping EffectsEditPreviewLambda, created
 * once when the class loads.
 */
package com.android.wallpaper.picker.preview.ui.fragment;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EffectsEditPreviewComposableSingletons {

    public static final ComposableLambda effectsEditPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-114951782, false, new EffectsEditPreviewLambda());
}
