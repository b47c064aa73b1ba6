/*
 * Resolves, on each invoke, the package publishing the customization content-provider authority,
 * using the PackageManager from the resolver's context; the resolver field must be set before
 * invoke runs.
 */
package com.android.systemui.shared.customization.data.content;

import android.content.Context;
import android.content.pm.ProviderInfo;

import kotlin.jvm.functions.Function0;

public final class PackageNameResolver implements Function0 {
    public CustomizationProviderIconResolver resolver;

    // Falls back to the SystemUI package when the customization provider cannot be resolved.
    @Override
    public final Object invoke() {
        Context context = this.resolver.context;
        ProviderInfo info =
                context.getPackageManager()
                        .resolveContentProvider("com.android.systemui.customization", 0);
        return info != null && info.packageName != null ? info.packageName : "com.android.systemui";
    }
}
