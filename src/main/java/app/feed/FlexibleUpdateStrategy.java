/*
 * Immutable value holding two integer settings read from the JSON keys interval_days and
 * allow_show_all_times. Equality, hash and text form all go through the same two-element values
 * array, so they stay consistent with each other.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FlexibleUpdateStrategy {
    @SerializedName("interval_days")
    public final int intervalDays;

    @SerializedName("allow_show_all_times")
    public final int allowShowAllTimes;

    /**
     * Builds the all-zero instance that the settings reader returns when nothing is stored; the
     * byte argument does not affect the result.
     */
    public FlexibleUpdateStrategy(byte marker) {
        this.intervalDays = 0;
        this.allowShowAllTimes = 0;
    }
    
    private Object[] values() {
        return new Object[]{this.intervalDays, this.allowShowAllTimes};
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FlexibleUpdateStrategy)) {
            return false;
        }
        return StringFormatter.arrayEquals(((FlexibleUpdateStrategy) o).values(), this.values());
    }
    
    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }
    
    @Override
    public final String toString() {
        return StringFormatter.format2("FlexibleUpdateStrategy:%s,%s", this.values());
    }
}
