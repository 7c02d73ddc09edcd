/*
 * Holds values parsed from JSON, each field bound to a snake_case key by @SerializedName. The
 * fields use boxed types and plain references, so a key missing from the JSON stays visible as
 * null. The getters turn that null into 0 or an empty string for callers that need a plain value.
 * Two fields instead start with defaults set in the constructor.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AdPreloadInfo {
    /**
     * Gson uses an available no-arg constructor when it builds an instance. So JSON without
     * bundle_disable_download_dialog or bundle_webview_background keeps true and -2 here rather
     * than null.
     */
    public AdPreloadInfo() {
        bundleDisableDownloadDialog = true;
        bundleWebviewBackground = -2;
    }

    @SerializedName("ad_id")
    public Long adId;
    @SerializedName("ad_type")
    public String adType;
    @SerializedName("ad_system_origin")
    public Integer adSystemOrigin;
    @SerializedName("bundle_real_ad_id")
    public Long bundleRealAdId;
    @SerializedName("bundle_ad_quick_app_url")
    public String bundleAdQuickAppUrl;
    @SerializedName("bundle_web_url")
    public String bundleWebUrl;
    @SerializedName("bundle_open_url")
    public String bundleOpenUrl;
    @SerializedName("bundle_download_app_log_extra")
    public String bundleDownloadAppLogExtra;
    @SerializedName("bundle_download_app_name")
    public String bundleDownloadAppName;
    @SerializedName("bundle_download_url")
    public String bundleDownloadUrl;
    @SerializedName("bundle_download_mode")
    public Integer bundleDownloadMode;
    @SerializedName("bundle_link_mode")
    public Integer bundleLinkMode;
    @SerializedName("bundle_disable_download_dialog")
    public Boolean bundleDisableDownloadDialog;
    @SerializedName("bundle_support_multiple_download")
    public Boolean bundleSupportMultipleDownload;
    @SerializedName("aweme_id")
    public String awemeId;
    @SerializedName("aweme_group_id")
    public String awemeGroupId;
    @SerializedName("aweme_package_name")
    public String awemePackageName;
    @SerializedName("bundle_webview_background")
    public Integer bundleWebviewBackground;
    @SerializedName("bundle_native_site_custom_data")
    public String bundleNativeSiteCustomData;
    @SerializedName("bundle_full_screen_bg_image")
    public String bundleFullScreenBgImage;
    @SerializedName("bundle_nav_bar_status_padding")
    public Boolean bundleNavBarStatusPadding;
    @SerializedName("bundle_web_title")
    public String bundleWebTitle;
    @SerializedName("track_url_list")
    public String trackUrlList;
    @SerializedName("show_report")
    public Boolean showReport;
    @SerializedName("web_type")
    public Integer webType;
    @SerializedName("preload_is_web_url")
    public Integer preloadIsWebUrl;
    @SerializedName("preload_channel_name")
    public String preloadChannelName;
    @SerializedName("second_page_preload_channel_prefix")
    public String secondPagePreloadChannelPrefix;
    @SerializedName("preload_web_status")
    public Integer preloadWebStatus;
    @SerializedName("owner_id")
    public String ownerId;
    @SerializedName("landing_page_info")
    public String landingPageInfo;
    @SerializedName("bundle_second_page_gecko_channels")
    public List<String> bundleSecondPageGeckoChannels;
    @SerializedName("bundle_extra_param")
    public String bundleExtraParam;

    /**
     * An absent or null ad_id reads as 0, so through this getter a missing id looks the same as a
     * real zero. The field itself still tells them apart.
     */
    public final long getAdId() {
        Long it = adId;
        return it != null ? it : 0L;
    }

    /**
     * This and each String getter below return "" for a null field and otherwise return the field
     * as it is.
     */
    public String getAwemeGroupId() {
        String it = awemeGroupId;
        return it == null ? "" : it;
    }

    public String getBundleDownloadAppLogExtra() {
        String it = bundleDownloadAppLogExtra;
        return it == null ? "" : it;
    }

    public String getBundleDownloadUrl() {
        String it = bundleDownloadUrl;
        return it == null ? "" : it;
    }

    public String getAwemePackageName() {
        String it = awemePackageName;
        return it == null ? "" : it;
    }

    public String getBundleDownloadAppName() {
        String it = bundleDownloadAppName;
        return it == null ? "" : it;
    }
}
