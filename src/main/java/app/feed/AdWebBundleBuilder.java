/*
 * Turns a feed item's raw ad into the Bundle of launch options for a web or Lynx landing page.
 * Values are copied from AwemeRawAd fields, with defaults and fixed flags mixed in. Several keys
 * are written more than once, and the later put wins: bundle_download_app_name,
 * aweme_package_name, hide_nav_bar and bundle_webview_background. Download keys are added only
 * when the ad has a download URL. The Lynx block at the end adds its own keys, screen-sized
 * measure specs and options read from the Lynx scheme URI.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ss.android.ugc.aweme.ad.preload.AdLandPagePreloadServiceImpl;
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

/**
 * Builds the Bundle for web ad landing pages.
 */
@SuppressWarnings("all")
public final class AdWebBundleBuilder {
    /**
     * Returns an empty Bundle when the item has no raw ad. aweme itself must be non-null, since
     * its field is read before any check.
     */
    public static Bundle createBundle(Context context, Aweme aweme) {
        Bundle bundle = new Bundle();
        AwemeRawAd ad = aweme.awemeRawAd;
        if (ad == null) return bundle;

        bundle.putString("url", ad.webUrl);

        Uri parsed = Uri.parse(ad.webUrl);
        String hideNavBar = null;
        // Uri.getQueryParameter throws on opaque URIs, and any throwable here leaves hideNavBar
        // null. The flag is true only for the exact value "1", as in "...?hide_nav_bar=1". The
        // Lynx branch below forces it to true anyway.
        try { hideNavBar = parsed.getQueryParameter("hide_nav_bar"); } catch (Throwable e) { }
        bundle.putBoolean("hide_nav_bar", TextUtils.equals(hideNavBar, "1"));
        
        bundle.putBoolean("control_request_url", true); 

        // Uses the ad source, or the web title when the source is empty. The download branch below
        // replaces this with appName when appName is non-empty.
        bundle.putString("bundle_download_app_name", !TextUtils.isEmpty(ad.source) ? ad.source : ad.webTitle);
        bundle.putBoolean("bundle_disable_download_dialog", ad.isDisableDownloadDialog());
        bundle.putInt("bundle_app_ad_from", 1);
        bundle.putBoolean("use_ordinary_web", OrdinaryWebChecker.isOrdinaryWeb(ad));
        bundle.putBoolean("bundle_is_ad_fake", true);
        bundle.putBoolean("bundle_forbidden_jump", true);
        bundle.putString("bundle_download_app_log_extra", ad.logExtra);
        bundle.putBoolean("show_report", ad.reportEnable);

        String uid = aweme.aid;
        long adId = ad.creativeId;
        bundle.putString("aweme_id", uid);
        bundle.putLong("ad_id", adId);
        bundle.putString("ad_type", ad.type);
        bundle.putInt("ad_system_origin",ad.systemOrigin);

        // The creative id is stored again as text, so 12345 becomes "12345".
        bundle.putString("bundle_download_app_extra", String.valueOf(ad.creativeId));
        bundle.putString("landing_page_info", ad.landingPageInfo);

        String downloadUrl = ad.downloadUrl;
        // Every download-related key is written only when the ad carries a non-empty download URL.
        if (!TextUtils.isEmpty(downloadUrl)) {
            bundle.putBoolean("bundle_is_from_app_ad", true);
            bundle.putString("bundle_download_url", downloadUrl);
            bundle.putString("aweme_package_name", ad.packageName);
            if (!TextUtils.isEmpty(ad.appName)) {
                bundle.putString("bundle_download_app_name", ad.appName);
            }
            bundle.putInt("bundle_download_mode", ad.mDownloadMode);
            bundle.putInt("bundle_link_mode", ad.mLinkMode);
            bundle.putBoolean("bundle_support_multiple_download", ad.isSupportMultipleDownload());
            bundle.putString("bundle_open_url", ad.openUrl);
            bundle.putString("bundle_web_url", ad.webUrl);
        }

        String adTitle = ad.webTitle;
        // An empty or null title becomes a single space, not an empty string.
        bundle.putString("title", TextUtils.isEmpty(adTitle) ? " " : adTitle);
        
        String packageName = ad.packageName;
        // Writes the package name even without a download URL, whenever it is non-empty.
        if (!TextUtils.isEmpty(packageName)) {
            bundle.putString("aweme_package_name", packageName);
        }
        
        Long groupId = ad.groupId;
        // The group id is written only when it is present and non-zero. The creative id string
        // below follows the same zero rule.
        if (groupId != null && groupId != 0L) {
            bundle.putString("aweme_group_id", String.valueOf(groupId));
        }
        if (adId != 0L) {
            bundle.putString("aweme_creative_id", String.valueOf(adId));
        }

        bundle.putBoolean("bundle_nav_bar_status_padding", true);

        // The service is read here, but it is used only inside the Lynx branch, for the
        // second-page channel prefix.
        IAdLandPagePreloadService adLandPagePreloadService = AdLandPagePreloadServiceImpl.getInstance();
        bundle.putString("preload_channel_name", ad.channelName);
        bundle.putString("preload_scene", "feed");
        bundle.putInt("preload_web_status", ad.preloadWeb);
        bundle.putInt("preload_web_status_new", ad.preloadWebNew);
        bundle.putInt("preload_is_web_url", 1);
        bundle.putInt("web_type", ad.webType);
        bundle.putBoolean("enable_web_google_login", ad.enableWebGoogleLogin);
        bundle.putBoolean("enable_web_report", ad.enableWebReport);
        bundle.putString("commerce_enter_from", "feedad");

        // Uses color resource n9 only when a context is given and the ad asks for the default
        // color; otherwise the background is white. Lynx style 1 later overrides it with
        // transparent.
        if (context != null && ad.useDefaultColor) {
            bundle.putInt("bundle_webview_background", ContextCompatUtils.getColor(context, R.color.n9));
        } else {
            bundle.putInt("bundle_webview_background", Color.WHITE);
        }

        // The progress bar is enabled only when the field is exactly 1.
        boolean isOpenProgressBar = ad.webviewProgressBar == 1;
        bundle.putBoolean("webview_progress_bar", isOpenProgressBar);

        // The Lynx branch overrides hide_nav_bar to true, whatever the web URL's query said.
        if (AwemeAdChecker.isLynxAd(ad)) {
            bundle.putBoolean("is_lynx_landing_page", true);
            bundle.putBoolean("hide_nav_bar", true);
            bundle.putBoolean("hide_status_bar", false);
            bundle.putBoolean("should_full_screen", false);
            bundle.putBoolean("bundle_nav_bar_status_padding", true);

            if (ad.nativeSiteConfig.lynxLandingStyle == 1) {
                // Uses the first origin-cover URL as a full-screen background, but only when the
                // video, the cover and a non-empty URL list all exist.
                if (aweme.video != null
                        && aweme.video.getOriginCover() != null
                        && !ListUtils.isEmpty(aweme.video.getOriginCover().urlList)) {
                    bundle.putString("bundle_full_screen_bg_image", aweme.video.getOriginCover().urlList.get(0));
                }
                bundle.putInt("bundle_webview_background", Color.TRANSPARENT);
            }

            List<String> geckoChannel = ad.nativeSiteConfig.geckoChannel;
            // Takes the first gecko channel, or an empty string when there is none.
            bundle.putString("lynx_channel_name", !ListUtils.isEmpty(geckoChannel) && geckoChannel != null ? geckoChannel.get(0) : "");
            bundle.putString("bundle_native_site_custom_data", ad.nativeSiteCustomData);

            if (!ListUtils.isEmpty(ad.nativeSiteConfig.secondPageGeckoChannel)) {
                // The second-page prefix is looked up by the ad's adId. It is an empty string when
                // no preload service is available.
                bundle.putString("second_page_preload_channel_prefix",
                        adLandPagePreloadService != null ? adLandPagePreloadService.getPreloadUrl(ad.adId) : "");
            }

            // Width and height are packed as EXACTLY measure specs, with the mode in the top bits
            // and the size below. The height leaves out the status bar: a 2400 px screen with an
            // 80 px bar gives 2320.
            int screenWidth = DensityHelper.getScreenWidth(context);
            int screenHeight = DensityHelper.getScreenHeight(context);
            bundle.putInt("preset_width", View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY));
            int height = screenHeight - StatusBarHelper.INSTANCE.getStatusBarHeight(AppEnvironmentHolder.application);
            bundle.putInt("preset_height", View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

            Uri lynxUri = Uri.parse(ad.nativeSiteConfig != null ? ad.nativeSiteConfig.lynxScheme : null);
            // getQueryParameter works only on hierarchical URIs, so an opaque scheme skips the
            // fallback URL and the async-layout options. With async_layout=1, both
            // preset_safe_point and thread_strategy are set.
            if (lynxUri.isHierarchical()) {
                bundle.putString("bundle_origin_url", lynxUri.getQueryParameter("fallback_url"));
                String asyncLayout = lynxUri.getQueryParameter("async_layout");
                if (TextUtils.equals(asyncLayout, "1")) {
                    bundle.putBoolean("preset_safe_point", true);
                    bundle.putInt("thread_strategy", 2);
                }
            }
        }
        return bundle;
    }
}
