package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * A touch point's pendant as the server describes it; showDuration is in milliseconds, and
 * 0 or less means the default 5 seconds.
 */
public class PendantConfig {
    @SerializedName("touch_point_id")
    public int touchPointId;
    @SerializedName("touch_point_name")
    public String touchPointName;
    @SerializedName("launch_plan_id")
    public Integer launchPlanId;
    @SerializedName("ab_versions")
    public String abVersions;
    @SerializedName("sub_type")
    public int subType;
    @SerializedName("show_duration")
    public long showDuration;
}
