package app.feed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A gecko update request: the server host, the main package group's params, the params of each
 * further channel by name, and the channel names to update.
 */
public final class GeckoRequestConfig {
    public final String host;
    public final GeckoCommonParams mainConfig;
    public final Map<String, GeckoCommonParams> channels;
    public final List<String> names;

    public GeckoRequestConfig(String host, GeckoCommonParams mainConfig, Map<String, GeckoCommonParams> channels, List<String> names) {
        this.host = host;
        this.mainConfig = mainConfig;
        this.channels = channels;
        this.names = names;
    }

    public GeckoRequestConfig(String host, GeckoCommonParams mainConfig, Map<String, GeckoCommonParams> channels) {
        this(host, mainConfig, channels, new ArrayList<>());
    }
}
