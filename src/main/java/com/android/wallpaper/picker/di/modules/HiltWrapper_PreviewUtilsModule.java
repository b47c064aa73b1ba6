/*
 * Dagger module with no bindings of its own; it pulls in PreviewUtilsModule.
 */
package com.android.wallpaper.picker.di.modules;

@dagger.Module(
    includes = {
        PreviewUtilsModule.class
    }
)
public final class HiltWrapper_PreviewUtilsModule {
}
