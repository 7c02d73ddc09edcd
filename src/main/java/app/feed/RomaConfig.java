/*
 * Gson-mapped config with an "enable" flag and an optional "fallback" URL; the constructor gives
 * defaults: enabled, no fallback.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class RomaConfig {
    @SerializedName("enable")
    public final boolean enable;
    @SerializedName("fallback")
    public final String fallback;

    public RomaConfig(byte marker) {
        this.enable = true;
        this.fallback = null;
    }
}
