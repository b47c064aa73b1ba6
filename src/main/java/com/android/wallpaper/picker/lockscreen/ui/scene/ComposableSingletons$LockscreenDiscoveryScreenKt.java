/*
 * Holds four statically created ComposableLambda instances: the discovery back icon from
 * LockscreenDiscoveryScreenContent and three row bodies from LockscreenEditSceneRowContent. Each
 * key equals the traceEventStart number inside the body its classId selects.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$LockscreenDiscoveryScreenKt {
    public static final ComposableLambda discoveryBackIconLambda = ComposableLambdaKt.composableLambdaInstance(-1732117034,
            false, new LockscreenDiscoveryScreenContent((byte) 0));
    /**
     * classIds 1, 2 and 3 select the Rebuild Cache text, the more-photos row and the
     * choose-a-photo row.
     */
    public static final ComposableLambda rebuildCacheLambda = ComposableLambdaKt.composableLambdaInstance(-2104520843,
            false, new LockscreenEditSceneRowContent((byte) 1));
    public static final ComposableLambda morePhotosLambda = ComposableLambdaKt.composableLambdaInstance(618922024,
            false, new LockscreenEditSceneRowContent((byte) 2));
    public static final ComposableLambda choosePhotoLambda = ComposableLambdaKt.composableLambdaInstance(-1052591482,
            false, new LockscreenEditSceneRowContent((byte) 3));
}
