package com.ss.android.ugc.aweme.feed.model;

import app.feed.Ad4adModel;
import app.feed.AdLogInfo;
import app.feed.CardModel;
import app.feed.TopFeedData;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.commercialize.model.AdStickerData;
import com.ss.android.ugc.aweme.commercialize.model.CommentStruct;
import com.ss.android.ugc.aweme.commercialize.model.NativeSiteConfig;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The ad data carried by an ad item: ids, tracking urls, landing page, app download and the
 * display switches of the ad's button, card, mask and comment area.
 */
public class AwemeRawAd extends AdLogInfo implements Serializable {
    @SerializedName("ad_id")
    public Long adId;

    @SerializedName("adv_id")
    public String advId;

    @SerializedName("ad_extra")
    public String adExtra;

    @SerializedName("type")
    public String type;

    @SerializedName("source")
    public String source;

    @SerializedName("web_url")
    public String webUrl;

    @SerializedName("web_title")
    public String webTitle;

    @SerializedName("open_url")
    public String openUrl;

    @SerializedName("download_url")
    public String downloadUrl;

    @SerializedName("package")
    public String packageName;

    @SerializedName("app_name")
    public String appName;

    @SerializedName("app_install")
    public String appInstall;

    @SerializedName("app_rating")
    public Float appRating;

    @SerializedName("app_tags")
    public List<String> appTags;

    @SerializedName("button_text")
    public String buttonText;

    @SerializedName("button_icon")
    public String buttonIcon;

    @SerializedName("ad_more_textual")
    public String adMoreTextual;

    @SerializedName("homepage_bottom_textual")
    public String homepageBottomTextual;

    @SerializedName("learn_more_bg_color")
    public String learnMoreBgColor;

    @SerializedName("landing_page_info")
    public String landingPageInfo;

    @SerializedName("preload_channel_name")
    public String channelName;

    @SerializedName("native_site_custom_data")
    public String nativeSiteCustomData;

    @SerializedName("native_site_ad_info")
    public String nativeSiteAdInfo;

    @SerializedName("dm_message_schema")
    public String dmMessageSchema;

    @SerializedName("click_track_url_list")
    public UrlModel clickTrackUrlList;

    @SerializedName("track_url_list")
    public UrlModel trackUrlList;

    @SerializedName("play_track_url_list")
    public UrlModel playTrackUrlList;

    @SerializedName("play_over_track_url_list")
    public UrlModel playOverTrackUrlList;

    @SerializedName("playback_seconds_track_list")
    public List<SecondsTrack> playbackSecondsTrackList;

    @SerializedName("animation_type")
    public int animationType;

    @SerializedName("webview_pannel_style")
    public int webviewPannelStyle;

    @SerializedName("webview_type")
    public int webviewType;

    @SerializedName("web_type")
    public int webType;

    @SerializedName("webview_progress_bar")
    public int webviewProgressBar;

    @SerializedName("pos_max_delta")
    public int posMaxDelta;

    @SerializedName("download_mode")
    public int mDownloadMode;

    @SerializedName("link_mode")
    public int mLinkMode;

    @SerializedName("preload_web")
    public int preloadWeb;

    @SerializedName("preload_web_new")
    public int preloadWebNew;

    @SerializedName("hide_if_exists")
    public int hideIfExists;

    @SerializedName("slide_action")
    public int slideAction;

    @SerializedName("native_card_type")
    public int nativeCardType;

    @SerializedName("show_mask_times")
    public int showMaskTimes;

    @SerializedName("left_slide_click_type")
    public Integer leftSlideClickType;

    @SerializedName("left_slide_click_duration")
    public int leftSlideClickDuration;

    @SerializedName("button_icon_animation_repeat_times")
    public int buttonIconAnimationRepeatTimes;

    @SerializedName("show_button_seconds")
    public int showButtonSeconds;

