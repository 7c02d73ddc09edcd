/*
 * Top-level Gson shape that holds an inner-feed config under inner_feed_config; the no-arg
 * constructor leaves it null. Equality, hashing and the text form use a one-element array.
 * Equality therefore passes down through InnerFeedRsConfig to BackgroundVideoCover, and toString
 * nests the text of each level.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class SearchInflowRsSettingsConfig {
    @SerializedName("inner_feed_config")
    public final InnerFeedRsConfig innerFeed;

    public SearchInflowRsSettingsConfig() {
        this(null);
    }

    public SearchInflowRsSettingsConfig(InnerFeedRsConfig innerFeed) {
        this.innerFeed = innerFeed;
    }

    private Object[] values() {
        return new Object[]{this.innerFeed};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchInflowRsSettingsConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((SearchInflowRsSettingsConfig) obj).values(), values());
    }

    public final int hashCode() {
        return Objects.hash(values());
    }

    public final String toString() {
        return FormatUtils.format2("SearchInflowRsSettingsConfig:%s", values());
    }
}
