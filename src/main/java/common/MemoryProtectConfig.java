package common;

import app.feed.LayeredConfigManager;
import app.feed.LazyFactory;
import app.feed.LazyValue;

/**
 * How many seconds after boot the memory protection starts: the "ul_app_memory_protect"
 * experiment value, read once; 0 when unset.
 */
public final class MemoryProtectConfig {
    public static final LazyValue<Integer> delaySeconds =
            LazyFactory.lazy(() -> LayeredConfigManager.getInt(true, "ul_app_memory_protect", 0));

    private MemoryProtectConfig() {
    }
}
