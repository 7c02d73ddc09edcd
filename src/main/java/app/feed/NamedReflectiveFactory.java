/*
 * Creates an instance of the class named at construction by reflection on every get(), cast to T.
 * Failures are rethrown as they are, without wrapping.
 */
package app.feed;

public final class NamedReflectiveFactory<T> implements CachedServiceProvider<T> {

    public String className;

    public NamedReflectiveFactory(final String str) {
        className = str;
    }

    @Override
    public final T get() {
        try {
            // Because of erasure this cast is not checked here, so a wrong type fails where the
            // caller uses the result.
            return (T) Class.forName(className).newInstance();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static <E extends Throwable> RuntimeException sneakyThrow(final Throwable e) throws E {
        throw (E) e;
    }
}
