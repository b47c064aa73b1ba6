/*
 * Builds a TunableValue from the definition it points to. The version is copied in, and the
 * default message is serialized and wrapped in an Any whose type URL is "tunables/" followed by
 * the id. The definition field must be set before invoke runs, and TunableDefinitionImpl sets it
 * in its constructor. Each call builds new messages.
 */
package com.android.tunable.impl;

import com.android.tunable.proto.TunableValue;
import com.android.tunable.proto.TunableVersion;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.ByteString$CodedBuilder;
import com.google.protobuf.ByteString$LiteralByteString;
import com.google.protobuf.CodedOutputStream$ArrayEncoder;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.Internal;
import com.google.protobuf.Protobuf;
import com.google.protobuf.Schema;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function0;

public final class TunableValueFactory implements Function0 {
    public TunableDefinitionImpl definition;

    @Override
    public final Object invoke() {
        TunableDefinitionImpl impl = this.definition;
        GeneratedMessageLite$Builder valueBuilder = TunableValue.newBuilder();
        TunableVersion version = impl.version;
        // copyOnWrite must come before each direct write to a builder's instance, so the builder
        // holds its own mutable copy.
        valueBuilder.copyOnWrite();
        ((TunableValue) valueBuilder.instance).setVersion(version);
        GeneratedMessageLite$Builder anyBuilder = Any.newBuilder();
        // For an id of "volume" the type URL becomes "tunables/volume".
        String typeUrl = "tunables/".concat(impl.id);
        anyBuilder.copyOnWrite();
        ((Any) anyBuilder.instance).setTypeUrl(typeUrl);
        AbstractMessageLite defaultMessage = (AbstractMessageLite) impl.default_;
        ByteString$LiteralByteString data;
        // Serializes the default message into a ByteString for the Any payload.
        try {
            if (false) {
                throw (IOException) null;
            }
            // The buffer is sized to exactly getSerializedSize, so the checks after writing can
            // catch any mismatch between that size and what the schema writes.
            ByteString$CodedBuilder codedBuilder = ByteString.newCodedBuilder(((GeneratedMessageLite) defaultMessage)
                    .getSerializedSize(null));
            CodedOutputStream$ArrayEncoder output = codedBuilder.output;
            GeneratedMessageLite message = (GeneratedMessageLite) defaultMessage;
            Protobuf protobuf = Protobuf.INSTANCE;
            Schema schema = protobuf.schemaFor(message.getClass());
            CodedOutputStreamWriter writer = output.wrapper;
            // The writer wrapper is created on first use and cached on the encoder; the fence
            // publishes its output link before the writer is used.
            if (writer == null) {
                writer = new CodedOutputStreamWriter();
                byte[] empty = Internal.EMPTY_BYTE_ARRAY;
                writer.output = output;
                output.wrapper = writer;
                VarHandle.storeStoreFence();
            }
            schema.writeTo(message, writer);
            // remaining is the unused space in the exactly sized buffer. With a 12-byte size and
            // 12 bytes written it is 0; a positive or negative value means the size and the
            // written data disagree.
            int remaining = output.limit - output.position;
            if (remaining > 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            if (remaining < 0) {
                throw new IllegalStateException("Wrote more data than expected.");
            }
            // The whole buffer becomes the payload without trimming, which is correct only because
            // both size checks passed.
            data = new ByteString$LiteralByteString(codedBuilder.buffer);
        } catch (IOException e) {
            // Writing into an in-memory array is not expected to throw IOException, so if it does
            // it is rethrown unchecked with the message class named.
            throw new RuntimeException("Serializing " + defaultMessage.getClass().getName()
                    + " to a ByteString threw an IOException (should never happen).", e);
        }
        anyBuilder.copyOnWrite();
        ((Any) anyBuilder.instance).setValue(data);
        // buildPartial skips validation, so required-field initialization is checked explicitly
        // here.
        GeneratedMessageLite anyMessage = anyBuilder.buildPartial();
        if (!GeneratedMessageLite.isInitialized(anyMessage)) {
            throw new UninitializedMessageException();
        }
        Any any = (Any) anyMessage;
        valueBuilder.copyOnWrite();
        ((TunableValue) valueBuilder.instance).setData(any);
        // The outer message gets the same check after the Any is attached as its data.
        GeneratedMessageLite valueMessage = valueBuilder.buildPartial();
        if (!GeneratedMessageLite.isInitialized(valueMessage)) {
            throw new UninitializedMessageException();
        }
        return (TunableValue) valueMessage;
    }
}
