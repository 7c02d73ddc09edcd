package app.feed;

/**
 * A callable reference (a function or property reference) that knows its receiver, the class
 * declaring it, its name and its JVM signature, and computes its reflected form once, on demand.
 */
public abstract class ReflectedCallable implements CallableElement {
    /** Receiver of a reference that is not bound to any object. */
    public static final Object NO_RECEIVER = new Object();

    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private transient CallableElement reflected;

    public ReflectedCallable() {
        this(NO_RECEIVER, null, null, null);
    }

    public ReflectedCallable(Object receiver, Class owner, String name, String signature) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    /** Builds the reflected form of this reference; called once by compute(). */
    public abstract CallableElement computeReflected();

    /** The reflected form, computed on first use and kept. */
    public ReflectedCallable compute() {
        CallableElement result = reflected;
        if (result == null) {
            result = computeReflected();
            reflected = result;
        }
        return (ReflectedCallable) result;
    }

    /** The reflected form; fails when only this reference itself is available. */
    public CallableElement getReflected() {
        CallableElement result = compute();
        if (result == this) {
            throw new UnsupportedOperationException("Kotlin reflection is not available");
        }
        return result;
    }

    public Class getOwner() {
        return owner;
    }

    public String getName() {
        return name;
    }

    public String getSignature() {
        return signature;
    }
}
