/*
 * Supplies a WallpaperInteractor to Dagger from two dependencies, a WallpaperRepository and a
 * ColorCustomizationManager. get() resolves both providers and passes them to the InteractorModule
 * object, whose result is null-checked before return. Because it holds providers instead of
 * values, the factory can be built before either dependency exists.
 */
package com.android.wallpaper.picker.di.modules;

import com.android.customization.model.color.ColorCustomizationManager;
import com.android.wallpaper.picker.customization.data.repository.WallpaperRepository;
import com.android.wallpaper.picker.customization.domain.interactor.WallpaperInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideWallpaperInteractorFactory implements Factory<WallpaperInteractor> {
  /**
   * Both providers are read on every get(), in argument order: the repository first, then the
   * color manager.
   */
  private final Provider<WallpaperRepository> wallpaperRepositoryProvider;

  private final Provider<ColorCustomizationManager> colorCustomizationManagerProvider;

  public InteractorModule_ProvideWallpaperInteractorFactory(
      Provider<WallpaperRepository> wallpaperRepositoryProvider,
      Provider<ColorCustomizationManager> colorCustomizationManagerProvider) {
    this.wallpaperRepositoryProvider = wallpaperRepositoryProvider;
    this.colorCustomizationManagerProvider = colorCustomizationManagerProvider;
  }

  @Override
  public WallpaperInteractor get() {
    return provideWallpaperInteractor(wallpaperRepositoryProvider.get(), colorCustomizationManagerProvider.get());
  }

  public static InteractorModule_ProvideWallpaperInteractorFactory create(
      Provider<WallpaperRepository> wallpaperRepositoryProvider,
      Provider<ColorCustomizationManager> colorCustomizationManagerProvider) {
    return new InteractorModule_ProvideWallpaperInteractorFactory(wallpaperRepositoryProvider, colorCustomizationManagerProvider);
  }

  public static WallpaperInteractor provideWallpaperInteractor(
      WallpaperRepository wallpaperRepository,
      ColorCustomizationManager colorCustomizationManager) {
    // Throws NullPointerException here if the module returns null; callers of this static method
    // pass the values directly, without the providers.
    return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.provideWallpaperInteractor(wallpaperRepository, colorCustomizationManager));
  }
}
