package com.android.tunable;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Parser;

public final class SpringParameters extends GeneratedMessageLite {
	public static final int TOKEN_FIELD_NUMBER = 1;
	public static final int CUSTOM_FIELD_NUMBER = 2;
	private Object spec_; // Use either MaterialToken or Custom object.
	private int specCase_ = 0;
	private static final SpringParameters DEFAULT_INSTANCE;

	@Override
	public final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method) {
		switch (method.ordinal()) {
		case 0: // GET_MEMOIZED_IS_INITIALIZED
			return (byte) 1;
		case 2: // BUILD_MESSAGE_INFO
			return GeneratedMessageLite.newMessageInfo(
				DEFAULT_INSTANCE,
				"\u0004\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000",
				new Object[] {
					"spec_",
					"specCase_",
					SpringParameters$MaterialToken.class,
					SpringParameters$Custom.class,
				});
		case 3: // NEW_MUTABLE_INSTANCE
			return new SpringParameters();
		case 4: // NEW_BUILDER
			return new SpringParameters$Builder(DEFAULT_INSTANCE);
		case 5: // GET_DEFAULT_INSTANCE
			return DEFAULT_INSTANCE;
		case 6: { // GET_PARSER, created lazily with double-checked locking
			Parser parser = PARSER;
			if (parser == null) {
				synchronized (SpringParameters.class) {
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
		SpringParameters defaultInstance = new SpringParameters();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(SpringParameters.class, defaultInstance);
	}

	private static volatile Parser PARSER;
}
