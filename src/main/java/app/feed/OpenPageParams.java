package app.feed;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.bullet.module.base.SparkBooleanTypeAdapter;

/**
 * Gson model of the parameters for opening a page: string ids and labels, preload settings, and
 * flags. Boolean flags go through SparkBooleanTypeAdapter, while status values are plain Integers.
 * Two getters give defaults: "" for a missing preload channel name and 0 for a missing web status.
 */
public class OpenPageParams extends BaseModel {

    @SerializedName("aweme_id")
    public String aid;

    @SerializedName("enter_from")
    public String enterFrom;

    @SerializedName("group_id")
    public String groupId;

    /** The report label of the page (AdWebActionCallback); null when not sent. */
    @SerializedName("label")
    public String label;

    @SerializedName("preload_channel_name")
    public String preloadChannelName;

    @SerializedName("preload_scene")
    public String preloadScene;

    /**
     * Nullable so a missing key is kept apart from an explicit value until getPreloadWebStatus
     * maps it to 0.
     */
    @SerializedName("preload_web_status")
    public Integer preloadWebStatus;

    @SerializedName("add_common")
    public String addCommon = null;

    /**
     * Most flags default to null, so an absent key stays distinct from false; isFromLynxLandPage
     * and hideAdTitleBar start at false instead.
     */
    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("show_not_official_content_warning")
    public Boolean showNotOfficialContentWarning = null;

    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("control_request_url")
    public Boolean controlRequestUrl = null;

    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("from_notification")
    public Boolean fromNotification = null;

    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("bundle_auto_play_audio")
    public Boolean autoPlayAudio = null;

    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("safeTemplate")
    public Boolean safeTemplate = null;

    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("bundle_nav_bar_status_padding")
    public Boolean navBarStatusPadding;

    /** The page asks to be shown immersive ("immersive_mode"), under the status bar. */
    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("immersive_mode")
    public Boolean immersiveMode;

    /**
     * An Integer read as a number, not through the boolean adapter used for the flags.
     */
    @SerializedName("preload_is_web_url")
    public Integer preloadIsWebUrl = null;

    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("use_webview_title")
    public Boolean useWebviewTitle = null;

    @SerializedName("bundle_web_title")
    public String webTitle = null;

    @SerializedName("second_page_preload_channel_name")
    public String secondPagePreloadChannelName = null;

    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("is_from_lynx_land_page")
    public Boolean isFromLynxLandPage = false;

    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("hide_ad_title_bar")
    public Boolean hideAdTitleBar = false;

    /**
     * Returns "" in place of null, so callers can compare or join the name without a null check.
     */
    public final String getPreloadChannelName() {
        String str = this.preloadChannelName;
        return str == null ? "" : str;
    }

    /**
     * Example: with no "preload_web_status" key this returns 0, the same as an explicit 0.
     */
    public final int getPreloadWebStatus() {
        Integer num = this.preloadWebStatus;
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }
}
