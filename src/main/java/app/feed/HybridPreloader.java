package app.feed;

import org.json.JSONObject;

/**
 * Keeps the hybrid configs read ahead of use (ConfigGetterImpl, ConfigCacheSyncer): holder.provider
 * has the latest one, and holder.listener, when set, is told of each new one.
 */
public final class HybridPreloader {
    /** Hands out the latest hybrid config. */
    public static final class Provider {
        public volatile JSONObject config;

        public void update(JSONObject config) {
            this.config = config;
        }
    }

    /** Told of each new hybrid config. */
    public interface Listener {
        void onConfigChanged(JSONObject config);
    }

    public static final class Holder {
        public final Provider provider = new Provider();
        public volatile Listener listener;
    }

    public static final Holder holder = new Holder();

    private HybridPreloader() {
    }

    /** Reads the config text ahead of use: a text holding a JSON object becomes the provider's config. */
    public static void preload(String text) {
        JSONObject parsed = HybridConfigHolder.parse(text);
        if (parsed != null) {
            holder.provider.update(parsed);
        }
    }
}
