/*
 * Computes two flags at class load. delayEnabled is the raw enable_mdl_init_delay value.
 */
package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.IHomePageService;

public final class MdlInitDelayHolder {
    public static final boolean delayEnabled;
    public static final boolean enabled;

    static {
        LayeredConfigManager.getInstance();
        boolean result = true;
        boolean delay = LayeredConfigManager.getBoolean(true, "enable_mdl_init_delay", false);

        delayEnabled = delay;
        // With the cache check on, enabled needs a home page service, an available feed and the
        // delay flag all together; otherwise it equals the delay flag.
        if (CacheCheckBeforeMdlSwitch.enabled) {
            IHomePageService homePageService = HomePageServiceImpl.getHomePageService(false);
            if (homePageService == null || !homePageService.isFeedAvailable() || !delay) {
                result = false;
            }
        } else {
            result = delay;
        }
        enabled = result;
    }
}
