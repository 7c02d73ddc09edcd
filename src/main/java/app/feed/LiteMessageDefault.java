package app.feed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A protobuf-lite message with no fields, written the way the lite code generator writes one: the
 * message ConcreteMessageBuilder builds, starting from DEFAULT_INSTANCE.
 */
public final class LiteMessageDefault extends GeneratedMessageLite<LiteMessageDefault, ConcreteMessageBuilder> {
    public static final LiteMessageDefault DEFAULT_INSTANCE;
    private static volatile Parser<LiteMessageDefault> PARSER;

    static {
        LiteMessageDefault defaultInstance = new LiteMessageDefault();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LiteMessageDefault.class, defaultInstance);
    }

    private LiteMessageDefault() {
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LiteMessageDefault();
            case NEW_BUILDER:
                return new ConcreteMessageBuilder((byte) 0);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<LiteMessageDefault> parser = PARSER;
                if (parser == null) {
                    synchronized (LiteMessageDefault.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
