/*
 * Creates a new instance of one fixed implementation class by reflection on every get() call. The
 * class needs a public no-argument constructor, and any failure, checked or not, is rethrown
 * unchanged.
 */
package app.feed;

import java.util.Objects;

public final class ApmServiceFactory<T> implements CachedServiceProvider {

    public static final ApmServiceFactory INSTANCE = new ApmServiceFactory();

    @Override
    public final Object get() {
        try {
            Object obj = Class.forName("com.ss.android.ugc.aweme.ApmServiceImpl").newInstance();
            Objects.requireNonNull(obj, "");
            return obj;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The erased cast lets a checked exception escape without wrapping, and the return type lets
     * callers write throw.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(final Throwable e) throws E {
        throw (E) e;
    }
}
