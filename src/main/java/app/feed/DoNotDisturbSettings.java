/*
 * Gson-mapped pause schedule: an enabled flag plus start and end hour and minute. The no-arg
 * constructor supplies the defaults. One five-element component array gives the class its value
 * semantics.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Do-not-disturb schedule shared by several compliance responses.
 */
public final class DoNotDisturbSettings {
    @SerializedName("pause_notification_enabled") public final Boolean pauseNotificationEnabled;
    @SerializedName("pause_start_hour") public final Integer pauseStartHour;
    @SerializedName("pause_start_minute") public final Integer pauseStartMinute;
    @SerializedName("pause_end_hour") public final Integer pauseEndHour;
    @SerializedName("pause_end_minute") public final Integer pauseEndMinute;

    public DoNotDisturbSettings() {
        Integer zero = 0;
        Boolean disabled = false;
        this.pauseNotificationEnabled = disabled;
        this.pauseStartHour = zero;
        // Chained copies give all four time fields the same boxed zero, so a default schedule
        // reads 00:00 to 00:00 with pausing off.
        this.pauseStartMinute = pauseStartHour;
        this.pauseEndHour = pauseStartMinute;
        this.pauseEndMinute = pauseEndHour;
    }

    /**
     * The order here is the order of toString's five slots and of the equality comparison.
     */
    private Object[] components() {
        return new Object[]{pauseNotificationEnabled, pauseStartHour, pauseStartMinute, pauseEndHour, pauseEndMinute};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DoNotDisturbSettings)) {
            return false;
        }
        return FormatUtils.contentEquals(((DoNotDisturbSettings) o).components(), components());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(components());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("DoNotDisturbSettings:%s,%s,%s,%s,%s", components());
    }
}
