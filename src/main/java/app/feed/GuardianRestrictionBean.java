/*
 * Gson-mapped set of limits: screen time management with its type, status, repeat type and week
 * settings, restrict and search modes, session reminders, do-not-disturb and a break flag. The
 * no-arg constructor sets the defaults. Equals, hashCode and toString work over an 11-element
 * component array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Describes the guardian-imposed restrictions.
 */
public final class GuardianRestrictionBean {
    @SerializedName("screen_time_management") public final Integer screenTimeManagement;
    @SerializedName("restrict_mode") public final Integer restrictMode;
    @SerializedName("search_restriction") public final Integer searchRestriction;
    @SerializedName("do_not_disturb_settings") public final DoNotDisturbSettings doNotDisturbSettings;
    @SerializedName("session_duration_reminder") public final Integer sessionDurationReminder;
    @SerializedName("session_duration_type") public final Integer sessionDurationType;
    @SerializedName("screen_time_management_status") public final Integer screenTimeManagementStatus;
    @SerializedName("screen_time_management_type") public final Integer screenTimeManagementType;
    /**
     * repeatType and showStmBreak are primitives, so they cannot be null, unlike the boxed Integer
     * fields.
     */
    @SerializedName("screen_time_management_repeat_type") public final int repeatType;
    @SerializedName("screen_time_management_week_settings") public final List<Object> weekSettings;
    @SerializedName("show_stm_break") public final boolean showStmBreak;

    public GuardianRestrictionBean() {
        Integer zero = 0;
        DoNotDisturbSettings dnd = new DoNotDisturbSettings();
        ArrayList<Object> list = new ArrayList<>();
        this.screenTimeManagement = zero;
        // Seven boxed Integer fields chain from screenTimeManagement to screenTimeManagementType,
        // each reading the field assigned just before it. They all start as zero, and the lines
        // must keep this order.
        this.restrictMode = screenTimeManagement;
        this.searchRestriction = restrictMode;
        // Each bean gets its own schedule, so restriction beans never share one do-not-disturb
        // object.
        this.doNotDisturbSettings = dnd;
        this.sessionDurationReminder = searchRestriction;
        this.sessionDurationType = sessionDurationReminder;
        this.screenTimeManagementStatus = sessionDurationType;
        this.screenTimeManagementType = screenTimeManagementStatus;
        this.repeatType = 0;
        // An empty mutable list is the default week settings.
        this.weekSettings = list;
        this.showStmBreak = false;
    }

    private Object[] components() {
        return new Object[]{screenTimeManagement, restrictMode, searchRestriction, doNotDisturbSettings, sessionDurationReminder, sessionDurationType, screenTimeManagementStatus, screenTimeManagementType, repeatType, weekSettings, showStmBreak};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GuardianRestrictionBean)) {
            return false;
        }
        return FormatUtils.contentEquals(((GuardianRestrictionBean) o).components(), components());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(components());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("GuardianRestrictionBean:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", components());
    }
}
