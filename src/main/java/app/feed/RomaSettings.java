/*
 * Gson-mapped link settings with short JSON keys: the version checked by ParseLinkAction, the
 * scheme template, a map of ResourceRule values, and the strict flag read by ResolveLinkAction.
 * The defaults are version 1, an empty scheme, an empty map and strict mode 1, which passes the
 * version check.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class RomaSettings {

    @SerializedName("v")
    public final int version;
    @SerializedName("s")
    public final String scheme;
    @SerializedName("d")
    public final Map<String, ResourceRule> domains;
    @SerializedName("strict")
    public final int strictMode;

    public RomaSettings() {
        this.version = 1;
        this.scheme = "";
        this.domains = EmptyMap.INSTANCE;
        this.strictMode = 1;
    }
}
