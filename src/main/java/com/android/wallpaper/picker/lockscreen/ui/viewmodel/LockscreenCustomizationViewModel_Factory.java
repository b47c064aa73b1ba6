/*
 * Builds a lockscreen customization view model by hand. It pulls its dependencies from providers,
 * installs a once-only initializer for the providers property, and takes the lockscreen surface
 * package out of saved state. It then wires a chain of state flows in the view model's scope: the
 * current layout set is mapped to a carousel model and the recent sets to a list. Those two are
 * combined into the carousel models, and a limited run of that result is mapped to an initial page
 * count. Every stateIn here uses Eagerly, so the flows start collecting while get() is still
 * running, before the object is returned.
 */
package com.android.wallpaper.picker.lockscreen.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import com.android.systemui.shared.freeformlayout.model.FreeformLayoutPreviewResult;
import com.android.wallpaper.picker.customization.ui.util.CustomizationOptionUtil;
import com.android.wallpaper.picker.lockscreen.domain.interactor.LockscreenCustomizationInteractor;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.SynchronizedLazyImpl;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt__LimitKt;
import kotlinx.coroutines.flow.FlowKt__LimitKt$drop$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.FlowKt__ShareKt;
import kotlinx.coroutines.flow.FlowKt__TransformKt;
import kotlinx.coroutines.flow.FlowKt__ZipKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.SharingStarted$Companion;
import kotlinx.coroutines.flow.StartedEagerly;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LockscreenCustomizationViewModel_Factory implements Provider {
    /**
     * DoubleCheck caches the first value it creates, so every view model built by this factory
     * shares the same util and interactor instances.
     */
    public DoubleCheck customizationOptionUtilProvider;
    public DoubleCheck lockscreenCustomizationInteractorProvider;
    /**
     * Wrapped in a lazy inside get(), so the option set is not built until something calls get on
     * that lazy.
     */
    public SetFactory optionsProvider;
    /**
     * An InstanceFactory only holds a ready-made object, which is why get() reads its instance
     * field directly.
     */
    public InstanceFactory savedStateHandleProvider;

    @Override
    public final Object get() {
        CustomizationOptionUtil customizationOptionUtil = (CustomizationOptionUtil) this.customizationOptionUtilProvider.get();
        LockscreenCustomizationInteractor lockscreenCustomizationInteractor = (LockscreenCustomizationInteractor) this.lockscreenCustomizationInteractorProvider.get();
        Lazy lazyDoubleCheck = DoubleCheck.lazy(this.optionsProvider);
        SavedStateHandle handle = (SavedStateHandle) this.savedStateHandleProvider.instance;
        LockscreenCustomizationViewModel lockscreenCustomizationViewModel = new LockscreenCustomizationViewModel();
        // The initializer captures the lazy options, the view model and the util; its fields must
        // all be set before it is handed to the lazy below.
        LockscreenCustomizationViewModel$$0 providersInitializer = new LockscreenCustomizationViewModel$$0();
        providersInitializer.f$0 = lazyDoubleCheck;
        providersInitializer.f$1 = lockscreenCustomizationViewModel;
        providersInitializer.f$2 = customizationOptionUtil;
        // Orders the three field writes before the store that publishes the initializer, so
        // another thread cannot see it half filled.
        VarHandle.storeStoreFence();
        // SynchronizedLazyImpl runs the initializer at most once, under a lock, on the first read
        // of providers; later reads return the cached value.
        lockscreenCustomizationViewModel.providers$delegate = new SynchronizedLazyImpl(providersInitializer);
        // ConcurrentHashMap rejects null keys and values, so anything put into movableElementKeys
        // must be non-null.
        lockscreenCustomizationViewModel.movableElementKeys = new ConcurrentHashMap();
        // The surface package is taken out of the saved state, so it is only used once
        SavedStateHandleImpl handleImpl = handle.impl;
        Object savedResult = handleImpl.get("LOCKSCREEN_SURFACE_PACKAGE");
        handleImpl.get("LOCKSCREEN_SURFACE_PACKAGE");
        handleImpl.container.remove("LOCKSCREEN_SURFACE_PACKAGE");
        // If the saved value is not a FreeformLayoutPreviewResult, this cast throws a
        // ClassCastException while the view model is being built.
        FreeformLayoutPreviewResult previewResult = (FreeformLayoutPreviewResult) savedResult;
        // A missing entry leaves the surface package null, for example when the view model is
        // recreated after the entry was already removed.
        lockscreenCustomizationViewModel.currentLockscreenSurfacePackage = previewResult != null ? previewResult.surfacePackage : null;
        Boolean bool = Boolean.FALSE;
        // Starts at false; only the private mutable flow can change it, while callers see the
        // read-only wrapper over the same state.
        StateFlowImpl stateFlowImplMutableStateFlow = StateFlowKt.MutableStateFlow(bool);
        lockscreenCustomizationViewModel._isKeyguardDismissed = stateFlowImplMutableStateFlow;
        lockscreenCustomizationViewModel.isKeyguardDismissed = new ReadonlyStateFlow(stateFlowImplMutableStateFlow);
        Flow currentLayoutSet = lockscreenCustomizationInteractor.currentLayoutSet;
        // The same map class is reused for the recent sets, with the constructor argument 0 or 1
        // telling the two instances apart.
        LockscreenCustomizationViewModel$special$$inlined$map$1 currentCarouselMap = new LockscreenCustomizationViewModel$special$$inlined$map$1((byte) 0);
        currentCarouselMap.$this_unsafeTransform$inlined = currentLayoutSet;
        currentCarouselMap.this$0 = lockscreenCustomizationViewModel;
        VarHandle.storeStoreFence();
        CloseableCoroutineScope viewModelScope = ViewModelKt.getViewModelScope(lockscreenCustomizationViewModel);
        StartedEagerly eagerly = SharingStarted$Companion.Eagerly;
        // Holds null until the first mapped current layout set arrives.
        ReadonlyStateFlow currentCarouselModel = lockscreenCustomizationViewModel.currentCarouselModel = FlowKt__ShareKt.stateIn(currentCarouselMap, viewModelScope, eagerly, null);
        Flow recentLayoutSets = lockscreenCustomizationInteractor.recentLayoutSets;
        LockscreenCustomizationViewModel$special$$inlined$map$1 recentCarouselMap = new LockscreenCustomizationViewModel$special$$inlined$map$1((byte) 1);
        recentCarouselMap.$this_unsafeTransform$inlined = recentLayoutSets;
        recentCarouselMap.this$0 = lockscreenCustomizationViewModel;
        VarHandle.storeStoreFence();
        CloseableCoroutineScope recentViewModelScope = ViewModelKt.getViewModelScope(lockscreenCustomizationViewModel);
        EmptyList emptyList = EmptyList.INSTANCE;
        // Starts as an empty list, so the combine below does not have to wait for the recent sets
        // to emit.
        ReadonlyStateFlow recentCarouselModels = lockscreenCustomizationViewModel.recentCarouselModels = FlowKt__ShareKt.stateIn(recentCarouselMap, recentViewModelScope, eagerly, emptyList);
        // filterNotNull drops the initial null, so combine first emits once a real current model
        // exists, pairing it with the recent list (empty at first). Any later change to either
        // side then produces a new combined value.
        ReadonlyStateFlow carouselModels = lockscreenCustomizationViewModel.carouselModels = FlowKt__ShareKt.stateIn(FlowKt__ZipKt.flowCombine(FlowKt__TransformKt.filterNotNull(currentCarouselModel), recentCarouselModels, new LockscreenCustomizationViewModel$carouselModels$1(3, null)), ViewModelKt.getViewModelScope(lockscreenCustomizationViewModel), eagerly, emptyList);
        LockscreenCustomizationViewModel$special$$inlined$map$3 carouselModelsMap = new LockscreenCustomizationViewModel$special$$inlined$map$3((byte) 2);
        carouselModelsMap.$this_unsafeTransform$inlined = carouselModels;
        VarHandle.storeStoreFence();
        // drop skips the first mapped carousel value, so the initial page count follows the ones
        // after it.
        FlowKt__LimitKt$drop$$inlined$unsafeFlow$1 firstCarouselModels = FlowKt__LimitKt.drop(carouselModelsMap, 1);
        LockscreenCustomizationViewModel$special$$inlined$map$3 initialPageMap = new LockscreenCustomizationViewModel$special$$inlined$map$3((byte) 0);
        initialPageMap.$this_unsafeTransform$inlined = firstCarouselModels;
        VarHandle.storeStoreFence();
        // Stays null until the mapped value arrives, so readers must handle a missing page count.
        lockscreenCustomizationViewModel.initialPage = FlowKt__ShareKt.stateIn(initialPageMap, ViewModelKt.getViewModelScope(lockscreenCustomizationViewModel), eagerly, null);
        // Makes every field write above visible before the view model is returned to the caller.
        VarHandle.storeStoreFence();
        return lockscreenCustomizationViewModel;
    }
}
