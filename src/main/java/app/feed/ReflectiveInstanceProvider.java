/*
 * A service provider that creates a new instance of the given class by reflection on each get
 * call.
 */
package app.feed;

import java.util.Objects;

public final class ReflectiveInstanceProvider<T> implements CachedServiceProvider<T> {
    public Class<? extends T> clazz;

    public ReflectiveInstanceProvider(Class<? extends T> type) {
        this.clazz = type;
    }

    @Override // app.feed.CachedServiceProvider
    public final T get() {
        try {
            // Needs an accessible no-argument constructor. Reflective failures are rethrown
            // unchecked without wrapping, and exceptions thrown by the constructor itself also
            // propagate.
            T instance = this.clazz.newInstance();
            Objects.requireNonNull(instance, "");
            return instance;
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
