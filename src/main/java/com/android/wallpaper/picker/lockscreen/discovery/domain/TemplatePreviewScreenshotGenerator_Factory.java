/*
 * Builds a TemplatePreviewScreenshotGenerator from the application context, the preview cache and
 * a surface layer capturer. It also gives the generator the IO dispatcher for background work, the
 * main dispatcher, a mutex for rendering and a lazily built preview utility. The cache and
 * capturer come from DoubleCheck providers, so every generator from this factory shares them. Each
 * generator gets its own mutex and its own lazy value.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlin.SynchronizedLazyImpl;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.sync.MutexImpl;

/**
 * Factory for creating TemplatePreviewScreenshotGenerator instances.
 */
public final class TemplatePreviewScreenshotGenerator_Factory implements Provider {
  public DoubleCheck previewCacheProvider;
  public DoubleCheck surfaceLayerCapturerProvider;
  public ApplicationContextModule_ProvideContextFactory appContextProvider;

  @Override
  public final Object get() {
    Context context = this.appContextProvider.module.applicationContext;
    TemplatePreviewCache cache = (TemplatePreviewCache) this.previewCacheProvider.get();
    TemplateSurfaceLayerCapturer capturer = (TemplateSurfaceLayerCapturer) this.surfaceLayerCapturerProvider.get();

    DefaultScheduler scheduler = Dispatchers.Default;
    DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
    DefaultScheduler defaultScheduler = Dispatchers.Default;
    HandlerContext mainDispatcher = MainDispatcherLoader.dispatcher;
    // Calling getClass throws NullPointerException here if the loaded main dispatcher is null.
    mainDispatcher.getClass();

    TemplatePreviewScreenshotGenerator generator = new TemplatePreviewScreenshotGenerator();
    generator.appContext = context;
    generator.previewCache = cache;
    generator.surfaceLayerCapturer = capturer;
    generator.bgDispatcher = ioScheduler;
    generator.mainDispatcher = mainDispatcher;

    // Initialize mutex.
    MutexImpl mutex = new MutexImpl();
    // A new MutexImpl starts unlocked, and each generator gets its own.
    generator.renderMutex = mutex;

    PreviewUtilsInitializer initializer = new PreviewUtilsInitializer();
    // The initializer receives the generator before the lazy wrapper exists, so its first run sees
    // a fully assigned generator.
    initializer.generator = generator;

    VarHandle.storeStoreFence();

    // SynchronizedLazyImpl invokes the initializer once, under a lock, on first access, and keeps
    // the result.
    generator.lockScreenPreviewUtils$delegate = new SynchronizedLazyImpl(
            initializer);
    VarHandle.storeStoreFence();

    return generator;
  }
}
