/*
 * Implements the AdWebBridge contract that ad web containers call into. It builds share and report
 * URLs, logs landing-page and blocked-jump events, opens a pop-up web panel for login, and routes
 * back or close events to whichever web panel is showing. It also decides how app-store,
 * custom-scheme and deep-link URLs are launched. Most methods delegate straight to static helpers
 * such as FeedItemManager, PreloadManager, MarketHelper, AppLinkResolver and UrlLauncher. Shared
 * state lives outside the class: the current feed item, the per-activity AdPopUpWebPageHelper map,
 * and the single pending task in PendingTaskHolder.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView

import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.ad.preload.AdLandPagePreloadServiceImpl
import com.ss.android.ugc.aweme.feed.commercialize.AdPopUpWebPageHelper
import com.ss.android.ugc.aweme.feed.commercialize.business.DownloadBusiness
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.zhiliaoapp.musically.tg.R

import org.json.JSONObject

/**
 * Holds no fields; each call reads its inputs from its arguments or from the static holders it
 * queries.
 */
class AdWebBridgeImpl : AdWebBridge {

    override fun getTitle(): String = "snssdk"

    /**
     * Opens the share panel for the current feed ad, and does nothing when there is no current
     * item or its aweme is null. The title argument is sent as the share_url query value.
     */
    override fun setTitle(title: String?) {
        val aweme = FeedItemManager.getCurrentItem()?.aweme ?: return
        val type = UrlKey.SHARE
        val rawSchema = LynxUrlResolver.resolveUrl(type)
        val uri = Uri.parse(rawSchema)
        val paramsMap = LinkedHashMap<String, String>()
        // Copies every query parameter except type, in order, so the type appended below is the
        // only one; for example a=1&type=x&b=2 becomes a=1&b=2 before type=webview_ad, share_url
        // and install_id are added. A key given twice keeps only its first value.
        for (name in uri.queryParameterNames) {
            if ("type" != name) {
                paramsMap[name] = uri.getQueryParameter(name) ?: ""
            }
        }
        // clearQuery drops the original query so that re-appending the kept parameters does not
        // duplicate keys.
        val builder = uri.buildUpon().clearQuery()
        for ((k, v) in paramsMap) {
            builder.appendQueryParameter(k, v)
        }
        builder.appendQueryParameter("type", "webview_ad")
        builder.appendQueryParameter("share_url", title)
        builder.appendQueryParameter("install_id", AppLog.getInstallId())
        val shareUrl = builder.toString()

        // The callback carries the aweme captured at the start of this call, not whatever item is
        // current when sharing finishes.
        ShareManager.holder.get().openPanel(
            PanelMode.ACTIVITY,
            HalfScreenPanelType.SHARE_WEB_AD,
            shareUrl,
            ShareBackgroundPanelParams(),
            AdWebShareCallback(aweme),
        )
    }

    /**
     * The three h5_block_app_url loggers differ only in the numeric value and jump_block_by: this
     * one logs 1 with no block reason, and the next two log 0 with apk_download or blocked. In all
     * three, container_type is set to bullet only for web URLs.
     */
    override fun setPageEnabled(url: String?, isCheckUrl: Boolean, isWebUrl: Boolean) {
        val params = JSONObject().put("jump_url", url).put("jump_has_click", isCheckUrl)
        if (isWebUrl) {
            params.put("container_type", "bullet")
        }
        EventLogger.log("h5_block_app_url", 1, params)
    }

    override fun setBackEnabled(url: String?, isCheckUrl: Boolean, isWebUrl: Boolean) {
        val params = JSONObject().put("jump_url", url).put("jump_has_click", isCheckUrl).put("jump_block_by", "apk_download")
        if (isWebUrl) {
            params.put("container_type", "bullet")
        }
        EventLogger.log("h5_block_app_url", 0, params)
    }

    override fun setAdVisible(url: String?, isCheckUrl: Boolean, isWebUrl: Boolean) {
        val params = JSONObject().put("jump_url", url).put("jump_has_click", isCheckUrl).put("jump_block_by", "blocked")
        if (isWebUrl) {
            params.put("container_type", "bullet")
        }
        EventLogger.log("h5_block_app_url", 0, params)
    }

