/*
 * Holds the flow of theme packs, which its factory assigns after construction.
 */
package com.android.wallpaper.picker.lockscreen.discovery.data.repository;

import kotlinx.coroutines.flow.FlowKt__BuildersKt$flowOf$$inlined$unsafeFlow$2;

/**
 * A repository that exposes a fixed list of stubbed theme packs as a Kotlin Flow.
 */
public final class StubThemePackDiscoveryRepository {

  /**
   * Null until a factory assigns it.
   */
  public FlowKt__BuildersKt$flowOf$$inlined$unsafeFlow$2 themePacks;
}
