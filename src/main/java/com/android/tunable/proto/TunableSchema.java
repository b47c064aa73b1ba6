package com.android.tunable.proto;

import com.google.protobuf.Any;
import com.google.protobuf.ArrayDecoders$Registers;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Protobuf;
import com.google.protobuf.Schema;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class TunableSchema extends GeneratedMessageLite {
    public static final int DEFAULT_DATA_FIELD_NUMBER = 3;
    public static final int DESCRIPTOR_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final TunableSchema DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private Any defaultData_;
    private Any descriptor_;
    private TunableVersion version_;

    static {
        TunableSchema tunableSchema = new TunableSchema();
        DEFAULT_INSTANCE = tunableSchema;
        GeneratedMessageLite.registerDefaultInstance(TunableSchema.class, tunableSchema);
    }

    public static TunableSchema parseFrom(byte[] data) {
        try {
            GeneratedMessageLite parsePartialFrom = DEFAULT_INSTANCE;
            int length = data.length;
            ExtensionRegistryLite emptyRegistry = ExtensionRegistryLite.getEmptyRegistry();
            if (length != 0) {
                parsePartialFrom = parsePartialFrom.newMutableInstance();
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    Protobuf protobuf = Protobuf.INSTANCE;
                    Schema schema = protobuf.schemaFor(parsePartialFrom.getClass());
                    ArrayDecoders$Registers registers = new ArrayDecoders$Registers();
                    schema.mergeFrom(parsePartialFrom, data, 0, length, registers);
                    schema.makeImmutable(parsePartialFrom);
                } catch (InvalidProtocolBufferException e) {
                    InvalidProtocolBufferException invalidProtocolBufferException = e;
                    if (invalidProtocolBufferException.wasThrownFromInputStream) {
                        invalidProtocolBufferException = new InvalidProtocolBufferException(invalidProtocolBufferException);
                    }
                    invalidProtocolBufferException.unfinishedMessage = parsePartialFrom;
                    throw invalidProtocolBufferException;
                } catch (UninitializedMessageException e) {
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
                    invalidProtocolBufferException.unfinishedMessage = parsePartialFrom;
                    throw invalidProtocolBufferException;
                } catch (IOException e) {
                    if (e.getCause() instanceof InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException) e.getCause();
                    }
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e);
                    invalidProtocolBufferException.unfinishedMessage = parsePartialFrom;
                    throw invalidProtocolBufferException;
                } catch (IndexOutOfBoundsException e) {
                    InvalidProtocolBufferException invalidProtocolBufferException = InvalidProtocolBufferException.truncatedMessage();
                    invalidProtocolBufferException.unfinishedMessage = parsePartialFrom;
                    throw invalidProtocolBufferException;
                }
            }
            if (parsePartialFrom != null && !GeneratedMessageLite.isInitialized(parsePartialFrom)) {
                RuntimeException e = new UninitializedMessageException();
                InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
                invalidProtocolBufferException.unfinishedMessage = parsePartialFrom;
                throw invalidProtocolBufferException;
            }
            return (TunableSchema) parsePartialFrom;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0004\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1009\0\u0002\u1009\u0001\u0003\u1009\u0002",
                        new Object[]{"bitField0_", "version_", "descriptor_", "defaultData_"});
            case 3:
                return new TunableSchema();
            case 4:
                return new TunableSchema$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TunableSchema.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final Any getDefaultData() {
        Any defaultData_ = this.defaultData_;
        return defaultData_ == null ? Any.getDefaultInstance() : defaultData_;
    }

    public final TunableVersion getVersion() {
        TunableVersion version_ = this.version_;
        return version_ == null ? TunableVersion.getDefaultInstance() : version_;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
