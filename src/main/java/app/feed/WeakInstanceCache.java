/*
 * Holds one weakly referenced AwemeViewHandler per class. obtain returns the cached instance while
 * it is still reachable; otherwise it builds a new one with the class's public no-argument
 * constructor and replaces the entry.
 */
package app.feed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class WeakInstanceCache {
    public final Map<Class<?>, WeakReference<AwemeViewHandler>> instances = new LinkedHashMap<>();

    public final <T extends AwemeViewHandler> T obtain(Class<T> cls) {
        try {
            AwemeViewHandler awemeViewHandler;
            Reference reference = this.instances.get(cls);
            awemeViewHandler = reference == null ? null : (AwemeViewHandler) reference.get();
            if (awemeViewHandler == null) {
                // A missing or failing constructor is rethrown unchanged from the catch below,
                // without being wrapped.
                awemeViewHandler = cls.getConstructor().newInstance();
                this.instances.put(cls, new WeakReference<>(awemeViewHandler));
                awemeViewHandler.hashCode();
            } else {
                Objects.requireNonNull(awemeViewHandler, "");
            }
            return (T) awemeViewHandler;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
