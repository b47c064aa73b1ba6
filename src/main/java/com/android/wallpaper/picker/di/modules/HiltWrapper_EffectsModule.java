/*
 * Dagger module with no bindings of its own; it pulls in EffectsModule.
 */
package com.android.wallpaper.picker.di.modules;

@dagger.Module(
    includes = {
        EffectsModule.class
    }
)
public final class HiltWrapper_EffectsModule {
}
