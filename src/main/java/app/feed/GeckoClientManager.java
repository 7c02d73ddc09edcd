package app.feed;

import com.bytedance.geckox.model.CheckRequestBodyModel;

import java.util.List;
import java.util.Map;

/**
 * Update checks of the app's resource channels, through the app's update client (see
 * GeckoManager); nothing is checked while that client is not made.
 */
public final class GeckoClientManager {
    private static final GeckoClientManager INSTANCE = new GeckoClientManager();

    private GeckoClientManager() {
    }

    public static GeckoClientManager getInstance() {
        return INSTANCE;
    }

    public static String getGeckoAccessKey() {
        return GeckoManager.getGeckoAccessKey();
    }

    /** Checks the channels, listed by access key, in the default group. */
    public void checkUpdate(Map<String, List<CheckRequestBodyModel.TargetChannel>> channels) {
        UpdateClient client = GeckoManager.getGeckoService();
        if (client != null) {
            client.checkUpdate(channels);
        }
    }

    /** Checks the channels in the named group; channels may be null. */
    public void checkUpdateByGroup(String group, Map<String, List<CheckRequestBodyModel.TargetChannel>> channels, UpdateListener listener) {
        UpdateClient client = GeckoManager.getGeckoService();
        if (client != null) {
            client.checkUpdate(group, channels, listener);
        }
    }
}
