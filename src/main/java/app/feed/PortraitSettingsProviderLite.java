/*
 * Supplies the bitrate-filter portrait configuration, gated by the multi-dimensional filter
 * switch. The first call builds a PlayerCore from the global and additional configs, the portrait
 * service's map and the leading preload strategies, with no priority config, and caches it; each
 * call refreshes the map.
 */
package app.feed;

import com.ss.android.ugc.aweme.requestcombine.api.ServerPortraitCollections;
import com.ss.android.ugc.aweme.video.simkit.IServerPortraitService;

public final class PortraitSettingsProviderLite extends BitrateFilterConfigImpl {
    public PlayerCore config;

    @Override
    public final boolean isEnabled() {
        return MultiDimFilterSwitch.enabled;
    }

    @Override
    public final PlayerCore getConfig() {
        IServerPortraitService portraitService = ServerPortraitCollections.getPortraitService();
        // Built once, so the static configs read here are captured only on first use.
        if (config == null) {
            PortraitBundle bundle = new PortraitBundle();
            bundle.globalConfig = MultiDimFilterGlobalConfig.config;
            bundle.additionalConfig = MultiDimFilterAdditionalConfig.config;
            bundle.portraitMap = portraitService.getPortraitMap();
            PortraitItem[] strategies = PreloadStrategies.STRATEGIES;
            // Only the first five strategies are added.
            for (int i = 0; i < 5; i++) {
                // STRATEGIES must hold at least five entries or this index throws.
                PortraitItem key = strategies[i];
                // Repeated strategies are added only once.
                if (!bundle.portraits.contains(key)) {
                    bundle.portraits.add(key);
                }
            }
            config = new PlayerCore(
                bundle.globalConfig,
                bundle.additionalConfig,
                bundle.portraitMap,
                null,
                bundle.portraits,
                (byte) 0
            );
        }
        // Refreshed every call so the cached object tracks the service's current map.
        config.portraitMap = portraitService.getPortraitMap();
        return config;
    }
}
