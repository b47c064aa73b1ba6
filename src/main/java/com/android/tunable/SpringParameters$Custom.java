package com.android.tunable;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Parser;

public final class SpringParameters$Custom extends GeneratedMessageLite {
	private int bitField0_;
	public static final int DAMPING_RATIO_FIELD_NUMBER = 1;
	private float dampingRatio_;
	public static final int STIFFNESS_FIELD_NUMBER = 2;
	private float stiffness_;
	private static final SpringParameters$Custom DEFAULT_INSTANCE;

	@Override
	public final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method) {
			switch (method.ordinal()) {
			case 0: // GET_MEMOIZED_IS_INITIALIZED
				return (byte) 1;
			case 2: // BUILD_MESSAGE_INFO
				return GeneratedMessageLite.newMessageInfo(
					DEFAULT_INSTANCE,
					"\u0004\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1001\u0000\u0002\u1001\u0001",
					new Object[] {
						"bitField0_",
						"dampingRatio_",
						"stiffness_",
					});
			case 3: // NEW_MUTABLE_INSTANCE
				return new SpringParameters$Custom();
			case 4: // NEW_BUILDER
				return new SpringParameters$Builder(DEFAULT_INSTANCE);
			case 5: // GET_DEFAULT_INSTANCE
				return DEFAULT_INSTANCE;
			case 6: { // GET_PARSER, created lazily with double-checked locking
				Parser parser = PARSER;
				if (parser == null) {
					synchronized (SpringParameters$Custom.class) {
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
		SpringParameters$Custom defaultInstance = new SpringParameters$Custom();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(SpringParameters$Custom.class, defaultInstance);
	}

	private static volatile Parser PARSER;
}
