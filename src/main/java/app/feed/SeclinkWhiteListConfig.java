/*
 * Gson model for link sync settings, with defaults of enabled, a 1000 timeout and a ten-entry host
 * list. Because a no-arg constructor exists, Gson starts from these defaults and overwrites only
 * keys present in the JSON.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class SeclinkWhiteListConfig {
    @SerializedName("enable")
    public final boolean enabled;
    @SerializedName("sync_timeout")
    public final long syncTimeout;
    @SerializedName("sync_white_list")
    public final List<String> syncWhiteList;

    public SeclinkWhiteListConfig() {
        super();
        this.syncWhiteList = MutableListUtils.toMutableList(new String[] { "video-api.example", "video-app.example", "whatsapp.com", "twitter.com", "twitch.com", "youtube.com", "amazon.com", "google.com", "snapchat.com", "service-gateway.example" });
        this.enabled = true;
        this.syncTimeout = 1000L;
    }

    private Object[] values() {
        // equals, hashCode and toString all use these three values in this order, so two configs
        // with equal lists and scalars compare equal.
        return new Object[] { this.enabled, this.syncTimeout, this.syncWhiteList };
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof SeclinkWhiteListConfig && FormatUtils.arrayEquals(((SeclinkWhiteListConfig)o).values(), this.values()));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("SeclinkWhiteConfigSetting$SeclinkWhiteListConfig:%s,%s,%s", this.values());
    }
}
