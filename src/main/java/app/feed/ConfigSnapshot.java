/*
 * Copies a ConfigBuilder's four fields when constructed; listener and enabled are final, while
 * context and timestamp can still change afterwards.
 */
package app.feed;

import android.content.Context;

public final class ConfigSnapshot {

    public Context context;
    public final NetworkConnectivityListener listener;
    public final boolean enabled;
    public long timestamp;

    public ConfigSnapshot(ConfigBuilder builder) {
        context = builder.context;
        listener = builder.listener;
        enabled = builder.enabled;
        timestamp = builder.timestamp;
    }
}