    override fun getUserAgent(): String = ApiUrls.userAgent

    /**
     * Sends a debug ad_wap_stat / ad_landing_webview_init event. channel_name and preload_status
     * are added only when webUrlFlag is 1. landing_type 2 is added only if the preload service
     * exists. preload_status is queried only when preloadStatus is 4 and is 0 otherwise.
     */
    override fun reportEvent(
        label: String?,
        value: String?,
        preloadStatus: Int,
        webUrlFlag: Int,
        adId: String?,
        groupId: String?,
    ) {
        val extra = HashMap<String, Any>()
        if (webUrlFlag == 1) {
            extra["channel_name"] = label ?: ""
            if (AdLandPagePreloadServiceImpl.getService() != null) {
                extra["landing_type"] = 2
            }
            extra["preload_status"] = if (preloadStatus == 4) PreloadManager.queryStatus(label, value) else 0
        }
        // webview_init_duration is the milliseconds elapsed since the timestamp stored for this
        // label; for example, stored 1000 and now 1450 gives 450. It is omitted when the label is
        // empty or has no stored state.
        if (!TextUtils.isEmpty(label)) {
            val state = PreloadManager.webViewStates[label]
            state?.let {
                extra["webview_init_duration"] = System.currentTimeMillis() - it.timestamp
            }
        }
        extra["is_web_url"] = webUrlFlag
        extra["preload_webview_time"] = -1L
        // A null groupId is sent as "0"; adId is passed through even when null.
        val event = AdEventFactory.create("ad_wap_stat", "ad_landing_webview_init", groupId ?: "0", adId, null)
        event.addParam("ad_event_type", "debug")
        event.addAllAdExtra(extra)
        event.send()
    }

    override fun reportTrackUrls(
        label: String?,
        urls: List<String>?,
        adId: Long?,
        logExtra: String?,
        eventTag: String?,
        eventLabel: String?,
    ) {
    }

    override fun getPosition(label: String?, value: String?): Int = PreloadManager.queryStatus(label, value)

    override fun toAdModel(aweme: Aweme?): CardModel? = AwemeAdChecker.getType14Card(aweme)

    /**
     * Passes false to getHomePageService and returns null when no service comes back.
     */
    override fun findAweme(id: String?): Aweme? {
        return HomePageServiceImpl.getHomePageService(false)?.findAwemeById(id)
    }

    override fun getCurrentUrl(): String = 1340.toString()

    /**
     * Shows the ad's web page in a pop-up panel for this activity and queues a PopUpWebPageTask on
     * it, carrying channel, aid and the callback. Helpers are cached by the activity's hashCode,
     * so repeated calls on one activity reuse the same helper and its aweme.
     */
    override fun requestLogin(
        activity: FragmentActivity,
        channel: String?,
        aid: String?,
        callback: Function1<Boolean, Unit>,
    ) {
        val key = activity.hashCode()
        var helper = AdPopUpWebPageHelper.helpers[key]
        if (helper == null) {
            helper = AdPopUpWebPageHelper(activity)
            AdPopUpWebPageHelper.helpers[key] = helper
        }

        // Returns without invoking the callback when the helper has no host activity.
        val helperActivity = helper.hostActivity ?: return
        val currentActivity = helper.hostActivity

        if (currentActivity != null) {
            if (!TextUtils.isEmpty(helper.aweme?.awemeRawAd?.source)) {
                helper.aweme?.awemeRawAd?.source
            } else {
                helper.aweme?.awemeRawAd?.webTitle
            }

            val panelHandler = AdWebViewTracker.panelManager

            val builder = AdWebPageBuilder()
            builder.url = helper.aweme?.awemeRawAd?.webUrl ?: ""
            builder.activity = currentActivity

            // The status bar height becomes the builder mode, unless the container is the bkk view
            // and the cz4 root already has top padding. In that case 0 is used, so a height of 63
            // would become 0.
            var statusBarMode = StatusBarHelper.getStatusBarHeight(currentActivity)
            val panelContainer = WebPanelManager.getOrCreateContainer(currentActivity)
            if (panelContainer != null && panelContainer.id == R.id.bkk) {
                val rootView = currentActivity.findViewById<View>(R.id.cz4)
                if (rootView != null && rootView.paddingTop > 0) {
                    statusBarMode = 0
                }
            }
            builder.mode = statusBarMode

            val bundle = Bundle()
            // The bundle is filled in the order basic, commercialized, track, extra only when the
            // helper has both an aweme and its raw ad; otherwise an empty bundle is passed.
            if (helper.aweme != null && helper.aweme?.awemeRawAd != null) {
                AdWebBundleHelper.fillIntentBasic(bundle, helper.aweme, currentActivity)
                AdWebBundleHelper.fillIntentCommercialized(bundle, helper.aweme, currentActivity)
                AdWebBundleHelper.fillIntentTrack(bundle, helper.aweme, currentActivity)
                AdWebBundleHelper.fillIntentExtra(bundle, helper.aweme, currentActivity)
            }
            builder.extras = bundle
            builder.awemeRawAd = helper.aweme?.awemeRawAd
            builder.showTitle = true

            // The attach result replaces the helper's panel, and the task below is added to
            // whatever panel the helper holds after this.
            helper.panelView = panelHandler.attach(
                currentActivity,
                builder.build(),
                helper.panelCallback,
                helper.panelHandler,
                helper.panelListener,
            )
        }

        // If the helper holds no panel, addTask is skipped and the callback is never invoked.
        val panel = helper.panelView
        panel?.addTask(
            PopUpWebPageTask(helper, panel, helperActivity, channel, aid, callback),
        )
    }

