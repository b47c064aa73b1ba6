/*
 * Provides a static composition local whose default value, when no provider supplies one, comes
 * from LocalTunableRegistryFactory.
 */
package com.android.tunable;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class CompositionLocalKt {
    public static final StaticProvidableCompositionLocal LocalTunableRegistry;

    static {
        LocalTunableRegistryFactory factory = new LocalTunableRegistryFactory();
        LocalTunableRegistry = new StaticProvidableCompositionLocal(factory);
    }
}
