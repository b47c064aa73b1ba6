/*
 * Builds DefaultWorkspaceBinder instances for Dagger: the factory holds a provider for the
 * WorkspaceCallbackBinder dependency, and each get() call takes a value from it and passes it to
 * the constructor through newInstance.
 */
package com.android.wallpaper.picker.common.preview.ui.binder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DefaultWorkspaceBinder_Factory implements Factory<DefaultWorkspaceBinder> {
  private final Provider<WorkspaceCallbackBinder> workspaceCallbackBinderProvider;

  private DefaultWorkspaceBinder_Factory(
      Provider<WorkspaceCallbackBinder> workspaceCallbackBinderProvider) {
    this.workspaceCallbackBinderProvider = workspaceCallbackBinderProvider;
  }

  @Override
  public DefaultWorkspaceBinder get() {
    return newInstance(workspaceCallbackBinderProvider.get());
  }

  public static DefaultWorkspaceBinder_Factory create(
      Provider<WorkspaceCallbackBinder> workspaceCallbackBinderProvider) {
    return new DefaultWorkspaceBinder_Factory(workspaceCallbackBinderProvider);
  }

  /**
   * Static path for callers that already hold a WorkspaceCallbackBinder, building the binder
   * without going through any provider.
   */
  public static DefaultWorkspaceBinder newInstance(
      WorkspaceCallbackBinder workspaceCallbackBinder) {
    return new DefaultWorkspaceBinder(workspaceCallbackBinder);
  }
}
