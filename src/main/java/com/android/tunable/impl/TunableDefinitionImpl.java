/*
 * Holds one tunable's id, default message, version and schema bytes, and serves as a Compose State
 * whose value is always the default message. The constructor links a fresh TunableValueFactory
 * back to this definition before passing it to lazy, and dispose does nothing.
 */
package com.android.tunable.impl;

import androidx.compose.runtime.State;

import com.android.tunable.proto.TunableVersion;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.lang.invoke.VarHandle;

import kotlin.LazyKt__LazyJVMKt;

import kotlinx.coroutines.DisposableHandle;

public final class TunableDefinitionImpl implements State, DisposableHandle {
    public final String id;
    public final MessageLite default_;
    public final TunableVersion version;
    public final byte[] schemaBytes;

    public TunableDefinitionImpl(String id, Parser parser, MessageLite default_, TunableVersion version, byte[] schemaBytes) {
        this.id = id;
        this.default_ = default_;
        this.version = version;
        this.schemaBytes = schemaBytes;
        TunableValueFactory factory = new TunableValueFactory();
        factory.definition = this;
        // The fence orders the write of definition before the factory is handed on, so a thread
        // that later invokes it sees the reference.
        VarHandle.storeStoreFence();
        LazyKt__LazyJVMKt.lazy(factory);
    }

    @Override
    public final void dispose() {
    }

    public final byte[] getSchemaBytes() {
        return this.schemaBytes;
    }

    @Override
    public final Object getValue() {
        return this.default_;
    }
}
