/*
 * Supplies the bitrate-curve portrait configuration, gated by the multi-dimensional curve switch.
 * The first call builds a PlayerCore from the global, additional and priority configs, the
 * portrait service's map and the leading preload strategies, then caches it; every call refreshes
 * the map before returning it.
 */
package app.feed;

import com.ss.android.ugc.aweme.requestcombine.api.ServerPortraitCollections;
import com.ss.android.ugc.aweme.video.simkit.IServerPortraitService;

public final class PortraitSettingsProvider extends BitrateCurveConfigImpl {
    public PlayerCore config;

    @Override
    public final boolean isEnabled() {
        return MultiDimBitrateCurveSwitch.enabled;
    }

    @Override
    public final PlayerCore getPortraitConfig() {
        IServerPortraitService portraitService = ServerPortraitCollections.getPortraitService();
        // Built once, so the static configs read here are captured only on first use and later
        // changes to them are not seen.
        if (config == null) {
            ExtendedPortraitBundle bundle = new ExtendedPortraitBundle();
            bundle.globalConfig = MultiDimBitrateCurveGlobalConfig.config;
            bundle.additionalConfig = MultiDimBitrateAdditionalConfig.config;
            bundle.portraitMap = portraitService.getPortraitMap();
            bundle.priorityConfig = MultiDimBitratePriorityConfig.config;
            PortraitItem[] strategies = PreloadStrategies.STRATEGIES;
            // Only the first five strategies are added.
            for (int i = 0; i < 5; i++) {
                // STRATEGIES must hold at least five entries or this index throws.
                PortraitItem key = strategies[i];
                // A strategy already present is skipped, so duplicates among the five are added
                // once.
                if (!bundle.portraits.contains(key)) {
                    bundle.portraits.add(key);
                }
            }
            config = new PlayerCore(
                bundle.globalConfig,
                bundle.additionalConfig,
                bundle.portraitMap,
                bundle.priorityConfig,
                bundle.portraits,
                (byte) 0
            );
        }
        // Refreshed on every call, so even the cached object carries the service's current map.
        config.portraitMap = portraitService.getPortraitMap();
        return config;
    }
}
