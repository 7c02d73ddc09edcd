package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects what one channel connects with and builds its ChannelConfig. Params added later
 * replace earlier ones of the same key; so do headers.
 */
public final class ConnectRequest {
    public final int channelId;
    public int appId;
    public String accessKey;
    public int sdkVersion;
    public int platform;
    public String deviceId;
    public String installId;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> headers = new HashMap<>();

    public ConnectRequest(int channelId) {
        this.channelId = channelId;
    }

    public void addParams(Map<String, String> values) {
        if (values != null) {
            params.putAll(values);
        }
    }

    public void addHeaders(Map<String, String> values) {
        if (values != null) {
            headers.putAll(values);
        }
    }

    public ChannelConfig build() {
        ChannelConfig config = new ChannelConfig();
        config.platformId = channelId;
        config.appId = appId;
        config.accessKey = accessKey;
        config.sdkVersion = sdkVersion;
        config.platform = platform;
        config.deviceId = deviceId;
        config.installId = installId;
        config.queryParams = new HashMap<>(params);
        config.params = new HashMap<>(params);
        config.headers = new HashMap<>(headers);
        return config;
    }
}
