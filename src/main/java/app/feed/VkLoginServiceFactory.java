/*
 * Creates a new instance of one fixed login service implementation class by reflection on every
 * get() call. Any failure, checked or not, is rethrown unchanged.
 */
package app.feed;

import java.util.Objects;

public final class VkLoginServiceFactory<T> implements CachedServiceProvider {
    public static final VkLoginServiceFactory INSTANCE = new VkLoginServiceFactory();

    @Override
    public final Object get() {
        try {
            Object obj = Class.forName("com.ss.android.ugc.aweme.vk.VkLoginServiceImpl").newInstance();
            Objects.requireNonNull(obj, "");
            return obj;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows e as it is; the erased cast bypasses checked-exception rules.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(final Throwable e) throws E {
        throw (E) e;
    }
}
