/*
 * Declares a lockscreen element built from a movable element template, whose key defaults to the
 * template's registration key, so implementers supply the template and composable body.
 */
package com.android.systemui.plugins.keyguard.ui.composable.elements;

import androidx.compose.runtime.Composer;

import com.android.compose.animation.scene.Key;

public interface MovableTemplateLockscreenElement extends BaseLockscreenElement {
    public MovableElementTemplate getTemplate();
    public void LockscreenElement(LockscreenScope scope, Object argument, Composer composer, int changed);
    @Override
    default Key getKey(){
        return getTemplate().getRegistrationKey$SystemUIPluginLib__android_common();
    }
}