    @SerializedName("show_button_color_seconds")
    public int showButtonColorSeconds;

    @SerializedName("card_interaction_type")
    public int cardInteractionType;

    @SerializedName("use_ordinary_web")
    public Boolean useOrdinaryWeb;

    @SerializedName("report_enable")
    public boolean reportEnable;

    @SerializedName("enable_web_google_login")
    public boolean enableWebGoogleLogin;

    @SerializedName("enable_web_report")
    public boolean enableWebReport;

    @SerializedName("use_default_color")
    public boolean useDefaultColor;

    @SerializedName("is_open_url_support_pull_up")
    public boolean isOpenUrlSupportPullUp;

    @SerializedName("pop_ups")
    public boolean popUps;

    @SerializedName("open_system_browser")
    public boolean openSystemBrowser;

    @SerializedName("disable_userprofile_ad_label")
    public boolean disableUserprofileAdLabel;

    @SerializedName("enable_filter_same_video")
    public boolean enableFilterSameVideo;

    @SerializedName("show_mask_recycle")
    public boolean showMaskRecycle;

    @SerializedName("reshow_ad")
    public boolean reshowAd;

    @SerializedName("comment_area_switch")
    public boolean commentAreaSwitch;

    @SerializedName("disable_like_type")
    public boolean disableLikeType;

    @SerializedName("is_ad4ad")
    public boolean isAd4ad;

    @SerializedName("disable_download_dialog")
    public boolean disableDownloadDialog;

    @SerializedName("support_multiple_download")
    public boolean supportMultipleDownload;

    @SerializedName("comment_area")
    public CommentStruct commentArea;

    @SerializedName("sticker_data")
    public AdStickerData stickerData;

    @SerializedName("splash_info")
    public AwemeSplashInfo splashInfo;

    @SerializedName("native_site_config")
    public NativeSiteConfig nativeSiteConfig;

    @SerializedName("native_author")
    public NativeAuthor nativeAuthor;

    @SerializedName("native_card_info")
    public com.ss.android.ugc.aweme.commercialize.model.NativeCardInfo nativeCardInfo;

    @SerializedName("card_infos")
    public Map<String, CardModel> cardInfos;

    @SerializedName("fake_author")
    public User fakeAuthor;

    @SerializedName("top_feed_data")
    public TopFeedData topFeedData;

    @SerializedName("om_vast")
    public OmVast omVast;

    @SerializedName("ad4ad_model")
    public Ad4adModel ad4adModel;

    /** One "played n seconds" tracking point. */
    public static class SecondsTrack implements Serializable {
        @SerializedName("seconds")
        public int seconds;

        @SerializedName("url_list")
        public UrlModel trackUrlList;
    }

    /** The ad's own author block: its bottom banner and how that banner pulls up by itself. */
    public static class NativeAuthor implements Serializable {
        @SerializedName("bottom_banner")
        public BottomBanner bottomBanner;

        @SerializedName("auto_pull_style")
        public int autoPullStyle;
    }

    /** Open-measurement verification of the ad. */
    public static class OmVast implements Serializable {
        @SerializedName("provider_type")
        public int providerType;
    }

    public Long getCreativeId() {
        return creativeId;
    }

    public String getLogExtra() {
        return logExtra;
    }

    public String getAdExtra() {
        return adExtra;
    }

    /** The ad info passed to web and lynx pages: the log extra. */
    public String info() {
        return logExtra;
    }

    public Float getAppRating() {
        return appRating;
    }

    public String[] getAppTags() {
        return appTags == null ? null : appTags.toArray(new String[0]);
    }

    public boolean isDisableDownloadDialog() {
        return disableDownloadDialog;
    }

    public boolean isSupportMultipleDownload() {
        return supportMultipleDownload;
    }

    /** The card shown for the ad's action: the card info of type "1". */
    public CardModel getCardModel() {
        return cardInfos == null ? null : cardInfos.get("1");
    }
}
