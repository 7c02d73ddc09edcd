/*
 * Hands out one shared storage repository, obtained through the lazy value repoLazy, which
 * KevaRepoProvider supplies.
 */
package app.feed;

import com.bytedance.keva.Keva;

public final class KevaHolder {
    public static String lastKey = "";
    public static int retryCount = 0;
    public static int flushCount = 0;
    public static final LazyFactoryValue repoLazy = LazyFactory.lazy(new KevaRepoProvider());

    public static Keva getRepo() {
        return (Keva) repoLazy.getValue();
    }
}
