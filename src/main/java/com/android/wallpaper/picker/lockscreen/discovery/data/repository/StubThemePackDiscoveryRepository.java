/*
 * Holds the flow of theme packs: a fixed list of three.
 */
package com.android.wallpaper.picker.lockscreen.discovery.data.repository;

import com.android.wallpaper.picker.lockscreen.discovery.data.model.ThemePackModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A repository that exposes a fixed list of stubbed theme packs as a Kotlin Flow.
 */
@Singleton
public final class StubThemePackDiscoveryRepository {

  public Flow<List<ThemePackModel>> themePacks =
      FlowKt.flowOf(List.of(new ThemePackModel("Theme Pack 1"), new ThemePackModel("Theme Pack 2"),
          new ThemePackModel("Theme Pack 3")));

  @Inject
  public StubThemePackDiscoveryRepository() {}
}
