/*
 * Builder for LiteMessageDefault that starts from its DEFAULT_INSTANCE; the byte argument is
 * ignored.
 */
package app.feed;

import com.google.protobuf.GeneratedMessageLite;

public final class ConcreteMessageBuilder
        extends GeneratedMessageLite.Builder<LiteMessageDefault, ConcreteMessageBuilder> {

    public ConcreteMessageBuilder(byte unused) {
        super(LiteMessageDefault.DEFAULT_INSTANCE);
    }
}
