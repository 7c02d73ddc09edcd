/*
 * Holds one degrade entry, an event name and a ratio, read from JSON through Gson names. The
 * no-arg constructor gives an empty event and a ratio of -1. Equality, hashing and the text form
 * all use the same two-element array, so configs with an equal event and ratio compare equal and
 * hash alike.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class AppLogDegradeConfig {
    @SerializedName("event")
    public final String event;
    @SerializedName("ratio")
    public final int ratio;

    public AppLogDegradeConfig() {
        this.event = "";
        this.ratio = -1;
    }

    private Object[] values() {
        return new Object[]{this.event, Integer.valueOf(this.ratio)};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppLogDegradeConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((AppLogDegradeConfig) obj).values(), values());
    }

    public final int hashCode() {
        return Objects.hash(values());
    }

    public final String toString() {
        return FormatUtils.format2("AppLogDegrade:%s,%s", values());
    }
}
