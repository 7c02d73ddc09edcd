/*
 * Collects a context, listener, enabled flag and timestamp, then build() copies them into a
 * ConfigSnapshot.
 */
package app.feed;

import android.content.Context;

public final class ConfigBuilder {

    public Context context;
    public NetworkConnectivityListener listener;
    public boolean enabled;
    public long timestamp;

    public final ConfigSnapshot build() {
        return new ConfigSnapshot(this);
    }
}
