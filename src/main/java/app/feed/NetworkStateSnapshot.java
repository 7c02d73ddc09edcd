/*
 * Value type for the device's network state: connectivity, network type, socket connection and
 * airplane mode.
 */
package app.feed;

import java.util.Objects;

public final class NetworkStateSnapshot {
    public final boolean airplaneMode;
    public final boolean connected;
    public final String networkType;
    /**
     * This is the only mutable field, yet it takes part in equals and hashCode, so setting it
     * changes both.
     */
    public boolean wsConnected;

    public NetworkStateSnapshot(boolean connected, String networkType, boolean wsConnected, boolean airplaneMode) {
        this.connected = connected;
        this.networkType = networkType;
        this.wsConnected = wsConnected;
        this.airplaneMode = airplaneMode;
    }

    private Object[] fieldValues() {
        return new Object[]{Boolean.valueOf(this.connected), this.networkType, Boolean.valueOf(this.wsConnected), Boolean.valueOf(this.airplaneMode)};
    }

    /**
     * Equality compares the four values in order through FormatUtils.arrayEquals. hashCode hashes
     * the same array, so equal snapshots hash alike.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkStateSnapshot)) {
            return false;
        }
        return FormatUtils.arrayEquals(((NetworkStateSnapshot) obj).fieldValues(), fieldValues());
    }

    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    public final String toString() {
        return FormatUtils.format("NetworkInfo:%s,%s,%s,%s", fieldValues());
    }
}
