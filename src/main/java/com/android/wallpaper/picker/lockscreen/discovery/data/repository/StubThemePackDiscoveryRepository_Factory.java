/*
 * Builds a StubThemePackDiscoveryRepository whose flow emits one fixed list of three theme packs
 * titled Theme Pack 1 to 3. Each get call returns a new repository with a new flow.
 */
package com.android.wallpaper.picker.lockscreen.discovery.data.repository;

import com.android.wallpaper.picker.lockscreen.discovery.data.model.ThemePackModel;

import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;

/**
 * A Dagger Factory for {@link StubThemePackDiscoveryRepository}.
 */
public final class StubThemePackDiscoveryRepository_Factory implements Provider {
  @Override
  public final Object get() {
    StubThemePackDiscoveryRepository repository = new StubThemePackDiscoveryRepository();
    repository.themePacks = FlowKt.flowOf(CollectionsKt.listOf(new ThemePackModel[]{
        new ThemePackModel("Theme Pack 1"), new ThemePackModel("Theme Pack 2"),
        new ThemePackModel("Theme Pack 3")}));
    // Orders the themePacks write before the repository is returned and shared.
    VarHandle.storeStoreFence();
    return repository;
  }
}
