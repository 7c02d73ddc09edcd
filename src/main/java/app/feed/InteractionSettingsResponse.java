/*
 * Maps a response with Gson, holding the integer comment, stitch and duet settings and a settings
 * version string that starts out as an empty string.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class InteractionSettingsResponse extends BaseResponse {

    @SerializedName("comment")
    public int commentSetting;

    @SerializedName("stitch")
    public int stitchSetting;

    @SerializedName("duet")
    public int duetSetting;

    @SerializedName("settings_version")
    public String settingsVersion = "";

}
