/*
 * Host-supplied identity and services for the bridge core: app id, name and version, device id,
 * executor, channels, network config, and a call that posts bytes.
 */
package app.feed;

import java.util.Collection;
import java.util.concurrent.Executor;

public interface HostInfoProvider {
    int getAid();

    String getAppName();

    String getAppVersion();

    Executor getExecutor();

    Collection<String> getChannels();

    JsBridgeHost getLogger();

    NetworkPolicy getNetworkConfig();

    String getChannelKey();

    String getDeviceId();

    void postBytes(String url, String contentType, byte[] body, PostCallback responseCallback);
}
