/*
 * Builds the lockscreen discovery view model. It injects the discovery, curated photos and
 * creative category interactors, a lazy promotion util, display utils and the application context,
 * then assembles the flows the screen reads. Four tile flows (my photos, wallpaper studio,
 * templates and theme packs) each get an onStart block. They are combined with a timeout flow into
 * a single UI state held in the view model's scope. The templates flow is recomputed whenever the
 * default wallpapers, the staging surface state or the refresh request changes.
 */
package com.android.wallpaper.picker.lockscreen.ui.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import com.android.wallpaper.picker.category.domain.interactor.implementations.CreativeCategoryInteractorImpl;
import com.android.wallpaper.picker.category.domain.interactor.implementations.DefaultCuratedPhotosInteractorImpl;
import com.android.wallpaper.picker.customization.data.content.DefaultPromotionUtil;
import com.android.wallpaper.picker.lockscreen.discovery.data.repository.LockscreenDiscoveryRepository;
import com.android.wallpaper.picker.lockscreen.discovery.data.repository.LockscreenDiscoveryRepository$observeTemplates$$inlined$map$1;
import com.android.wallpaper.picker.lockscreen.discovery.domain.LockscreenDiscoveryInteractor;
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.DiscoveryScreenUiState;
import com.android.wallpaper.util.DisplayUtils;

import dagger.Lazy;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.flow.DistinctFlowImpl;
import kotlinx.coroutines.flow.FlowKt__BuildersKt;
import kotlinx.coroutines.flow.FlowKt__BuildersKt$flowOf$$inlined$unsafeFlow$2;
import kotlinx.coroutines.flow.FlowKt__DistinctKt;
import kotlinx.coroutines.flow.FlowKt__EmittersKt;
import kotlinx.coroutines.flow.FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.FlowKt__MergeKt;
import kotlinx.coroutines.flow.FlowKt__ShareKt;
import kotlinx.coroutines.flow.FlowKt__ZipKt;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1;
import kotlinx.coroutines.flow.SafeFlow;
import kotlinx.coroutines.flow.SharingStarted$Companion;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

public final class LockscreenDiscoveryViewModel_Factory implements Provider {
    /**
     * Each DoubleCheck provider caches its instance, so all view models built here share those
     * objects.
     */
    public DoubleCheck creativeCategoryInteractorProvider;
    public ApplicationContextModule_ProvideContextFactory contextProvider;
    public DoubleCheck curatedPhotosInteractorProvider;
    public DoubleCheck discoveryInteractorProvider;
    public DoubleCheck displayUtilsProvider;
    public DoubleCheck promotionUtilProvider;

