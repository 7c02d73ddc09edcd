package app.feed;

import android.content.Context;

/** Collects the network monitor's settings; build() makes them the shared MonitorConfigHolder.config. */
public final class MonitorConfigBuilder {
    public Context context;
    public NetworkConnectivityListener networkDataListener;
    public boolean enabled = true;

    public MonitorConfig build() {
        MonitorConfig config = new MonitorConfig(this);
        MonitorConfigHolder.config = config;
        return config;
    }
}
