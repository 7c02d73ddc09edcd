/*
 * Mutable holder for OfflineConfig inputs; fields are set directly, and build hands the builder to
 * the OfflineConfig constructor, which validates them.
 */
package app.feed;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public final class OfflineConfigBuilder {

    public Context context;
    public String extra;
    public String appVersion;
    public String deviceId;

    public File rootDir;
    public boolean useCache;
    public List<String> accessKeys;
    public List<String> channels;

    public boolean verifyEnabled = true;

    public String host;
    public Long appId;
    public OfflinePackageNetwork listener;
    public StatisticMonitor statisticMonitor;

    public OfflineConfigBuilder(Context context) {
        // Keeps the application context, so a passed Activity is not held.
        this.context = context.getApplicationContext();
    }

    public final OfflineConfigBuilder setChannels(String... channels) {
        // Null or empty input leaves the earlier channels unchanged.
        if (channels != null && channels.length > 0) {
            this.channels = Arrays.asList(channels);
        }

        return this;
    }

    public final OfflineConfig build() {
        return new OfflineConfig(this);
    }
}
