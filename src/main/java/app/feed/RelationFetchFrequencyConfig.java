/*
 * Settings for how often relation data may be refetched, filled from JSON through Gson field
 * names. Equality, hashing and text output all use the same four intervals.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class RelationFetchFrequencyConfig {
    @SerializedName("font_update")
    public final long fontInterval;
    @SerializedName("coldup_update")
    public final long coldUpInterval;
    @SerializedName("update")
    public final long updateInterval;
    @SerializedName("frontier_update")
    public final long frontierInterval;

    /**
     * shouldFetch multiplies these values by 1000 to compare them with milliseconds, so they are
     * seconds. The default 259200 is therefore three days, and 0 lets any non-negative elapsed
     * time pass.
     */
    public RelationFetchFrequencyConfig() {
        super();
        this.updateInterval = 259200;
        this.coldUpInterval = 0;
        this.frontierInterval = 0;
        this.fontInterval = 0;
    }

    /**
     * Fixed order: update, coldUp, frontier, font. equals, hashCode and the format string's four
     * placeholders all rely on it.
     */
    private Object[] toValues() {
        return new Object[]{Long.valueOf(this.updateInterval), Long.valueOf(this.coldUpInterval), Long.valueOf(this.frontierInterval), Long.valueOf(this.fontInterval)};
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof RelationFetchFrequencyConfig)) {
            return false;
        }

        return FormatUtils.arrayEquals(((RelationFetchFrequencyConfig)other).toValues(), this.toValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.toValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("RelationFetchFrequencyConfig:%s,%s,%s,%s", this.toValues());
    }
}
