/*
 * Holds three shared row lambdas from LockscreenEditSceneRowContent: classId 4 for Set, 5 for Edit
 * and 6 for Create.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$LockscreenGallerySceneKt {
    public static final ComposableLambda setTextLambda = ComposableLambdaKt.composableLambdaInstance(1360081890,
            false, new LockscreenEditSceneRowContent((byte) 4));
    public static final ComposableLambda editTextLambda = ComposableLambdaKt.composableLambdaInstance(-2115060149,
            false, new LockscreenEditSceneRowContent((byte) 5));
    /**
     * The Create body depends on 6 reaching the final fall-through branch, because that class has
     * no explicit case for it.
     */
    public static final ComposableLambda createButtonLambda = ComposableLambdaKt.composableLambdaInstance(1087564742,
            false, new LockscreenEditSceneRowContent((byte) 6));
}
