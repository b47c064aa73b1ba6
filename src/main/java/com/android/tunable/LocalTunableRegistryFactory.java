/*
 * Supplies the default value for the tunable registry composition local by returning the shared
 * StaticRepository instance on each invocation.
 */
package com.android.tunable;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.android.tunable.impl.StaticRepository;

import kotlin.jvm.functions.Function0;

public final class LocalTunableRegistryFactory implements Function0 {
    @Override
    public final Object invoke() {
        StaticProvidableCompositionLocal local = CompositionLocalKt.LocalTunableRegistry;
        return StaticRepository.INSTANCE;
    }
}
