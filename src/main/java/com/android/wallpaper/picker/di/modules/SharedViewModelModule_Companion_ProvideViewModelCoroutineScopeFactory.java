/*
 * Creates a coroutine scope whose context joins a supervisor job with the immediate main
 * dispatcher. It ties that scope to the retained lifecycle held by lifecycleProvider by adding a
 * listener that carries the scope to the lifecycle's listener set. lifecycleProvider must be
 * assigned before get runs. The scope is registered and returned only when get runs on the main
 * thread before the lifecycle has dispatched its cleared event. In either other case DelayKt$$0.m
 * receives a message and get returns null.
 */
package com.android.wallpaper.picker.di.modules;

import android.os.Looper;

import dagger.hilt.android.internal.ThreadUtil;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;
import java.util.HashSet;

import kotlin.coroutines.CoroutineContext$DefaultImpls;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt$$0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorJobImpl;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Provides a coroutine scope on the immediate main dispatcher and registers a listener for it
 * with the retained lifecycle, which is notified when that lifecycle is cleared.
 */
public final class SharedViewModelModule_Companion_ProvideViewModelCoroutineScopeFactory implements Provider {
  public InstanceFactory lifecycleProvider;

  @Override
  public final Object get() {
    RetainedLifecycleImpl lifecycle = (RetainedLifecycleImpl) lifecycleProvider.instance;
    // A supervisor job keeps one failing child coroutine from cancelling the other coroutines in
    // the scope.
    SupervisorJobImpl job = SupervisorKt.SupervisorJob$default();
    DefaultScheduler scheduler = Dispatchers.Default;
    ContextScope scope = CoroutineScopeKt.CoroutineScope(CoroutineContext$DefaultImpls.plus(job,
        MainDispatcherLoader.dispatcher.immediate));
    SharedViewModelModule$Companion$provideViewModelCoroutineScope$1 listener = new SharedViewModelModule$Companion$provideViewModelCoroutineScope$1();
    listener.$scope = scope;
    // The fence orders the write of the scope into the listener before any later store that shares
    // the listener.
    VarHandle.storeStoreFence();
    // The main thread is looked up once and cached, so later calls compare thread references only.
    if (ThreadUtil.mainThread == null) {
      ThreadUtil.mainThread = Looper.getMainLooper().getThread();
    }
    // Listeners may only be added on the main thread, before the lifecycle has been cleared.
    if (Thread.currentThread() == ThreadUtil.mainThread) {
      if (!lifecycle.onClearedDispatched) {
        ((HashSet) lifecycle.listeners).add(listener);
        return scope;
      }
      DelayKt$$0.m("There was a race between the call to add/remove an OnClearedListener and onCleared(). This can happen when posting to the Main thread from a background thread, which is not supported.");
    } else {
      DelayKt$$0.m("Must be called on the Main thread.");
    }
    return null;
  }
}
