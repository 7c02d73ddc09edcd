/*
 * Creates an instance of the class named at construction by reflection on each get(). It
 * implements the raw provider interface, and any failure is rethrown without wrapping.
 */
package app.feed;

public final class ReflectiveFactory<T> implements CachedServiceProvider {

    public String className;

    public ReflectiveFactory(final String str) {
        className = str;
    }

    @Override
    public final T get() {
        try {
            // The cast to T is erased and unchecked, so a type mismatch shows up only at the
            // caller.
            return (T) Class.forName(className).newInstance();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static <E extends Throwable> RuntimeException sneakyThrow(final Throwable e) throws E {
        throw (E) e;
    }
}
