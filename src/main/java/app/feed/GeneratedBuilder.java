package app.feed;

import X._24f;
import X._24p;
import X._26J;
import X._26b;

public class GeneratedBuilder<
        MessageType extends _24p<MessageType, BuilderType>,
        BuilderType extends GeneratedBuilder<MessageType, BuilderType>>
        extends AbstractMessageBuilder {

    public final MessageType defaultInstance;

    /**
     * The message being built.
     */
    public MessageType instance;

    /**
     * Tracks whether the instance has been built yet.
     */
    public boolean isBuilt;

    public GeneratedBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (MessageType) defaultInstance.L(4);
        this.isBuilt = false;
    }

    public static void mergeFromInstance(
            _24p dest, _24p src) {
        _26J.L.L(dest).LB(dest, src);
    }

    /**
     * Makes the instance immutable on the first call and returns it.
     */
    private MessageType copyOnWriteInstance() {
        // After a build, the instance belongs to the caller. Later builds return the same object
        // and mutators copy first.
        if (isBuilt) {
            return instance;
        }

        MessageType mutableInstance = instance;

        _26J.L.L(mutableInstance).LBL(mutableInstance);

        isBuilt = true;
        return instance;
    }

    @Override
    public final AbstractMessageBuilder newBuilderInstance() {
        // Both this and clone return a new builder holding the current contents.
        return (AbstractMessageBuilder) clone();
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(_24f other) {
        _24p message = (_24p) other;
        // Runs before merging, so a message already returned by build is never changed.
        ensureMutable();
        mergeFromInstance(instance, message);
        return this;
    }

    public final BuilderType mergeFrom(MessageType other) {
        ensureMutable();
        mergeFromInstance(instance, other);
        return (BuilderType) this;
    }

    @Override
    public final boolean isInitialized() {
        // A result of 1 or 0 answers directly. Any other value falls through to the full check.
        byte b0 = (byte) instance.L(1);
        if (b0 == 1) {
            return true;
        } else if (b0 == 0) {
            return false;
        } else {
            return _26J.L.L(instance).LC(instance);
        }
    }

    @Override
    public final LiteMessage build() {
        return copyOnWriteInstance();
    }

    private MessageType buildPartialChecked() {
        MessageType message = copyOnWriteInstance();
        byte b0 = (byte) message.L(1);

        // Here, unlike in build, a failed check throws _26b.
        if (b0 != 1) {
            if (b0 != 0) {
                boolean initialized = _26J.L.L(message).LC(message);
                message.L(2);
                if (initialized) {
                    return message;
                }
            }
            throw new _26b();
        }

        return message;
    }

    @Override
    public final LiteMessage buildPartial() {
        return buildPartialChecked();
    }

    @Override
    public final LiteMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * If {@code instance} was previously built, then this copies it over and marks the builder as
     * not built.
     */
    public final void ensureMutable() {
        if (isBuilt) {
            // Copy-on-write: the built message stays as handed out, and the builder continues on a
            // merged copy.
            MessageType newInstance = (MessageType) instance.L(4);
            mergeFromInstance(newInstance, instance);
            instance = newInstance;
            isBuilt = false;
        }
    }

    @Override
    public Object clone() {
        BuilderType builder = (BuilderType) defaultInstance.L(5);
        // Cloning freezes this builder's instance. The clone merges from it, and this builder
        // copies before its next change.
        builder.mergeFrom(copyOnWriteInstance());
        return builder;
    }

}
