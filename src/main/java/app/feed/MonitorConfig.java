package app.feed;

import android.content.Context;

/**
 * The network monitor's settings: the application context, the listener told when the network
 * comes back, and whether monitoring is on.
 */
public final class MonitorConfig {
    public final Context context;
    public final NetworkConnectivityListener networkDataListener;
    public final boolean enabled;

    public MonitorConfig(MonitorConfigBuilder builder) {
        this.context = builder.context;
        this.networkDataListener = builder.networkDataListener;
        this.enabled = builder.enabled;
    }
}
