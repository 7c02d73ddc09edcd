/*
 * Holds configuration for the data-free feature. Gson fills it through the SerializedName keys,
 * and any key left out keeps the default set in the constructor; INSTANCE holds those defaults.
 * Each Integer array holds EntranceId codes for one dialog or setting-panel group.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class ConfigModel {

    @SerializedName("on")
    public final boolean enabled;
    @SerializedName("need_clean_cache")
    public final boolean needCleanCache;
    @SerializedName("scheduled_job_interval")
    public final long scheduledJobInterval;
    @SerializedName("nvv")
    public final int nvvThreshold;
    @SerializedName("data_exhausted_threshold")
    public final int dataExhaustedThreshold;
    @SerializedName("data_low_threshold")
    public final int dataLowThreshold;
    @SerializedName("education_dialog_ids")
    public final Integer[] educationDialogIds;
    @SerializedName("data_low_dialog_ids")
    public final Integer[] dataLowDialogIds;
    @SerializedName("data_exhausted_dialog_ids")
    public final Integer[] dataExhaustedDialogIds;
    @SerializedName("setting_page_free_mode_entrance_ids")
    public final Integer[] freeModeEntranceIds;
    @SerializedName("setting_page_carrier_store_entrance_ids")
    public final Integer[] carrierStoreEntranceIds;
    @SerializedName("fetch_retry_times")
    public final int fetchRetryTimes;
    @SerializedName("common_retry_times")
    public final int commonRetryTimes;

    /** Entrance ids pushed from the server; a signal-tower entrance with one of them hides the feed entrance. */
    @SerializedName("push_ids")
    public Integer[] pushIds;

    /** Whether the setting blocks the feature; read by BlockBySettingCheck. Off unless the JSON sets it. */
    public boolean blocked;

    public static final ConfigModel INSTANCE = new ConfigModel();

    /**
     * Gson calls this no-argument constructor when it builds the object, so any key missing from
     * the JSON keeps the value assigned here.
     */
    public ConfigModel() {
        Integer[] educationIds = new Integer[]{EntranceId.ENTRANCE_ID_FREE_MODE_EDUCATION_POP_UP.code};
        Integer[] dataLowIds = new Integer[]{EntranceId.ENTRANCE_ID_CARRIER_STORE_LOW_FREE_DATA_POP_UP.code};
        // Holds two codes, so both the daily and the monthly exhausted pop-ups are listed by
        // default.
        Integer[] dataExhaustedIds = new Integer[]{EntranceId.ENTRANCE_ID_FREE_MODE_EXHAUSTED_DAILY_POP_UP.code, EntranceId.ENTRANCE_ID_FREE_MODE_EXHAUSTED_MONTHLY_POP_UP.code};
        Integer[] freeModeIds = new Integer[]{EntranceId.ENTRANCE_ID_FREE_MODE_SETTING_PANEL.code};
        Integer[] carrierStoreIds = new Integer[]{EntranceId.ENTRANCE_ID_CARRIER_STORE_SETTING_PANEL.code};
        enabled = false;
        needCleanCache = false;
        // 3,600,000 ms, one hour. JobSchedulerUtils uses it as the job delay before 19:00 UTC.
        scheduledJobInterval = 1L * 60 * 60 * 1000;
        nvvThreshold = 3;
        // 30 × 1024 × 1024 = 31,457,280. The low threshold below is 24 × 1024 × 1024 = 25,165,824,
        // so by default the exhausted value is the larger of the two.
        dataExhaustedThreshold = 30 * 1024 * 1024;
        dataLowThreshold = 24 * 1024 * 1024;
        educationDialogIds = educationIds;
        dataLowDialogIds = dataLowIds;
        dataExhaustedDialogIds = dataExhaustedIds;
        freeModeEntranceIds = freeModeIds;
        carrierStoreEntranceIds = carrierStoreIds;
        fetchRetryTimes = 3;
        // ZeroRatingConnectHelper.connect raises any value below 3 to 3.
        commonRetryTimes = 10;
    }
}
