package app.feed;

import com.bytedance.keva.Keva;

/**
 * Local test switch: whether the home page's debug entries use the local test API kept in
 * LocalTestApiHolder (the default) or look it up from the service registry at each bind.
 */
public final class LocalTestSwitch {
    private LocalTestSwitch() {
    }

    public static boolean isCacheEnabled() {
        return Keva.getRepo("local_test").getBoolean("local_test_api_cache", true);
    }
}