    /**
     * Delivers the event to the first matching panel. The AdWebPanelHelper panel is used if it is
     * showing, or if its state is 6 and its cgw sheet behavior state is 2. Otherwise the
     * WebPanelManager panel is used if showing. Non-Activity contexts, and cases with no showing
     * panel, drop the event.
     */
    override fun handleEvent(token: AdEventTypeHolder?, activity: Context?) {
        if (activity !is Activity) return
        val webPanel = AdWebPanelHelper.findWebPanel(activity)
        if (webPanel != null) {
            if (webPanel.isPanelShowing) {
                webPanel.handleEvent(token)
                return
            }
            if (webPanel.stateHolder.state == 6) {
                val sheet = webPanel.findViewById(R.id.cgw) as AdPopUpWebSheetLayout?
                if (sheet != null && sheet.behavior.state == 2) {
                    webPanel.handleEvent(token)
                    return
                }
            }
        }
        val panel = WebPanelManager.findWebPanel(activity)
        if (panel != null && panel.isPanelShowing) {
            panel.handleEvent(token)
        }
    }

    /**
     * Only HybridContainerView markers are handled; the download business is started if the host
     * has one, and nothing happens otherwise.
     */
    override fun openAd(marker: Marker2?) {
        if (marker is HybridContainerView) {
            marker.businessHost.getBusiness(DownloadBusiness::class.java)?.start()
        }
    }

    /**
     * Does the same lookup as openAd but hands the web view to the download business to load.
     */
    override fun loadAdInWebView(marker: Marker2?, view: WebView?) {
        if (marker is HybridContainerView) {
            marker.businessHost.getBusiness(DownloadBusiness::class.java)?.load(view)
        }
    }

    override fun openAdWithUrl(marker: Marker2?, url: String?) {
    }

    /**
     * Opens the report URL through an in-app webview route with the nav bar hidden. The activity
     * is only null-checked and is not used for routing.
     */
    override fun showAdDialog(activity: Activity?) {
        if (activity == null) return
        val url = AdReportService.reportUrl
        val builder = Uri.parse("aweme://webview").buildUpon()
        builder.appendQueryParameter("url", url)
        builder.appendQueryParameter("hide_nav_bar", "1")
        AppRouter.open(builder.toString())
    }

    /**
     * Acts only when url equals the current aweme's aid: it then logs tip_off and opens a
     * landing_page report for that aweme. A missing raw ad or group id is sent as an empty string.
     */
    override fun showAdDialogWithUrl(activity: Activity?, url: String?) {
        val item = FeedItemManager.getCurrentItem() ?: return
        val aweme = item.aweme ?: return
        if (url != aweme.aid) return

        val params = HashMap<String, String>().apply {
            put("enter_from", "homepage_hot")
            put("author_id", aweme.authorUid)
            put("group_id", aweme.awemeRawAd?.groupId?.toString() ?: "")
        }
        AppEventLogger.logMap("tip_off", params)
        val reportUrl = AdReportService.buildUrl(aweme, "landing_page", "ad")
        AdReportService.openUrl(activity, reportUrl)
    }

