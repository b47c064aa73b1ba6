package com.android.tunable;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Parser;

public final class SpringParameters$MaterialToken extends GeneratedMessageLite {
	private int bitField0_;
	public static final int TYPE_FIELD_NUMBER = 1;
	private int type_;
	public static final int SCHEME_FIELD_NUMBER = 2;
	private int scheme_;
	private static final SpringParameters$MaterialToken DEFAULT_INSTANCE;

	@Override
	public final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method) {
		switch (method.ordinal()) {
		case 0: // GET_MEMOIZED_IS_INITIALIZED
			return (byte) 1;
		case 2: // BUILD_MESSAGE_INFO
			return GeneratedMessageLite.newMessageInfo(
				DEFAULT_INSTANCE,
				"\u0004\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u100c\u0001",
				new Object[] {
					"bitField0_",
					"type_",
					"scheme_",
				});
		case 3: // NEW_MUTABLE_INSTANCE
			return new SpringParameters$MaterialToken();
		case 4: // NEW_BUILDER
			return new SpringParameters$Builder(DEFAULT_INSTANCE);
		case 5: // GET_DEFAULT_INSTANCE
			return DEFAULT_INSTANCE;
		case 6: { // GET_PARSER, created lazily with double-checked locking
			Parser parser = PARSER;
			if (parser == null) {
				synchronized (SpringParameters$MaterialToken.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
						PARSER = parser;
					}
				}
			}
			return parser;
		}
		default:
			throw null;
		}
	}

	static {
		SpringParameters$MaterialToken defaultInstance = new SpringParameters$MaterialToken();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(SpringParameters$MaterialToken.class, defaultInstance);
	}

	private static volatile Parser PARSER;
}
