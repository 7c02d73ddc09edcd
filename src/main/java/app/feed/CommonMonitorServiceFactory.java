/*
 * Creates a new instance of one fixed implementation class by reflection on each get() call. Any
 * failure, such as a missing class, no public no-argument constructor or a constructor exception,
 * is rethrown as it is without wrapping.
 */
package app.feed;

import java.util.Objects;

public final class CommonMonitorServiceFactory<T> implements CachedServiceProvider {

    public static final CommonMonitorServiceFactory INSTANCE = new CommonMonitorServiceFactory();

    @Override
    public final Object get() {
        try {
            Object obj = Class.forName("com.ss.android.ugc.aweme.commonmonitor.ICommonmoniotrServiceImpl").newInstance();
            // The empty message means a null result would fail without any explanatory text.
            Objects.requireNonNull(obj, "");
            return obj;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <E extends Throwable> RuntimeException sneakyThrow(final Throwable e) throws E {
        throw (E) e;
    }
}
