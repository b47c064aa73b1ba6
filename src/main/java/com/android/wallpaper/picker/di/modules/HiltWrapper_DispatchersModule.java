/*
 * Dagger module with no bindings of its own; it pulls in DispatchersModule.
 */
package com.android.wallpaper.picker.di.modules;

@dagger.Module(
    includes = {
        DispatchersModule.class
    }
)
public final class HiltWrapper_DispatchersModule {
}
