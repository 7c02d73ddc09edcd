/*
 * Static helpers that read an ad feed item's raw ad data to decide how it may be shown or opened.
 * They choose which scheme or fallback web URL to route to, whether a URL can be handled locally
 * or by an installed app, which bottom banner style applies, and which card or sticker data
 * exists. Most checks start from an Aweme, require isAd(), then read raw ad fields. The URL checks
 * share isLocalScheme and a package-manager lookup of a VIEW intent. removeHiddenAppAds edits the
 * list it is given, and animateBottomMargin starts an animation on the view.
 */
package app.feed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.commercialize.model.AdStickerData;
import com.ss.android.ugc.aweme.commercialize.model.NativeSiteConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.AwemeSplashInfo;
import com.ss.android.ugc.aweme.feed.model.BottomBanner;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd.NativeAuthor;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

public class AwemeAdChecker {

    // When true, the assertion in hasFakeAuthorName is skipped.
    public static boolean ASSERT_IS_ENABLE = true;

    public static String buildLynxWebviewUrl(AwemeRawAd awemeRawAd, int landPageShowType) {
        if (!isLynxAd(awemeRawAd)) {
            return null;
        }
        try {
            Uri lynxUri    = Uri.parse(awemeRawAd.nativeSiteConfig.lynxScheme);
            Uri fallBackUr = Uri.parse(URLDecoder.decode(lynxUri.getQueryParameter("fallback_url"), "UTF-8")).buildUpon().appendQueryParameter("landPageShowType", String.valueOf(landPageShowType)).build();
            return "aweme://webview?url=" + URLEncoder.encode(fallBackUr.toString(), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Animates toward toValue only when the current bottom margin is on the other side: negative
     * when opening, zero or above when closing. For example, isOpen with a margin of -120 runs
     * from -120 to toValue, while isOpen with a margin of 0 does nothing. The view's layout params
     * must be MarginLayoutParams or the cast throws.
     */
    public static void animateBottomMargin(View view, int toValue, int duration, boolean isOpen) {
        if (view == null) {
            return;
        }
        int bottomMargin = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin;
        if (isOpen) {
            if (bottomMargin < 0) {
                ViewAnimUtils.createIntAnimator(view, bottomMargin, toValue, duration).start();
            }
        } else if (bottomMargin >= 0) {
            ViewAnimUtils.createIntAnimator(view, bottomMargin, toValue, duration).start();
        }
    }

    public static void removeHiddenAppAds(List<Aweme> aweme) {
        if (!ListUtils.isEmpty(aweme)) {
            // Walks from the last index down so that remove(i) only shifts items already visited.
            int i = aweme.size() - 1;
            while (i >= 0) {
                Aweme aw = aweme.get(i);
                if (aw != null && aw.isAd()) {
                    AwemeRawAd ad = aw.awemeRawAd;
                    // An ad is dropped only when hideIfExists is 1, its type is app and its
                    // package is installed. The hide_app event is sent before removal.
                    if (ad != null && ad.hideIfExists == 1 && TextUtils.equals(ad.type, "app") && isPackageInstalled(PlayerKitAppContext.application, ad.packageName)) {
                        AdEventFactory.create("feed_download_ad", "hide_app", ad).send();
                        aweme.remove(i);
                    } else {
                        return;
                    }
                }
                i--;
            }
        }
    }

    /**
     * Needs an ad whose author is missing or flagged as fake, plus a non-empty web URL.
     */
    public static boolean hasWebUrlAd(Aweme aweme) {
        return aweme != null && aweme.isAd() && isAdFakeAuthor(aweme) && !TextUtils.isEmpty(aweme.isAd() ? aweme.awemeRawAd.webUrl : "");
    }

    public static boolean isAppAd(AwemeRawAd awemeRawAd) {
        return awemeRawAd != null && TextUtils.equals(awemeRawAd.type, "app");
    }

    public static boolean hasAwesomeSplash(Aweme aweme) {
        AwemeSplashInfo awemeSplashInfo = null;
        AwemeRawAd ad = getAwemeRawAd(aweme);
        if (ad != null) {
            awemeSplashInfo = ad.splashInfo;
        }
        if (awemeSplashInfo == null) {
            return false;
        }
        return !TextUtils.isEmpty(awemeSplashInfo.awesomeSplashId);
    }

    /**
     * Performs the same render-type check as hasLynxSchemeAd, but on the raw ad directly.
     */
    public static boolean isLynxAd(AwemeRawAd awemeRawAd) {
        if (awemeRawAd == null) {
            return false;
        }
        NativeSiteConfig nativeSiteConfig = awemeRawAd.nativeSiteConfig;
        if (nativeSiteConfig == null) {
            return false;
        }
        return TextUtils.equals(nativeSiteConfig.renderType, "lynx") && !TextUtils.isEmpty(nativeSiteConfig.lynxScheme);
    }

    /**
     * True only when the raw ad has an open URL and allows pulling it up. isAd() is not checked
     * here.
     */
    public static boolean canPullUpOpenUrl(Aweme raw) {
        if (raw == null) {
            return false;
        }
        AwemeRawAd ad = raw.awemeRawAd;
        if (ad == null || TextUtils.isEmpty(ad.openUrl) || !ad.isOpenUrlSupportPullUp) {
            return false;
        }
        return true;
    }

    /**
     * The comparison is case-insensitive, so "SSLOCAL" and "localsdk" both count.
     */
    public static boolean isLocalScheme(String scheme) {
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        String lowerCase = scheme.toLowerCase();
        if (TextUtils.equals("sslocal", lowerCase) || TextUtils.equals("localsdk", lowerCase)) {
            return true;
        }
        return false;
    }

    public static CardModel getAdActionInfo(Aweme aweme) {
        if (aweme == null || !aweme.isAd() || aweme.awemeRawAd.getCardModel() == null) {
            return null;
        }
        return aweme.awemeRawAd.getCardModel();
    }

    /**
     * Local schemes count as handled without a lookup. Any other scheme is accepted only if some
     * activity resolves a VIEW intent for the URL. A string with no scheme, such as a bare path,
     * returns false.
     */
    public static boolean canHandleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri url2 = Uri.parse(url);
        if (url2.getScheme() == null) {
            return false;
        }
        String lowerCase = url2.getScheme().toLowerCase();
        if (TextUtils.isEmpty(lowerCase)) {
            return false;
        }
        if (isLocalScheme(lowerCase)) {
            return true;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(url2);
        return canHandleIntent(PlayerKitAppContext.application, intent);
    }

    public static boolean isWebAppAd(Aweme aweme) {
        return aweme != null && aweme.isAd() && TextUtils.equals(aweme.awemeRawAd.type, "app") && aweme.awemeRawAd.webType == 1 && !TextUtils.isEmpty(aweme.awemeRawAd.webUrl);
    }

    /**
     * build fallback web url
     */
    public static String buildFallbackWebUrl(String lynxUrl) {
        // Uses the same routine as buildLynxWebviewUrl, but takes the lynx URL itself, skips the
        // lynx check and always sets landPageShowType to 0.
        if (TextUtils.isEmpty(lynxUrl)) {
            return null;
        }
        try {
            Uri lynxUri    = Uri.parse(lynxUrl);
            Uri fallbackUr = Uri.parse(URLDecoder.decode(lynxUri.getQueryParameter("fallback_url"), "UTF-8")).buildUpon().appendQueryParameter("landPageShowType", "0").build();
            return "aweme://webview?url=" + URLEncoder.encode(fallbackUr.toString(), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Requires the pop-up flag and an open URL that an installed app can open. Local schemes are
     * rejected here because canOpenExternal refuses them.
     */
    public static boolean hasPopUpOpenUrl(Aweme aweme) {
        AwemeRawAd ad = getAwemeRawAd(aweme);
        if (ad == null) {
            return false;
        }
        if (!ad.popUps) {
            return false;
        }
        String openUrl = ad.openUrl;
        if (TextUtils.isEmpty(openUrl)) {
            return false;
        }
        return canOpenExternal(openUrl);
    }

    /**
     * A live item takes the id from its room feed cell. Any other item falls back to the author's
     * room id when the author is live, and otherwise the result is null.
     */
    public static String getLiveRoomId(Aweme aweme) {
        if (aweme == null) {
            return null;
        }
        if (aweme.isLive()) {
            return (aweme.mRoomFeedCellStruct == null || aweme.mRoomFeedCellStruct.getRoomInfo() == null) ? null : String.valueOf(aweme.mRoomFeedCellStruct.getRoomInfo().id);
        } else {
            User author = aweme.author;
            if (author != null && author.isLive()) {
                return String.valueOf(author.roomId);
            }
        }
        return null;
    }

    /**
     * Mirrors canHandleUrl but gives the opposite answer for local schemes: sslocal and localsdk
     * return false here. Only URLs that some activity resolves as a VIEW intent pass.
     */
    public static boolean canOpenExternal(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri url2 = Uri.parse(url);
        if (url2.getScheme() == null) {
            return false;
        }
        String lowerCase = url2.getScheme().toLowerCase();
        if (TextUtils.isEmpty(lowerCase)) {
            return false;
        }
        if (isLocalScheme(lowerCase)) {
            return false;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(url2);
        return canHandleIntent(PlayerKitAppContext.application, intent);
    }

    public static boolean opensInSystemBrowser(Aweme aweme) {
        return aweme != null && aweme.isAd() && aweme.awemeRawAd.openSystemBrowser;
    }

    public static boolean isAd(Aweme aweme) {
        return aweme != null && aweme.isAd();
    }

    /**
     * The .apk suffix test is case-sensitive, so a URL ending in .APK is not counted.
     */
    public static boolean isApkAd(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        if (!aweme.isAd()) {
            return false;
        }
        String webUrl = aweme.awemeRawAd.webUrl;
        return !TextUtils.isEmpty(webUrl) && webUrl.endsWith(".apk");
    }

    /**
     * A null author counts as fake here, unlike in hasBottomBannerData, which lets a null author
     * through.
     */
    public static boolean isAdFakeAuthor(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        User author = aweme.author;
        return author == null || author.isAdFake;
    }

    /**
     * True only for an ad whose author is missing or flagged fake and whose raw ad carries a
     * fakeAuthor value.
     */
    public static boolean hasFakeAuthorName(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        if (!aweme.isAd()) {
            return false;
        }
        if (!ASSERT_IS_ENABLE && aweme.awemeRawAd == null) {
            throw new AssertionError();
        } else if (!isAdFakeAuthor(aweme)) {
            return false;
        } else {
            return aweme.awemeRawAd.fakeAuthor != null;
        }
    }

    public static boolean hasType14Card(Aweme aweme) {
        return getType14Card(aweme) != null;
    }

    /**
     * Returns the action card only when its cardType is 14, and null otherwise.
     */
    public static CardModel getType14Card(Aweme aw) {
        CardModel ad = getAdActionInfo(aw);
        if (ad == null || ad.cardType != 14) {
            return null;
        }
        return ad;
    }

    public static boolean hasStickerData(Aweme aweme) {
        return getStickerData(aweme) != null;
    }

    public static AdStickerData getStickerData(Aweme aweme) {
        if (aweme != null && aweme.isAd()) {
            return aweme.awemeRawAd.stickerData;
        }
        return null;
    }

    /**
     * Does not check isAd(); it reads systemOrigin from any item that has a raw ad.
     */
    public static boolean hasSystemOrigin(Aweme aweme) {
        return aweme != null && aweme.awemeRawAd != null && aweme.awemeRawAd.systemOrigin == 2;
    }

    /**
     * An empty or missing background color falls back to the string of the app's R.color.uk
     * resource.
     */
    public static String getLearnMoreBgColor(Aweme aweme) {
        if (aweme != null && aweme.awemeRawAd != null) {
            String learnMoreBgColor = aweme.awemeRawAd.learnMoreBgColor;
            return TextUtils.isEmpty(learnMoreBgColor) ? PlayerKitAppContext.application.getResources().getString(R.color.uk) : learnMoreBgColor;
        }
        return PlayerKitAppContext.application.getResources().getString(R.color.uk);
    }

    /**
     * Gives the same answer canHandleUrl would give for the open URL: true for local schemes,
     * otherwise the VIEW-intent lookup. The result is boxed and never null.
     */
    public static Boolean isOpenUrlLocalOrExternal(Aweme aweme) {
        if (aweme == null || !aweme.isAd()) {
            return false;
        }
        String openUrl = aweme.awemeRawAd.openUrl;
        if (TextUtils.isEmpty(openUrl)) {
            return false;
        }
        Uri openUri = Uri.parse(openUrl);
        if (openUri.getScheme() == null) {
            return false;
        }
        String scheme = openUri.getScheme().toLowerCase();
        if ("sslocal".equals(scheme) || "localsdk".equals(scheme)) {
            return true;
        }
        return canOpenExternal(openUrl);
    }

    /**
     * Matches ads that have an open URL or are of app type, with banner version 1 and the ad label
     * not disabled. hasBottomBannerData must pass first, which also ensures nativeAuthor and
     * bottomBanner are non-null on the next lines.
     */
    public static boolean hasBottomBannerAppAd(Aweme aweme) {
        if (!hasBottomBannerData(aweme)) return false;

        AwemeRawAd ad            = aweme.awemeRawAd;
        BottomBanner bottomBanner = aweme.awemeRawAd.nativeAuthor.bottomBanner;

        return (!TextUtils.isEmpty(ad.openUrl) || TextUtils.equals(ad.type, "app")) && bottomBanner.version == 1 && !ad.disableUserprofileAdLabel;
    }

    public static boolean hasBottomBannerWebAd(Aweme aweme) {
        if (!hasBottomBannerData(aweme)) {
            return false;
        }
        AwemeRawAd ad = aweme.awemeRawAd;
        BottomBanner bottomBanner = aweme.awemeRawAd.nativeAuthor.bottomBanner;
        // A web banner needs type web, no open URL, and either a web URL or a lynx scheme to load.
        return bottomBanner.version == 1
               && TextUtils.equals(ad.type, "web")
               && TextUtils.isEmpty(ad.openUrl)
               && (!TextUtils.isEmpty(ad.webUrl) || hasLynxSchemeAd(aweme))
               && !ad.disableUserprofileAdLabel;
    }

    public static boolean hasAutoPullBannerAd(Aweme aweme) {
        if (!hasBottomBannerData(aweme)) {
            return false;
        }
        AwemeRawAd ad = aweme.awemeRawAd;
        BottomBanner bottomBanner = aweme.awemeRawAd.nativeAuthor.bottomBanner;
        // Auto-pull needs autoPullStyle 1, app type with a web URL, and an open URL that
        // canHandleUrl rejects.
        return bottomBanner.version == 1
               && ad.nativeAuthor.autoPullStyle == 1
               && TextUtils.equals(ad.type, "app")
               && !TextUtils.isEmpty(ad.webUrl)
               && !canHandleOpenUrl(aweme)
               && !ad.disableUserprofileAdLabel;
    }

    public static boolean hasLynxSchemeAd(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        AwemeRawAd awemeRawAd = aweme.awemeRawAd;
        if (awemeRawAd == null) {
            return false;
        }
        NativeSiteConfig nativeSiteConfig = awemeRawAd.nativeSiteConfig;
        if (nativeSiteConfig == null) {
            return false;
        }
        return TextUtils.equals(nativeSiteConfig.renderType, "lynx") && !TextUtils.isEmpty(nativeSiteConfig.lynxScheme);
    }

    public static boolean hasCardType13(Aweme aweme) {
        // Only the card stored under key "5" is examined; the result is true when that card's type
        // is 13.
        CardModel cardModel = (aweme != null && aweme.isAd() && aweme.awemeRawAd.cardInfos != null && aweme.awemeRawAd.cardInfos.containsKey("5")) ? aweme.awemeRawAd.cardInfos.get("5") : null;
        if (cardModel == null) {
            return false;
        }
        return cardModel.cardType == 13;
    }

    /**
     * The suffix check is case-sensitive, and isAd() is not required.
     */
    public static boolean hasWebpButtonIcon(Aweme aweme) {
        return aweme != null
               && aweme.awemeRawAd != null
               && !TextUtils.isEmpty(aweme.awemeRawAd.buttonIcon)
               && aweme.awemeRawAd.buttonIcon.endsWith(".webp");
    }

    public static boolean hasAppType(Aweme aweme) {
        return aweme != null && aweme.isAd() && aweme.awemeRawAd != null && TextUtils.equals(aweme.awemeRawAd.type, "app");
    }

    public static boolean canHandleOpenUrl(Aweme aweme) {
        if (aweme != null && aweme.isAd() && aweme.awemeRawAd != null) {
            return canHandleUrl(aweme.awemeRawAd.openUrl);
        }
        return false;
    }

    public static boolean hasWebUrlAdOnly(Aweme aweme) {
        return aweme != null && aweme.isAd() && aweme.awemeRawAd != null && !TextUtils.isEmpty(aweme.awemeRawAd.webUrl);
    }

    public static boolean hasDmMessageSchema(Aweme aweme) {
        return aweme != null && aweme.isAd() && aweme.awemeRawAd != null && !TextUtils.isEmpty(aweme.awemeRawAd.dmMessageSchema) && TextUtils.equals(aweme.awemeRawAd.type, "message");
    }

    public static boolean hasSlideAction(Aweme aweme) {
        return aweme != null && aweme.isAd() && aweme.awemeRawAd != null && aweme.awemeRawAd.slideAction == 1;
    }

    public static AwemeRawAd getAwemeRawAd(Aweme aweme) {
        if (aweme == null) {
            return null;
        }
        if (!aweme.isAd()) {
            return null;
        }
        return aweme.awemeRawAd;
    }

    /**
     * Shared precondition for the three banner checks. It needs an ad whose author is absent or
     * not flagged fake, and whose raw ad has a native author with a bottom banner.
     */
    public static boolean hasBottomBannerData(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        if (!aweme.isAd()) {
            return false;
        }
        AwemeRawAd ad = aweme.awemeRawAd;
        User author = aweme.author;
        if (author != null && author.isAdFake) {
            return false;
        }
        NativeAuthor nativeAuthor = ad.nativeAuthor;
        if (nativeAuthor == null) {
            return false;
        }
        return nativeAuthor.bottomBanner != null;
    }

    /** Whether the app with that package is installed. */
    private static boolean isPackageInstalled(android.content.Context context, String packageName) {
        // A null context or an empty package name returns false without a lookup.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which maps to false.
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether some installed activity can open the intent. */
    private static boolean canHandleIntent(android.content.Context context, Intent intent) {
        // resolveActivity with no flags returns null when no activity can take the intent.
        return context != null && intent != null && context.getPackageManager().resolveActivity(intent, 0) != null;
    }
}
