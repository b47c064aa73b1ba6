/*
 * Assembles a LockscreenDiscoveryInteractor from four providers: the discovery repository, the
 * theme-pack repository, the screenshot generator and the preview cache. Each provider is a
 * DoubleCheck, so repeated get calls hand the same dependency instances to each new interactor.
 * The interactor itself is new on every call. All four fields must be assigned before get is
 * called.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain;

import com.android.wallpaper.picker.lockscreen.discovery.data.repository.LockscreenDiscoveryRepository;
import com.android.wallpaper.picker.lockscreen.discovery.data.repository.StubThemePackDiscoveryRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

/**
 * Factory for producing LockscreenDiscoveryInteractor instances with their
 * dependencies.
 */
public final class LockscreenDiscoveryInteractor_Factory implements Provider {
  public DoubleCheck screenshotGeneratorProvider;
  public DoubleCheck previewCacheProvider;
  public DoubleCheck themePackRepositoryProvider;
  public DoubleCheck repositoryProvider;

  @Override
  public final Object get() {
    LockscreenDiscoveryRepository repository = (LockscreenDiscoveryRepository) this.repositoryProvider.get();
    StubThemePackDiscoveryRepository themePackRepository = (StubThemePackDiscoveryRepository) this.themePackRepositoryProvider.get();
    TemplatePreviewScreenshotGenerator screenshotGenerator = (TemplatePreviewScreenshotGenerator) this.screenshotGeneratorProvider.get();
    TemplatePreviewCache previewCache = (TemplatePreviewCache) this.previewCacheProvider.get();
    LockscreenDiscoveryInteractor lockscreenDiscoveryInteractor =
        new LockscreenDiscoveryInteractor(repository, themePackRepository, previewCache, screenshotGenerator);
    VarHandle.storeStoreFence();
    return lockscreenDiscoveryInteractor;
  }
}
