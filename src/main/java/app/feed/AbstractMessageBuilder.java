/*
 * Base builder for lite protobuf messages. It bridges the untyped LiteMessageBuilder merge to a
 * typed merge, and it implements clone through a copy that each subclass supplies.
 */
package app.feed;

import com.google.protobuf.AbstractMessageLite;

public abstract class AbstractMessageBuilder<
        MessageType extends AbstractMessageLite<MessageType, ?>,
        BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
        implements LiteMessageBuilder {

    public abstract BuilderType mergeFrom(MessageType other);

    @Override
    public final LiteMessageBuilder mergeFrom(LiteMessage other) {
        // Accepts only instances of the default instance's runtime class or its subclasses.
        // Anything else, including null, fails with IllegalArgumentException before the unchecked
        // cast.
        if (!getDefaultInstanceForType().getClass().isInstance(other)) {
            throw new IllegalArgumentException("");
        }
        MessageType castOther = (MessageType) other;
        mergeFrom(castOther);
        return this;
    }

    /**
     * Returns a copy of this builder.
     */
    public abstract BuilderType newBuilderInstance();

    @Override
    public Object clone() {
        return newBuilderInstance();
    }
}
