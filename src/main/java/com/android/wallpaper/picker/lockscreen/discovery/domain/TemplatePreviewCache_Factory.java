/*
 * Builds a TemplatePreviewCache that holds the application context, the IO dispatcher for
 * background work, a memory cache, and a disk cache directory computed lazily on first use.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlin.SynchronizedLazyImpl;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Factory for creating TemplatePreviewCache instances.
 */
public final class TemplatePreviewCache_Factory implements Provider {
  public ApplicationContextModule_ProvideContextFactory appContextProvider;

  @Override
  public final Object get() {
    Context context = this.appContextProvider.module.applicationContext;
    DefaultScheduler scheduler = Dispatchers.Default;
    TemplatePreviewCache templatePreviewCache = new TemplatePreviewCache();
    templatePreviewCache.appContext = context;
    templatePreviewCache.bgDispatcher = DefaultIoScheduler.INSTANCE;
    templatePreviewCache.memoryCache = new TemplatePreviewCache$memoryCache$1(16384);
    DiskCacheDirInitializer diskCacheDirInitializer = new DiskCacheDirInitializer();
    // The initializer gets its reference to the cache before the lazy wrapper is created, so the
    // reference is already set when the initializer first runs.
    diskCacheDirInitializer.cache = templatePreviewCache;
    VarHandle.storeStoreFence();
    // SynchronizedLazyImpl runs the initializer once, under a lock, on the first read of the
    // directory, and keeps the result.
    templatePreviewCache.diskCacheDir$delegate = new SynchronizedLazyImpl(
        diskCacheDirInitializer);
    // Orders the delegate write before the cache is returned and shared.
    VarHandle.storeStoreFence();
    return templatePreviewCache;
  }
}
