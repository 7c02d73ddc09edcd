package app.feed;

import com.bytedance.lynx.hybrid.resource.config.GeckoConfig;

import java.util.List;
import java.util.Map;

/**
 * The gecko setup of one business group: its main package config, the configs of further
 * channels by name, and the channel names to keep updated.
 */
public final class GeckoConfigBundle {
    public final String group;
    public final GeckoConfig geckoConfig;
    public final Map<String, GeckoConfig> configs;
    public List<String> names;

    public GeckoConfigBundle(String group, GeckoConfig geckoConfig, Map<String, GeckoConfig> configs, List<String> names) {
        this.group = group;
        this.geckoConfig = geckoConfig;
        this.configs = configs;
        this.names = names;
    }
}
