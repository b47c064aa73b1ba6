/*
 * Dagger module with no bindings of its own; it pulls in AppModule's bindings.
 */
package com.android.wallpaper.picker.di.modules;

@dagger.Module(
    includes = {
        AppModule.class
    }
)
public final class HiltWrapper_AppModule {
}
