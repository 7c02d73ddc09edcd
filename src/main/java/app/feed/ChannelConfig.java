package app.feed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a websocket channel connects with: the app's identity, the device and install ids, the
 * query params and the request headers. ConnectRequest builds it; the channel registry keys the
 * channel by platformId.
 */
public final class ChannelConfig {
    public int platformId;
    public int appId;
    public String accessKey;
    public String deviceId;
    public String installId;
    public int appVersion;
    public String channelName;
    public List<String> tags;
    public int sdkVersion;
    public int platform;
    public Map<String, String> queryParams = new HashMap<>();
    public Map<String, String> params = new HashMap<>();
    public Map<String, String> headers = new HashMap<>();
}
