/*
 * Dagger module with no bindings of its own; it pulls in InteractorModule.
 */
package com.android.wallpaper.picker.di.modules;

@dagger.Module(
    includes = {
        InteractorModule.class
    }
)
public final class HiltWrapper_InteractorModule {
}
