/*
 * Gives access to the feed item the home page service reports as last shown, with the service
 * looked up once when the class loads.
 */
package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.IHomePageService;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class HomePageAwemeHelper {
    /**
     * Looked up once at class initialisation with false; if it comes back null, getCurrentAweme
     * always returns null.
     */
    public static final IHomePageService SERVICE = HomePageServiceImpl.getHomePageService(false);

    public static Aweme getCurrentAweme() {
        IHomePageService service = SERVICE;
        if (service != null) {
            return service.getLastAweme();
        }
        return null;
    }
}