    @Override
    public final Object get() {
        LockscreenDiscoveryInteractor lockscreenDiscoveryInteractor = (LockscreenDiscoveryInteractor) this.discoveryInteractorProvider.get();
        DefaultCuratedPhotosInteractorImpl curatedPhotosInteractor = (DefaultCuratedPhotosInteractorImpl) this.curatedPhotosInteractorProvider.get();
        CreativeCategoryInteractorImpl creativeCategoryInteractor = (CreativeCategoryInteractorImpl) this.creativeCategoryInteractorProvider.get();
        // The lazy wrapper does not defer much, because get is called on it further down in this
        // method, which creates the promotion util during construction.
        Lazy lazyDoubleCheck = DoubleCheck.lazy(this.promotionUtilProvider);
        DisplayUtils displayUtils = (DisplayUtils) this.displayUtilsProvider.get();
        // Reads the application context straight from the Hilt module instead of calling get on
        // the provider.
        Context context = this.contextProvider.module.applicationContext;
        LockscreenDiscoveryViewModel lockscreenDiscoveryViewModel = new LockscreenDiscoveryViewModel();
        lockscreenDiscoveryViewModel.discoveryInteractor = lockscreenDiscoveryInteractor;
        lockscreenDiscoveryViewModel.curatedPhotosInteractor = curatedPhotosInteractor;
        lockscreenDiscoveryViewModel.promotionUtil = lazyDoubleCheck;
        lockscreenDiscoveryViewModel.displayUtils = displayUtils;
        lockscreenDiscoveryViewModel.context = context;
        // Starts at null; every new value set here feeds the templates combine and restarts the
        // template work.
        StateFlowImpl stagingSurfaceState = lockscreenDiscoveryViewModel.stagingSurfaceState = StateFlowKt.MutableStateFlow(null);
        // Starts at the request (0, false). StateFlow skips values equal to the current one, so
        // only a request that differs by equals triggers a recompute.
        StateFlowImpl stateFlowImplMutableStateFlow = StateFlowKt.MutableStateFlow(new LockscreenDiscoveryViewModel$ScreenshotRefreshRequest(0, false));
        lockscreenDiscoveryViewModel.refreshRequest = stateFlowImplMutableStateFlow;
        // A cold flow: its block runs again for each new collector.
        SafeFlow hasInitialLoadTimedOut = lockscreenDiscoveryViewModel.hasInitialLoadTimedOut = FlowKt__BuildersKt.flow(new LockscreenDiscoveryViewModel$hasInitialLoadTimedOut$1(2, null));
        FlowKt__BuildersKt$flowOf$$inlined$unsafeFlow$2 category = curatedPhotosInteractor.category;
        // The comparer holds the view model, so category equality is judged through it rather than
        // by plain equals.
        LockscreenDiscoveryViewModel$$0 categoryComparer = new LockscreenDiscoveryViewModel$$0();
        categoryComparer.f$0 = lockscreenDiscoveryViewModel;
        VarHandle.storeStoreFence();
        // A category that the comparer reports as equal to the previous one is dropped before
        // mapping, so unchanged categories do not rebuild the photo tiles.
        DistinctFlowImpl distinctCategory = FlowKt__DistinctKt.distinctUntilChanged(category, categoryComparer);
        // The same map class is reused for theme packs, with the constructor argument 0 or 1
        // telling the two instances apart.
        LockscreenDiscoveryViewModel$special$$inlined$map$1 myPhotosMap = new LockscreenDiscoveryViewModel$special$$inlined$map$1((byte) 0);
        myPhotosMap.$this_unsafeTransform$inlined = distinctCategory;
        myPhotosMap.this$0 = lockscreenDiscoveryViewModel;
        VarHandle.storeStoreFence();
        // onStart runs its block before the mapped categories are collected.
        FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1 myPhotosTiles = lockscreenDiscoveryViewModel.myPhotosTiles = FlowKt__EmittersKt.onStart(myPhotosMap, new LockscreenDiscoveryViewModel$myPhotosTiles$3(2, null));
        // combine waits until categories, standalone categories and promotion tiles have each
        // emitted once, then emits again whenever any of the three changes.
        FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1 wallpaperStudioCombined = FlowKt__ZipKt.combine(creativeCategoryInteractor.categories, creativeCategoryInteractor.standaloneCategories, ((DefaultPromotionUtil) lazyDoubleCheck.get()).promotionTileViewModelList, new LockscreenDiscoveryViewModel$wallpaperStudioTiles$1(lockscreenDiscoveryViewModel, null));
        LockscreenDiscoveryViewModel$special$$inlined$map$2 wallpaperStudioMap = new LockscreenDiscoveryViewModel$special$$inlined$map$2();
        wallpaperStudioMap.$this_unsafeTransform$inlined = wallpaperStudioCombined;
        VarHandle.storeStoreFence();
        FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1 wallpaperStudioTiles = lockscreenDiscoveryViewModel.wallpaperStudioTiles = FlowKt__EmittersKt.onStart(wallpaperStudioMap, new LockscreenDiscoveryViewModel$wallpaperStudioTiles$3(2, null));
        LockscreenDiscoveryRepository lockscreenDiscoveryRepository = lockscreenDiscoveryInteractor.repository;
        ChannelFlowTransformLatest defaultWallpapers = lockscreenDiscoveryRepository.onDeviceWallpapersInteractor.defaultWallpapers;
        // The repository's template mapping is applied to the default wallpapers, with the
        // repository as its receiver.
        LockscreenDiscoveryRepository$observeTemplates$$inlined$map$1 templatesMap = new LockscreenDiscoveryRepository$observeTemplates$$inlined$map$1();
        templatesMap.$this_unsafeTransform$inlined = defaultWallpapers;
        templatesMap.this$0 = lockscreenDiscoveryRepository;
        VarHandle.storeStoreFence();
        // transformLatest cancels the running block for the previous combined value as soon as a
        // new one arrives, so only work for the latest wallpapers, staging state and refresh
        // request finishes.
        FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1 templates = lockscreenDiscoveryViewModel.templates = FlowKt__EmittersKt.onStart(FlowKt__MergeKt.transformLatest(FlowKt__ZipKt.combine(templatesMap, stagingSurfaceState, stateFlowImplMutableStateFlow, new LockscreenDiscoveryViewModel$templates$1(4, null)), new LockscreenDiscoveryViewModel$templates$2(lockscreenDiscoveryViewModel, null)), new LockscreenDiscoveryViewModel$templates$3(2, null));
        FlowKt__BuildersKt$flowOf$$inlined$unsafeFlow$2 themePacks = lockscreenDiscoveryInteractor.themePackRepository.themePacks;
        LockscreenDiscoveryViewModel$special$$inlined$map$1 themePacksMap = new LockscreenDiscoveryViewModel$special$$inlined$map$1((byte) 1);
        themePacksMap.$this_unsafeTransform$inlined = themePacks;
        themePacksMap.this$0 = lockscreenDiscoveryViewModel;
        VarHandle.storeStoreFence();
        FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1 themePackTiles = lockscreenDiscoveryViewModel.themePackTiles = FlowKt__EmittersKt.onStart(themePacksMap, new LockscreenDiscoveryViewModel$themePackTiles$2(2, null));
        // This five-way combine emits nothing until all five flows have produced at least one
        // value.
        FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1 uiStateCombined = FlowKt__ZipKt.combine(myPhotosTiles, wallpaperStudioTiles, templates, themePackTiles, hasInitialLoadTimedOut, new LockscreenDiscoveryViewModel$uiState$1(null));
        CloseableCoroutineScope viewModelScope = ViewModelKt.getViewModelScope(lockscreenDiscoveryViewModel);
        // uiState reports this value until the first combined state arrives.
        DiscoveryScreenUiState initialState = new DiscoveryScreenUiState(true, null, null, null, null, 62);
        // Lazily starts collecting the combined flow on the first subscriber and keeps it running
        // in the view model scope after that, even with no subscribers.
        lockscreenDiscoveryViewModel.uiState = FlowKt__ShareKt.stateIn(uiStateCombined, viewModelScope, SharingStarted$Companion.Lazily, initialState);
        // Publishes all the field writes above before the view model is handed out.
        VarHandle.storeStoreFence();
        return lockscreenDiscoveryViewModel;
    }
}
