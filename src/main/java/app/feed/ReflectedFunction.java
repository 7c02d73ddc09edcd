package app.feed;

/**
 * A reference to one property of a class: its owner, name and signature, and a getter that reads
 * it from a receiver through call2.
 */
public class ReflectedFunction implements PropertyGetter {
    public final Object receiver;
    public final Class<?> owner;
    public final String name;
    public final String signature;
    public final int flags;

    public ReflectedFunction(Object receiver, Class<?> owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    /** Reads the property from the receiver: by default its field of this name. */
    public Object call2(Object receiver) {
        try {
            java.lang.reflect.Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(receiver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No property " + name + " in " + owner, e);
        }
    }

    /** The getter of the property. */
    public PropertyGetter result() {
        return this::call2;
    }

    @Override
    public Object call(Object receiver) {
        return call2(receiver);
    }
}
