/*
 * Holds the settings for likes by signed-out users, read from JSON through Gson @SerializedName
 * keys, with mock aweme id options.
 */
package app.feed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON keep these defaults: 7 days, limit 3, 24 hours, 10 mock ids.
 */
data class UnloginDiggConfig(
    @SerializedName("expired_days_after_first_guidance") @JvmField var expiredDaysAfterFirstGuidance: Int = 7,
    @SerializedName("skip_guidance_click_limit") @JvmField var skipGuidanceClickLimit: Boolean = false,
    @SerializedName("skip_guidance_count_limit") @JvmField var skipGuidanceCountLimit: Boolean = false,
    @SerializedName("unlogin_count_limit") @JvmField var unloginCountLimit: Int = 3,
    @SerializedName("cd_hours_after_reach_count_limit") @JvmField var cdHoursAfterReachCountLimit: Int = 24,
    @SerializedName("use_mock_aweme_ids") var useMockAwemeIds: Boolean = false,
    @SerializedName("delete_mock_aweme_ids") var deleteMockAwemeIds: Boolean = false,
    @SerializedName("use_mock_aweme_ids_num") @JvmField var useMockAwemeIdsNum: Int = 10,
    @SerializedName("mock_aweme_ids") @JvmField var mockAwemeIds: Array<String> = emptyArray(),
    @SerializedName("mock_first_aweme_inaccessible") @JvmField var mockFirstAwemeInaccessible: Boolean = false,
    @SerializedName("mock_sync") @JvmField var mockSync: Boolean = false
)
