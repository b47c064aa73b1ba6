/*
 * Holds the context and the synchronized lazy delegate that computes and caches the System UI
 * package name.
 */
package com.android.systemui.shared.customization.data.content;

import android.content.Context;

import kotlin.SynchronizedLazyImpl;

public final class CustomizationProviderIconResolver {
    public Context context;
    public SynchronizedLazyImpl systemUiPackageName$delegate;
}
