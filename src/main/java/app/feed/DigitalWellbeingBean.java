/*
 * Gson-mapped bean for digital wellbeing settings: screen time management, restrict mode, session
 * reminders, sleep time, and the do-not-disturb and system mute schedules. The no-arg constructor
 * gives every field a default. Equals, hashCode and toString all read the same 14-element
 * component array in declaration order.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Digital wellbeing configuration from API responses.
 */
public final class DigitalWellbeingBean {
    @SerializedName("screen_time_management") public final Integer screenTimeManagement;
    /**
     * A primitive int, unlike its boxed neighbours, so it cannot hold null; it is boxed when
     * placed in the component array.
     */
    @SerializedName("screen_time_management_status") public final int screenTimeManagementStatus;
    @SerializedName("screen_time_management_type") public final Integer screenTimeManagementType;
    @SerializedName("screen_time_management_eligible") public final Integer screenTimeManagementEligible;
    @SerializedName("restrict_mode") public final Integer restrictMode;
    @SerializedName("screen_time_update") public final Integer screenTimeUpdate;
    @SerializedName("session_duration_reminder") public final Integer sessionDurationReminder;
    @SerializedName("session_duration_type") public final Integer sessionDurationType;
    @SerializedName("algo_refresh_status") public final Boolean algoRefreshStatus;
    @SerializedName("sleep_time_settings") public final SleepTimeSettings sleepTimeSettings;
    @SerializedName("do_not_disturb_settings") public final DoNotDisturbSettings doNotDisturbSettings;
    @SerializedName("system_mute_settings") public final DoNotDisturbSettings systemMuteSettings;
    @SerializedName("screen_time_management_repeat_type") public final Integer repeatType;
    @SerializedName("screen_time_management_week_settings") public final List<Object> weekSettings;

    /**
     * Gson calls this no-arg constructor before filling fields, so any key absent from the JSON
     * keeps the default set here.
     */
    public DigitalWellbeingBean() {
        Integer zero = 0;
        Boolean disabled = false;
        DoNotDisturbSettings dnd = new DoNotDisturbSettings();
        DoNotDisturbSettings systemMute = new DoNotDisturbSettings();
        ArrayList<Object> list = new ArrayList<>();
        this.screenTimeManagement = zero;
        this.screenTimeManagementStatus = 0;
        // Each boxed Integer field copies the one assigned just before it, so all eight start as
        // the same zero. The chain must keep this order, because reading a final field before it
        // is assigned does not compile.
        this.screenTimeManagementType = screenTimeManagement;
        this.screenTimeManagementEligible = screenTimeManagementType;
        this.restrictMode = screenTimeManagementEligible;
        this.screenTimeUpdate = restrictMode;
        this.sessionDurationReminder = screenTimeUpdate;
        this.sessionDurationType = sessionDurationReminder;
        this.algoRefreshStatus = disabled;
        // Sleep time stays null by default, unlike the two schedules below, which get fresh
        // default objects.
        this.sleepTimeSettings = null;
        // The two schedules are separate DoNotDisturbSettings instances, so they do not share one
        // object after construction.
        this.doNotDisturbSettings = dnd;
        this.systemMuteSettings = systemMute;
        this.repeatType = sessionDurationType;
        this.weekSettings = list;
    }

    /**
     * Holds 14 entries, matching the 14 %s slots in toString; add a field here and in that pattern
     * together.
     */
    private Object[] components() {
        return new Object[]{screenTimeManagement, screenTimeManagementStatus, screenTimeManagementType, screenTimeManagementEligible, restrictMode, screenTimeUpdate, sessionDurationReminder, sessionDurationType, algoRefreshStatus, sleepTimeSettings, doNotDisturbSettings, systemMuteSettings, repeatType, weekSettings};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DigitalWellbeingBean)) {
            return false;
        }
        return FormatUtils.contentEquals(((DigitalWellbeingBean) o).components(), components());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(components());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("DigitalWellbeingBean:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", components());
    }
}
