/*
 * Computes the package name behind the customization content provider, reached through the
 * resolver's context and package manager, and returns it as an Object to satisfy Function0. A
 * lookup that finds no provider falls back to the fixed System UI package.
 */
package com.android.systemui.shared.customization.data.content;

import android.content.pm.ProviderInfo;

import java.util.Optional;

import kotlin.jvm.functions.Function0;

/** Resolves the package that hosts the customization provider, falling back to System UI. */
public final class SystemUiPackageNameFunction implements Function0 {

    /**
     * Must be set, along with its context, before invoke runs, or the first dereference throws
     * NullPointerException.
     */
    public CustomizationProviderIconResolver resolver;

    @Override
    public final Object invoke() {
        ProviderInfo providerInfo =
                resolver.context.getPackageManager()
                        .resolveContentProvider(
                                "com.android.systemui.customization",
                                /* flags= */ 0);
        // resolveContentProvider returns null when no provider has this authority, which makes the
        // map step empty and selects the fallback name.
        return Optional.ofNullable(providerInfo)
                .map(pi -> pi.packageName)
                .orElse("com.android.systemui");
    }
}
