/*
 * Creates IconPackInteractor objects for Dagger from a single IconPackRepository provider. get
 * fetches the repository and hands it to newInstance, so the provider decides whether interactors
 * share one repository.
 */
package com.android.customization.picker.iconpack.domain.interactor;

import com.android.customization.picker.iconpack.data.repository.IconPackRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IconPackInteractor_Factory implements Factory<IconPackInteractor> {
  private final Provider<IconPackRepository> repositoryProvider;

  private IconPackInteractor_Factory(Provider<IconPackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Each call constructs a new interactor, and no instance is kept here.
  @Override
  public IconPackInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static IconPackInteractor_Factory create(
      Provider<IconPackRepository> repositoryProvider) {
    return new IconPackInteractor_Factory(repositoryProvider);
  }

  public static IconPackInteractor newInstance(IconPackRepository repository) {
    return new IconPackInteractor(repository);
  }
}
