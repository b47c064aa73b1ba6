/*
 * Builds LockscreenDiscoveryViewModel instances for Dagger from three providers: one for the
 * application Context, one for the discovery interactor and one for the curated photos interactor.
 * The constructor only stores the providers. Each get call asks every provider for a value at that
 * moment and passes the values to newInstance, so every call yields a new view model. The static
 * companion functions serve Java callers: create wraps providers into a factory, and newInstance
 * calls the view model constructor directly with ready values.
 */
package com.android.wallpaper.picker.lockscreen.ui.viewmodel

import android.content.Context
import com.android.wallpaper.picker.category.domain.interactor.implementations.DefaultCuratedPhotosInteractorImpl
import com.android.wallpaper.picker.lockscreen.discovery.domain.LockscreenDiscoveryInteractor
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * A creation functor for [LockscreenDiscoveryViewModel] instances.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public class LockscreenDiscoveryViewModel_Factory : Factory<LockscreenDiscoveryViewModel> {
  /**
   * Must supply the context carrying the application-context qualifier named in the class's
   * qualifier metadata.
   */
  private val contextProvider: Provider<Context>

  private val discoveryInteractorProvider: Provider<LockscreenDiscoveryInteractor>

  private val curatedPhotosInteractorProvider: Provider<DefaultCuratedPhotosInteractorImpl>

  public constructor(
    contextProvider: Provider<Context>,
    discoveryInteractorProvider: Provider<LockscreenDiscoveryInteractor>,
    curatedPhotosInteractorProvider: Provider<DefaultCuratedPhotosInteractorImpl>,
  ) {
    this.contextProvider = contextProvider
    this.discoveryInteractorProvider = discoveryInteractorProvider
    this.curatedPhotosInteractorProvider = curatedPhotosInteractorProvider
  }

  /**
   * Providers are read in constructor parameter order; whether each returns a shared or a fresh
   * object depends on the provider supplied.
   */
  public override fun `get`(): LockscreenDiscoveryViewModel =
      newInstance(
          contextProvider.get(),
          discoveryInteractorProvider.get(),
          curatedPhotosInteractorProvider.get(),
      )

  public companion object {
    @JvmStatic
    public fun create(
      contextProvider: Provider<Context>,
      discoveryInteractorProvider: Provider<LockscreenDiscoveryInteractor>,
      curatedPhotosInteractorProvider: Provider<DefaultCuratedPhotosInteractorImpl>,
    ): LockscreenDiscoveryViewModel_Factory =
        LockscreenDiscoveryViewModel_Factory(
            contextProvider, discoveryInteractorProvider, curatedPhotosInteractorProvider
        )

    @JvmStatic
    public fun newInstance(
      context: Context,
      discoveryInteractor: LockscreenDiscoveryInteractor,
      curatedPhotosInteractor: DefaultCuratedPhotosInteractorImpl,
    ): LockscreenDiscoveryViewModel =
        LockscreenDiscoveryViewModel(context, discoveryInteractor, curatedPhotosInteractor)
  }
}
