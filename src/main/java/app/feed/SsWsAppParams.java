/*
 * Mutable set of app connection values that WsChannelRegistry.buildWsApp fills from a validated
 * ChannelConfig and then passes into an SsWsApp.
 */
package app.feed;

import java.util.List;
import java.util.Map;

public final class SsWsAppParams {
    public int appId;
    public String accessKey;
    public String deviceId;
    public int appVersion;
    public String channelName;
    public List<String> tags;
    public int sdkVersion;
    public int platformId;
    public Map<String, String> params;
    public String queryString;
}
