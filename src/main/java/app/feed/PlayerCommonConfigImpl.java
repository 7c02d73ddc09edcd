/*
 * Supplies the player with cache lookups, network speed, bitrate settings and URL plugins. Most
 * answers come from static switches or from LayeredConfigManager, read on each call. Cache answers
 * go through FeedCacheFiles: a path is built from a URL or a model key and is returned only when
 * exists4 accepts it. Network speed lives in NetworkSpeedRecord.INS and is reloaded from its keva
 * store when it is unset.
 */
package app.feed;

import com.ss.android.ugc.aweme.simkit.api.ICommonConfig;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import com.ss.android.ugc.aweme.video.VideoBitRateABManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of common configuration and services for the player,
 * such as caching, network info, and bitrate strategy.
 */
public final class PlayerCommonConfigImpl implements ICommonConfig {

    /**
     * Read once when the class loads. isRecordLastNetworkSpeedEnabled uses this snapshot only when
     * DeviceCapability.isEnabledFlag() is true.
     */
    public static final boolean recordLastNetworkSpeed;

    static {
        LayeredConfigManager.getInstance();
        recordLastNetworkSpeed = LayeredConfigManager.getBoolean(true, "is_record_last_network_speed_enabled", true);
    }

    public static boolean isRecordLastNetworkSpeedEnabled() {
        if (DeviceCapability.isEnabledFlag()) {
            return recordLastNetworkSpeed;
        }
        // Without the capability flag, the value is read again on every call, so config changes
        // made after class load are seen.
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "is_record_last_network_speed_enabled", true);
    }

    @Override
    public final CacheKeyProvider createCacheKeyProvider() { return new NetworkCacheKeyProvider(); }

    @Override
    public final String getCachedUrl(String url) {
        // Both LocalSkipBitrateSwitch and the cache switch must be on. isCacheable repeats the
        // same test, so the two methods agree for the same key.
        if (LocalSkipBitrateSwitch.enabled && FeedCacheFiles.cacheEnabled) {
            String cachePath = FeedCacheFiles.getCachePath(url);
            if (FeedCacheFiles.exists4(cachePath)) return cachePath;
        }
        return null;
    }

    @Override
    public final String getCacheUrl(VideoModel model) {
        // A null model gives null before any file lookup. Otherwise the model key is used in place
        // of a URL.
        if (model == null) return null;
        return getCachedUrl(model.key);
    }

    @Override
    public final boolean isCacheable(VideoModel model) {
        return LocalSkipBitrateSwitch.enabled && FeedCacheFiles.cacheEnabled && model != null &&
                FeedCacheFiles.exists4(FeedCacheFiles.getCachePath(model.key));
    }

    @Override
    public final double getBitrateSwitchThreshold() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getDouble("bitrate_switch_threshold", 0.75d);
    }

    @Override
    public final int getNetworkSpeed() {
        NetworkSpeedRecord recorder = NetworkSpeedRecord.INS;
        // A value of zero or less counts as unset. When persisting is on, the value is reloaded
        // from keva with -1 as the default, so a missing entry leaves the speed at -1.
        if (recorder.lastSpeed <= 0 && NetworkSpeedPersistSwitch.enabled) {
            recorder.lastSpeed = recorder.keva.getInt("network_speed", -1);
        }
        return recorder.lastSpeed;
    }

    @Override
    public final RateSettingsResponse getRateSettings() { return VideoBitRateABManager.instance.rateSettings; }

    @Override
    public final boolean isNetworkSpeedEnabled() { return (Boolean) SimpleLazyHolderE.lazyValue.getValue(); }

    @Override
    public final UrlAppender createUrlAppender() {
        // Returns null when common params should not be appended, so callers must handle a missing
        // appender.
        return PlayerExperimentConfigProvider.shouldAppendCommonParams() ? new CachedCommonParamsUrlAppender() : null;
    }

    @Override
    public final boolean isRecordEnabled() { return isRecordLastNetworkSpeedEnabled(); }

    @Override
    public final boolean isPreloadTask(VideoModel model) {
        // Only type 1 counts. A null model or any other type gives false.
        return model != null && model.type == 1;
    }

    @Override
    public final List<UrlStrategy> getPlugins() {
        // A new list is built on each call, with FeedCacheUrlInterceptor first and
        // PublishCacheHook second.
        ArrayList<UrlStrategy> arrayList = new ArrayList<>();
        arrayList.add(new FeedCacheUrlInterceptor());
        arrayList.add(new PublishCacheHook());
        return arrayList;
    }
}
