/*
 * Gson-mapped bundle of ad parameters for an opened page, extending OpenPageParams with ad
 * identity, download, link and reporting options. Every field is a nullable boxed type keyed by
 * its @SerializedName, so a key absent from the JSON leaves the field null unless it has an
 * initializer. The three getters turn null into an empty string or zero so callers need no null
 * checks.
 */
package app.feed;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.bullet.module.base.SparkBooleanTypeAdapter;

public final class AdBundleModel extends OpenPageParams {
    @SerializedName("ad_id")
    public Long adId;
    @SerializedName("ad_type")
    public String adType;
    @SerializedName("ad_system_origin")
    public Integer adSystemOrigin;
    @SerializedName("web_type")
    public Integer webType;
    /**
     * Boolean fields marked with SparkBooleanTypeAdapter are read through that adapter rather than
     * Gson's default boolean handling, so the JSON forms they accept are whatever that adapter
     * allows.
     */
    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("bundle_is_from_app_ad")
    public Boolean bundleIsFromAppAd;
    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("bundle_forbidden_jump")
    public Boolean bundleForbiddenJump;
    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("bundle_is_from_comment_app_ad")
    public Boolean bundleIsFromCommentAppAd;
    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("show_report")
    public Boolean showReport;
    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("enable_web_report")
    public Boolean enableWebReport;
    @SerializedName("bundle_download_url")
    public String bundleDownloadUrl;
    @SerializedName("bundle_download_app_name")
    public String bundleDownloadAppName;
    @SerializedName("aweme_package_name")
    public String awemePackageName;
    @SerializedName("bundle_download_app_extra")
    public String bundleDownloadAppExtra;
    @SerializedName("bundle_download_app_log_extra")
    public String bundleDownloadAppLogExtra;
    @SerializedName("gd_label")
    public String gdLabel;
    @SerializedName("gd_ext_json")
    public String gdExtJson;
    @SerializedName("aweme_creative_id")
    public String awemeCreativeId;
    @SerializedName("ad_js_url")
    public String adJsUrl;
    @SerializedName("bundle_ad_quick_app_url")
    public String bundleAdQuickAppUrl;
    @SerializedName("bundle_app_ad_from")
    public Integer bundleAppAdFrom;
    @SerializedName("bundle_download_mode")
    public Integer bundleDownloadMode;
    @SerializedName("bundle_link_mode")
    public Integer bundleLinkMode;
    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("bundle_support_multiple_download")
    public Boolean bundleSupportMultipleDownload;
    @SerializedName("aweme_json_extra")
    public String awemeJsonExtra;
    @SerializedName("bundle_open_url")
    public String bundleOpenUrl;
    @SerializedName("bundle_web_url")
    public String bundleWebUrl;
    @SerializedName("user_click_time")
    public Long userClickTime;
    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("disable_js_calculate")
    public Boolean disableJsCalculate;
    @SerializedName("landing_page_info")
    public String landingPageInfo;
    @SerializedName("bundle_extra_param")
    public String bundleExtraParam;
    /**
     * These four fields carry initializers, and Gson builds the object through its no-argument
     * constructor, so a missing key leaves the flags true and the background -2 rather than null.
     */
    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("bundle_enable_card_preload")
    public Boolean bundleEnableCardPreload = true;
    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("bundle_show_download_status_bar")
    public Boolean bundleShowDownloadStatusBar = true;
    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("bundle_disable_download_dialog")
    public Boolean bundleDisableDownloadDialog = true;
    @SerializedName("bundle_webview_background")
    public Integer bundleWebviewBackground = -2;

    /**
     * Null maps to the empty string, so a missing log extra and an empty one read the same.
     */
    public final String getBundleDownloadAppLogExtra() {
        String str = this.bundleDownloadAppLogExtra;
        return str != null ? str : "";
    }

    /**
     * A missing ad_id reads as 0, which callers cannot tell apart from a real id of 0.
     */
    public final long getAdId() {
        Long l = this.adId;
        return l != null ? l.longValue() : 0;
    }

    /**
     * Same null-to-empty rule as the log extra getter.
     */
    public final String getAwemeCreativeId() {
        String str = this.awemeCreativeId;
        return str != null ? str : "";
    }
}
