package app.feed;

import com.bytedance.ies.abmock.datacenter.plugin.BaseConfigPlugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The config plugins known to the settings center, each with its enabled flag. */
public final class PluginRegistry {
    private static final PluginRegistry INSTANCE = new PluginRegistry();

    public final Map<BaseConfigPlugin, Boolean> plugins = new ConcurrentHashMap<>();

    private PluginRegistry() {
    }

    public static PluginRegistry getInstance() {
        return INSTANCE;
    }
}
