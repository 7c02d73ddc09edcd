/*
 * Looks up or builds an UpdateClient for one access key. It uses the root directory registered for
 * that key in the shared GeckoDownloader and copies app identity, network, monitor and host from
 * its global config into a single-key OfflineConfig.
 */
package app.feed;

import android.content.Context;

import com.bytedance.geckox.GeckoGlobalConfig;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientRegistry {
    /**
     * getClient only reads this map; a cached client is returned before any config is built.
     */
    public static final Map<String, UpdateClient> clients = new ConcurrentHashMap<>();

    @SuppressWarnings("all")
    public static UpdateClient getClient(String accessKey) {
        if (accessKey == null) {
            return null;
        }

        if (clients.get(accessKey) != null) {
            return clients.get(accessKey);
        }

        Object result;
        try {
            // A key without a registered root dir gives null. Any Throwable while building, such
            // as a failed config check, is also turned into null.
            Map<String, String> rootDirs = GeckoManagerHolder.manager.rootDirs;
            if (rootDirs.containsKey(accessKey)) {
                result = createClient(accessKey, rootDirs);
            } else {
                result = null;
            }
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }

        return (UpdateClient) (!(result instanceof ResultFailure) ? result : null);
    }

    private static UpdateClient createClient(String accessKey, Map<String, String> rootDirs) {
        GeckoDownloader manager = GeckoManagerHolder.manager;
        manager.checkInit();
        GeckoGlobalConfig config = manager.config;
        Context context = config.mContext;
        OfflineConfigBuilder builder = new OfflineConfigBuilder(context);
        builder.appId = config.mAppId;
        builder.appVersion = config.mAppVersion;
        builder.deviceId = config.mDeviceId;
        builder.listener = (OfflinePackageNetwork) config.mNetWork;
        builder.statisticMonitor = (StatisticMonitor) config.mStatisticMonitor;
        builder.host = config.mHost;
        // The access key is also its only channel, which meets OfflineConfig's rule that channels
        // contain every access key.
        builder.accessKeys = Arrays.asList(accessKey);
        builder.setChannels(accessKey);
        builder.rootDir = new File(rootDirs.get(accessKey));
        OfflineConfig offlineConfig = builder.build();
        return UpdateClient.init(offlineConfig);
    }
}
