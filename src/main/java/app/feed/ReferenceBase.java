package app.feed;

/**
 * Base of the Kotlin-side references: a ReflectedCallable built with the compatibility flag of
 * the reference (whether its owner is a top-level file class); nothing reads the flag, so it is
 * not kept.
 */
public abstract class ReferenceBase extends ReflectedCallable {
    public ReferenceBase() {
        super();
    }

    public ReferenceBase(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        super(receiver, owner, name, signature);
    }
}
