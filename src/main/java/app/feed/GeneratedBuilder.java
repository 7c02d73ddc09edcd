/*
 * Builds a GeneratedMessageLite by mutating one working instance in place. Building freezes that
 * instance and sets isBuilt without copying it. The next merge sees isBuilt, copies the frozen
 * instance into a fresh mutable one and continues there, so a message already handed out never
 * changes. Merges go through the message's runtime schema. Initialization checks read a memoized
 * byte before falling back to the schema check.
 */
package app.feed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Protobuf;
import com.google.protobuf.UninitializedMessageException;

public class GeneratedBuilder<
        MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
        BuilderType extends GeneratedBuilder<MessageType, BuilderType>>
        extends AbstractMessageBuilder {

    /**
     * Prototype used to create new mutable instances and new builders.
     */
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
        // Starts from a fresh mutable instance, never the shared default.
        this.instance = (MessageType) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
        this.isBuilt = false;
    }

    public static void mergeFromInstance(
            GeneratedMessageLite dest, GeneratedMessageLite src) {
        Protobuf.getInstance().schemaFor(dest).mergeFrom(dest, src);
    }

    /**
     * Makes the instance immutable on the first call and returns it.
     */
    private MessageType copyOnWriteInstance() {
        // Repeated builds with no merge in between return the same frozen object.
        if (isBuilt) {
            return instance;
        }

        MessageType mutableInstance = instance;

        Protobuf.getInstance().schemaFor(mutableInstance).makeImmutable(mutableInstance);

        isBuilt = true;
        return instance;
    }

    @Override
    public final AbstractMessageBuilder newBuilderInstance() {
        // Delegates to clone, which this class overrides, so the call does not loop back through
        // AbstractMessageBuilder.clone.
        return (AbstractMessageBuilder) clone();
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(AbstractMessageLite other) {
        GeneratedMessageLite message = (GeneratedMessageLite) other;
        // Must run before the merge so a previously built instance is never written to.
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
        byte b0 = (byte) instance.dynamicMethod(MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED);
        // A memoized 1 means known initialized and 0 known uninitialized. Any other value falls
        // through to the schema check.
        if (b0 == 1) {
            return true;
        } else if (b0 == 0) {
            return false;
        } else {
            return Protobuf.getInstance().schemaFor(instance).isInitialized(instance);
        }
    }

    @Override
    public final LiteMessage build() {
        return buildPartialChecked();
    }

    private MessageType buildPartialChecked() {
        MessageType message = copyOnWriteInstance();
        byte b0 = (byte) message.dynamicMethod(MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED);

        // Here, unlike in buildPartial, a failed check throws UninitializedMessageException.
        if (b0 != 1) {
            if (b0 != 0) {
                boolean initialized = Protobuf.getInstance().schemaFor(message).isInitialized(message);
                // Stores the computed answer so later checks can skip the schema walk.
                message.dynamicMethod(MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED, initialized ? message : null);
                if (initialized) {
                    return message;
                }
            }
            // Reached for a memoized 0 or for a schema check that fails.
            throw new UninitializedMessageException(message);
        }

        return message;
    }

    @Override
    public final LiteMessage buildPartial() {
        // Unlike build, this returns the instance even when it is not initialized.
        return copyOnWriteInstance();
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
            // Copy-on-write: the frozen instance stays with whoever received it, and the builder
            // continues on the copy.
            MessageType newInstance = (MessageType) instance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
            mergeFromInstance(newInstance, instance);
            instance = newInstance;
            isBuilt = false;
        }
    }

    @Override
    public Object clone() {
        BuilderType builder = (BuilderType) defaultInstance.dynamicMethod(MethodToInvoke.NEW_BUILDER);
        // copyOnWriteInstance freezes this builder's instance, so this builder's own next merge
        // copies first. The new builder merges the data into an instance of its own.
        builder.mergeFrom(copyOnWriteInstance());
        return builder;
    }

}
