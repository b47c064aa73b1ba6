/*
 * Dagger module with no bindings of its own; it pulls in RepositoryModule.
 */
package com.android.wallpaper.picker.di.modules;

@dagger.Module(
    includes = {
        RepositoryModule.class
    }
)
public final class HiltWrapper_RepositoryModule {
}
