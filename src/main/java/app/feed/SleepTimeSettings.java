/*
 * Serializable, Gson-mapped sleep time window with reminder and test flags and a stored original
 * value. One seven-element component array serves equals, hashCode and toString.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class SleepTimeSettings implements Serializable {

    @SerializedName("sleep_time_start_hour") public final Integer startHour;
    @SerializedName("sleep_time_start_minute") public final Integer startMinute;
    @SerializedName("sleep_time_end_hour") public final Integer endHour;
    @SerializedName("sleep_time_end_minute") public final Integer endMinute;
    @SerializedName("sleep_reminder_enabled") public final Boolean reminderEnabled;
    @SerializedName("sleep_time_ab_test_started") public final Boolean abTestStarted;
    @SerializedName("sleep_time_original_value") public final String originalValue;

    public SleepTimeSettings() {
        Boolean disabled = false;
        Integer zero = 0;
        this.startHour = zero;
        // Chained copies set all four time fields to the same zero, so the default window is 00:00
        // to 00:00 with the reminder off.
        this.startMinute = startHour;
        this.endHour = startMinute;
        this.endMinute = endHour;
        this.reminderEnabled = disabled;
        this.abTestStarted = reminderEnabled;
        // originalValue defaults to the empty string, not null.
        this.originalValue = "";
    }

    private Object[] components() {
        return new Object[]{startHour, startMinute, endHour, endMinute, reminderEnabled, abTestStarted, originalValue};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SleepTimeSettings)) {
            return false;
        }
        return FormatUtils.contentEquals(((SleepTimeSettings) o).components(), components());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(components());
    }

    @Override
    public final String toString() {
        // Log output is labelled UserNightScreenTimeSettings rather than with the class name,
        // which matters when searching logs.
        return FormatUtils.format("UserNightScreenTimeSettings:%s,%s,%s,%s,%s,%s,%s", components());
    }
}