    /**
     * Acts only when the activity is finishing. It loads about:blank and, when snapshotMode is
     * positive, covers the root with a full-size ImageView showing a bitmap of the root's first
     * child. Any exception is swallowed.
     */
    override fun attachWebView(context: Context?, webView: WebView?) {
        if (context == null || webView == null || context !is Activity) return
        if (context.isFinishing) {
            try {
                WebViewLoaderHolder.defaultLoader.loadUrl(webView, "about:blank")
                if (WebViewConfig.snapshotMode > 0) {
                    val root = webView.rootView
                    if (root is ViewGroup) {
                        val child = root.getChildAt(0)
                        child.isDrawingCacheEnabled = true
                        // createBitmap copies the cache before the drawing cache is disabled,
                        // because disabling it releases the cached bitmap.
                        val bitmap = Bitmap.createBitmap(child.drawingCache)
                        child.isDrawingCacheEnabled = false
                        val imageView = ImageView(context)
                        imageView.setImageBitmap(bitmap)
                        imageView.visibility = View.VISIBLE
                        root.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Clears both clients first so later page callbacks no longer reach them. Removal and destroy
     * run only when the parent is a ViewGroup, and errors from destroy are ignored.
     */
    override fun detachWebView(webView: WebView?) {
        if (webView == null) return
        webView.webChromeClient = null
        webView.webViewClient = null
        val parent = webView.parent
        if (parent is ViewGroup) {
            parent.removeView(webView)
            try {
                webView.destroy()
            } catch (_: Throwable) {
            }
        }
    }

    override fun sendJsMessage(webView: Any?, message: String?) {
    }

    /**
     * When isCheckUrl is false, the URL is intercepted if the current feed ad's app can be opened.
     * Otherwise the result is whether UrlLauncher opened the URL.
     */
    override fun shouldInterceptUrl(context: Context?, url: String?, isCheckUrl: Boolean): Boolean {
        if (!isCheckUrl) {
            val currentItem = FeedItemManager.getCurrentItem()
            if (AppLinkResolver.canOpenApp(context, currentItem?.aweme)) {
                return true
            }
        }
        return UrlLauncher.tryOpen(context, url)
    }

    override fun isUrlAllowed(context: Context?, url: String?): Boolean = UrlLauncher.tryOpenInApp(context, url)

    /**
     * Returns true when the URI was consumed, and false for a null context. For market: URIs with
     * a store available, it launches the store package and tracks the click only if the launch
     * succeeded. With no store, it logs open_url_app and deeplink_failed with app_uninstalled, and
     * still returns true.
     */
    override fun tryOpenScheme(
        uri: Uri,
        type: String?,
        context: Context?,
        value: String?,
        aweme: Aweme?,
        isRedirectionApp: Boolean,
    ): Boolean {
        if (context == null) return false
        if (uri.scheme == "market") {
            if (MarketHelper.isMarketAvailable(context)) {
                if (uri.scheme == "market" && MarketHelper.isMarketAvailable(context)) {
                    val intent = Intent("android.intent.action.VIEW", uri)
                    intent.setPackage("com.android.vending")
                    intent.addFlags(268435456)
                    if (AppLinkResolver.tryOpen(context, intent)) {
                        AdClickTracker.track(context, aweme, value)
                    }
                }
                return true
            }
            val awemeRawAd = aweme?.awemeRawAd
            val openEvent = AdEventFactory.create("draw_ad", "open_url_app", awemeRawAd)
            openEvent.addAdExtra("url", value)
            openEvent.send()
            val failEvent = AdEventFactory.create("draw_ad", "deeplink_failed", awemeRawAd)
            failEvent.addAdExtra("url", value)
            failEvent.addAdExtra("fail_reason", "app_uninstalled")
            failEvent.send()
            return true
        }
        // Three store link forms are accepted: host play.app.goo.gl, host google.com whose url
        // parameter has that host, and play.google.com/store/apps/details with a non-empty id. The
        // first two open with the gms package, the second using its inner URL, and the third opens
        // with the store package.
        val isGooglePlayUri = AppLinkResolver.isAppStoreUri(uri)
        if (isGooglePlayUri && (uri.host == "play.app.goo.gl"
                || uri.host == "google.com" && uri.getQueryParameter("url") != null
                && Uri.parse(uri.getQueryParameter("url")).host == "play.app.goo.gl"
                || uri.host == "play.google.com" && uri.path == "/store/apps/details"
                && !TextUtils.isEmpty(uri.getQueryParameter("id")))
        ) {
            if (MarketHelper.isMarketAvailable(context)) {
                val success = if (uri.host == "play.app.goo.gl") {
                    MarketHelper.openMarket(context, uri, "com.google.android.gms")
                } else if (uri.host == "google.com" && uri.getQueryParameter("url") != null
                    && Uri.parse(uri.getQueryParameter("url")).host == "play.app.goo.gl"
                ) {
                    MarketHelper.openMarket(context, Uri.parse(uri.getQueryParameter("url")), "com.google.android.gms")
                } else if (uri.host == "play.google.com" && uri.path == "/store/apps/details"
                    && !TextUtils.isEmpty(uri.getQueryParameter("id"))
                ) {
                    MarketHelper.openMarket(context, uri, "com.android.vending")
                } else {
                    return true
                }
                if (success) {
                    AdClickTracker.track(context, aweme, value)
                }
                return true
            }
            // A matching store link with no store available is not consumed.
            return false
        }
        AppLinkResolver.isAppStoreUri(uri)
        return false
    }

    override fun hasPermission(activity: Activity?, url: String?): Boolean {
        return UrlHandler.handleUrl(activity, url)
    }

    override fun canGoBack(activity: Activity?): Boolean = MarketHelper.isMarketAvailable(activity)

    override fun isAdSupported(context: Context?, aweme: Aweme?): Boolean {
        return AppLinkResolver.canOpenApp(context, aweme)
    }

    override fun buildAdUrl(scheme: String?, url: String?): String? {
        if (("sslocal" == scheme || "snssdk" == scheme) && !ParamFilter.isBlank(url)) {
            try {
                val parsed = Uri.parse(url)
                val currentScheme = parsed.scheme
                val globalScheme = SchemeUtils.getScheme()
                if ("sslocal" == currentScheme || "snssdk" == currentScheme) {
                    // Only the first occurrence of the scheme text, the prefix, is swapped.
                    return url?.replaceFirst(currentScheme!!, globalScheme)
                }
            } catch (ignored: Exception) {

            }
        }
        return url
    }

    /**
     * Runs the pending task and then clears the holder, so a task runs at most once per set; a
     * null task only clears.
     */
    override fun refreshAd() {
        val task = PendingTaskHolder.task
        task?.run()
        PendingTaskHolder.task = null
    }

    /**
     * Tries three dismissers in order and stops at the first one that reports a dismissal: the
     * pop-up helper, then the tracker panel, then a showing AdWebPanelHelper panel, which is
     * dismissed with false.
     */
    override fun finishAd(activity: Activity?) {
        if (AdPopUpWebPageHelper.dismiss(activity)) return
        if (AdWebViewTracker.panelManager.dismiss(activity)) return
        val webPanel = AdWebPanelHelper.findWebPanel(activity)
        if (webPanel != null && webPanel.isPanelShowing) {
            webPanel.dismiss(false)
        }
    }

    override fun pauseAdWebView(marker: Marker2?, webView: WebView?) {
    }

    override fun resumeAdWebView(marker: Marker2?, webView: WebView?) {
    }

    override fun onHostStop(host: Marker2?) {
    }

    override fun matchesRule(url: String?, scheme: String?, path: List<String>?): Boolean {
        if (TextUtils.isEmpty(url)) return false
        if (path == null || path.isEmpty()) return false
        var currentScheme = scheme
        if (currentScheme == null) {
            currentScheme = Uri.parse(url).scheme
        }
        if (TextUtils.equals(currentScheme, "sslocal")) return true
        for (item in path) {
            if (url != null && currentScheme != null && item != null) {
                val matches = if (!item.contains(":")) {
                    TextUtils.equals(currentScheme, item)
                } else {
                    url.startsWith(item)
                }
                if (matches) return true
            }
        }
        return false
    }

    override fun isAdUrl(url: String?): Boolean = AwemeAdChecker.canHandleUrl(url)

    /**
     * Starts an activity for url rather than only checking it, returning true once a launch is
     * attempted, even if startActivity throws. Types are set as 1 for an own scheme, 2 for a
     * resolvable VIEW intent and 3 for an SDK action.
     */
    override fun isDeepLinkAvailable(
        context: Context?,
        url: String?,
        fallback: String?,
    ): Boolean {
        if (context == null) return false
        // 1: own scheme, 2: resolvable VIEW intent, 3: resolvable SDK action intent
        var deepLinkType = 0
        var deepLinkUri: Uri? = null
        var deepLinkIntent: Intent? = null
        var directIntent: Intent? = null
        try {
            if (!ParamFilter.isBlank(url)) {
                deepLinkUri = Uri.parse(url)
                val scheme = deepLinkUri.scheme
                if (!ParamFilter.isBlank(scheme)) {
                    if ("sslocal" == scheme) {
                        deepLinkType = 1
                    } else {
                        val globalScheme = SchemeUtils.getScheme()
                        if (!ParamFilter.isBlank(globalScheme) && globalScheme == scheme) {
                            deepLinkType = 1
                        }
                    }
                }
                // The VIEW intent is tried first. Only a scheme starting with snssdk falls back to
                // the com.ss.android.sdk.<scheme> action; for example, snssdk99 gives
                // com.ss.android.sdk.snssdk99.
                if (deepLinkType == 0) {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = deepLinkUri
                    directIntent = intent
                    if (IntentUtils.canResolve(context, intent)) {
                        deepLinkType = 2
                    } else if (scheme!!.startsWith("snssdk")) {
                        val intent2 = Intent("com.ss.android.sdk.$scheme")
                        deepLinkIntent = intent2
                        if (IntentUtils.canResolve(context, intent2)) {
                            deepLinkType = 3
                        }
                    }
                }
            }
            // With no launchable type, the fallback is started only if something handles it;
            // otherwise the result is false.
            if (deepLinkType == 0) {
                if (!ParamFilter.isBlank(fallback) && IntentUtils.hasHandler(context, fallback!!)) {
                    try {
                        val intent3 = IntentUtils.buildIntent(context, fallback)
                        context.startActivity(intent3)
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return true
                    }
                }
                return false
            }
            if (deepLinkType == 3) {
                try {
                    deepLinkIntent!!.putExtra("open_url", url)
                    context.startActivity(deepLinkIntent)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                    return true
                }
            } else if (deepLinkType == 2) {
                try {
                    directIntent!!.putExtra("open_url", url)
                    context.startActivity(directIntent)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                    return true
                }
            } else if (deepLinkType == 1) {
                try {
                    val intent5 = Intent()
                    intent5.setClassName(context, "com.ss.android.ugc.aweme.deeplink.DeepLinkHandlerActivity")
                    intent5.data = deepLinkUri
                    intent5.putExtra("is_from_self", true)
                    context.startActivity(intent5)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onUrlLoaded(url: String?) {
    }

    /** Ads answer "failed": the action is reported as not confirmed. */
    override fun confirmAction(host: FragmentActivity?, title: String?, message: String?, onResult: ((Boolean) -> Unit)?) {
        onResult?.invoke(false)
    }

    override fun openUrl(activity: Activity?, url: String?) {
        AdReportService.openUrl(activity, url)
    }

    /** No ad is served, so there is no extra to report. */
    override fun getAdExtra(): String? = null

    /** No ad landing page is preloaded in this build. */
    override fun preload(url: String?) {
    }

    /** No ad is served, so there is no landing page. */
    override fun getLandingPageUrl(): String? = null

    /** Nothing is cached for ad pages, so there is nothing to clear. */
    override fun clearCache(url: String?) {
    }
}
