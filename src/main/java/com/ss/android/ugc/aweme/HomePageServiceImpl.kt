/*
 * Implements the home-page service interface by forwarding each call to shared helpers and
 * singletons for panels, dialogs, tabs, feed caches, templates, marketplace status and offline
 * mode. Most methods are a single delegation, and the only state kept on the instance is the
 * popupDismissed flag. The companion hands out a service registered with
 * ProviderFallbackServiceLocator if there is one, and otherwise one lazily created shared
 * instance. The panel methods first fetch PanelLauncher.holder.getSession(), the session they
 * share. checkNewestFeedback and fetchOfflineFeed wait on network tasks, so they hold the calling
 * thread until the response arrives.
 */
package com.ss.android.ugc.aweme

import X.CurrentTabProvider
import X.HomeTab
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.feed.ActivityTracker
import app.feed.AlertDialogBuilder
import app.feed.ApiConfig
import app.feed.AppEnvironmentHolder
import app.feed.AudioVolumeHelper
import app.feed.AwemeOwnerChecker
import app.feed.AwemeProviderRegistry
import app.feed.BadgeType
import app.feed.CacheExtras
import app.feed.CacheTypes
import app.feed.CameraPromotionManager
import app.feed.ChallengeClickSpan
import app.feed.ChallengeShootTask
import app.feed.ClearModeState
import app.feed.ClearModeTracker
import app.feed.ClearStateTask
import android.text.style.ForegroundColorSpan
import app.feed.CallbackFactory
import app.feed.ContinuationCallback
import app.feed.DataSaverManager
import X.DeepLinkGate
import app.feed.DelegateFactory
import app.feed.DensityUtils
import app.feed.DeviceSimHelper
import androidx.fragment.app.DialogFragment
import X.DialogCenter
import X.DialogPanel
import X.DialogStates
import app.feed.DialogType
import app.feed.DiggSyncFlushTask
import app.feed.DisplayUtils
import app.feed.BoxedDpConverter
import app.feed.EmptyRequestCallback
import app.feed.AppLogEventTracker
import app.feed.FeedLayoutState
import app.feed.LocalTestFeatureFlags
import app.feed.FeedApiProvider
import app.feed.FeedCacheHelper
import app.feed.FeedCacheState
import app.feed.FeedCookieStore
import app.feed.FeedFetchTracker
import app.feed.FeedPerfTracker
import X.FeedPreloadTask
import app.feed.SpeedMonitorHolder
import app.feed.FeedScene
import app.feed.FeedLaunchState
import app.feed.FeedStateAccessor
import app.feed.EventBusPoster
import app.feed.FeedType
import X.FeedbackHolder
import app.feed.FeedbackUtils
import app.feed.TemplateRenderContinuation
import X.HomeFeatureSwitch
import app.feed.HomePageAwemeHelper
import app.feed.HomePageCallback
import app.feed.ListenerProvider
import app.feed.GeckoManager
import app.feed.GuideStorage
import androidx.lifecycle.LifecycleOwner
import app.feed.CollectionReadUtils
import app.feed.StringPairListenerRegistry
import app.feed.DialogParams
import app.feed.LiveLongPressDialog
import app.feed.LiveSharePanelParams
import app.feed.LogcatLogger
import app.feed.LynxUrlResolver
import app.feed.MarketCommentFlag
import X.MarketplaceCallback
import app.feed.MarketplaceClickSpan
import app.feed.MarketplaceTextHelper
import app.feed.MeasurementState
import app.feed.MusicReplaceLoader
import app.feed.MusicWrapper
import app.feed.NearbyTransferSetting
import app.feed.OfflineModeGate
import app.feed.OptionFlag
import app.feed.MediaPlayerHandle
import app.feed.PanelLifecycleCallback
import app.feed.PanelDimens
import app.feed.PanelLauncher
import app.feed.HalfDialogLevel
import app.feed.HalfScreenPanelLauncher
import app.feed.PanelMode
import app.feed.LoginRequestConfig
import app.feed.PanelSizeUtils
import app.feed.HalfScreenPanelType
import app.feed.PendingDownloads
import app.feed.PowerSettings
import app.feed.PriorityCallbackQueue
import app.feed.RecRequestFactory
import app.feed.FeedbackReplyInfo
import app.feed.KeyedCallbackRegistry
import app.feed.ResourcePaths
import X.RoundBackgroundSpan
import X.SchemaRouter
import app.feed.ProviderFallbackServiceLocator
import app.feed.CurrentFeedPageHelper
import app.feed.SharePanelWindow
import app.feed.ShareUrlBuilder
import X.StringStore
import app.feed.StringTable
import app.feed.SyncListener
import app.feed.SyncUserIdTask
import app.feed.TabHeightUtils
import X.TabNoticeUtils
import app.feed.TaskExecutor
import app.feed.TemplateRenderResult
import app.feed.ToolConfigHolder
import app.feed.TopTabConfig
import app.feed.TopTabTextConfig
import app.feed.TopTabUtils
import app.feed.UpdateBadgeHelper
import app.feed.UrlKey
import app.feed.ValueWrapper
import app.feed.VideoFileStatus
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.ugc.aweme.ab.IdentifyMarketplaceExp
import com.ss.android.ugc.aweme.app.AppLinkHandlerV2
import com.ss.android.ugc.aweme.creativetool.publishopti.api.ChallengeApi
import com.ss.android.ugc.aweme.comment.model.Comment
import app.feed.CompliancePersonalization
import app.feed.LayeredConfigManager
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl
import com.ss.android.ugc.aweme.deeplink.DeepLinkActivityV2
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feedback.FeedbackNewestReplyApi
import com.ss.android.ugc.aweme.main.homepage.DetailActivity
import com.ss.android.ugc.aweme.main.homepage.MainActivity
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.music.MusicApi
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl
import com.ss.android.ugc.aweme.ssr.SSRApi
import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager
import com.ss.android.ugc.aweme.tab.top.TopTabManager
import com.zhiliaoapp.musically.tg.R
import kotlin.text.Regex
import org.json.JSONObject
import java.io.File
import java.io.InputStream
import java.lang.ref.Reference
import java.util.concurrent.ConcurrentHashMap

/**
 * Implements IHomePageService by handing each call to the shared home, panel, feed and marketplace
 * helpers; the companion getHomePageService() hands out the instance.
 */
class HomePageServiceImpl : IHomePageService {
    /**
     * Asks the shared StringStore instance on every call; nothing is cached here, so the answer
     * follows whatever that store holds at the moment of the call.
     */
    override fun isResourceReady(resType: String): Boolean {
        return StringStore.instance.hasResource(resType)
    }

    override fun isPlaybackEnabled(): Boolean {
        return DataSaverManager.isDataSaverMode()
    }

    /**
     * Mixes widths and heights by panel type: AWEME_MENU gets the panel width, SAVE_VIDEOS the
     * default height, and COMMENT and SHARE the minimum height. No unit conversion is applied to
     * any of these values here.
     */
    override fun getPanelSize(panelType: HalfScreenPanelType): Int {
        // The returned session is dropped; only the call itself happens here, as in several other
        // panel methods of this class.
        PanelLauncher.holder.getSession()
        return when (panelType) {
            HalfScreenPanelType.AWEME_MENU -> PanelSizeUtils.getPanelWidth()
            HalfScreenPanelType.SAVE_VIDEOS -> PanelDimens.getDefaultHeight()
            HalfScreenPanelType.COMMENT, HalfScreenPanelType.SHARE -> PanelDimens.getMinHeight()
            // A fixed 340, unlike the other branches, which ask PanelSizeUtils or PanelDimens; no
            // density conversion is applied to it.
            HalfScreenPanelType.COMMENT_REPLY -> 340
            else -> {
                // MediaPlayerHandle types with no branch fall through to 0; the toast appears only when
                // LocalTestFeatureFlags.isRealApi() is true.
                if (LocalTestFeatureFlags.isRealApi()) {
                    Toast.makeText(AppEnvironmentHolder.application, "Unsupported Panel Type, please add processing logic", Toast.LENGTH_LONG).show()
                }
                0
            }
        }
    }

    /**
     * tabType is 1-based: tab 1 is BadgeType.PROFILE, the upgrade badge. Only PROFILE goes through
     * the badge-count check, and every other type shows the badge.
     */
    override fun shouldShowTabBadge(tabType: Int): Boolean {
        // There is no range check: a tabType of 0 or less, or one greater than the number of
        // BadgeType constants, makes values()[tabType - 1] throw ArrayIndexOutOfBoundsException.
        when (BadgeType.values()[tabType - 1]) {
            BadgeType.PROFILE -> {
                // The queued count is consulted only while the USER bottom tab is current; on any
                // other bottom tab PROFILE shows its badge without looking at the count.
                if (BottomTabManager.isCurrentTab("USER")) {
                    // A null value is not treated as zero. It falls through, queues request 1 and
                    // shows the badge. For example, count 3 queues the request and returns true,
                    // while count 0 returns false and queues nothing.
                    val count = UpdateBadgeHelper.queue.value
                    // a known count of zero or less means there is nothing to show
                    if (count != null && count.toInt() <= 0) {
                        return false
                    }
                    // Queues priority request id 1 with a callback that does nothing;
                    // dismissTabBadge cancels this same id 1 for PROFILE.
                    PriorityCallbackQueue.request(1, EmptyRequestCallback.INSTANCE)
                    return true
                }
                return true
            }
            else -> return true
        }
    }

    /**
     * Builds the share-panel URL from the resolved SHARE template, swaps its type for webview and
     * appends the page fields. For example, a template ending in ?type=live&a=1 becomes
     * ?a=1&type=webview&desc=…&share_url=…, and so on.
     */
    override fun shareWebPage(shareUrl: String, title: String, desc: String, imageUrl: String, sessionId: String) {
        val uri = Uri.parse(LynxUrlResolver.resolveUrl(UrlKey.SHARE))

        // keep every query parameter of the share template except its panel type
        val params = LinkedHashMap<String, String>()
        // LinkedHashMap keeps the template's parameter order. A missing value becomes an empty
        // string, and a key repeated in the template keeps only its first value, because
        // getQueryParameter returns the first one.
        for (key in uri.queryParameterNames) {
            if (key != "type") {
                params[key] = uri.getQueryParameter(key) ?: ""
            }
        }

        // clearQuery removes the original query string, so the copied parameters and the new ones
        // are appended fresh; without it, every template parameter, the old type included, would
        // appear twice.
        val builder = uri.buildUpon().clearQuery()
        params.forEach {
            builder.appendQueryParameter(it.key, it.value)
        }

        builder.appendQueryParameter("type", "webview")
        builder.appendQueryParameter("desc", desc)
        builder.appendQueryParameter("share_url", shareUrl)
        builder.appendQueryParameter("title", title)
        builder.appendQueryParameter("im_share_cover_url", imageUrl)
        builder.appendQueryParameter("page_session", sessionId)
        // Uri.Builder percent-encodes each appended value, so titles and descriptions with spaces
        // or ampersands cannot break the query.
        builder.appendQueryParameter("platforms", ShareUrlBuilder.getSharePlatformsJson(""))

        // The finished URL string goes to trackEvent on the current panel session; the caller gets
        // nothing back.
        PanelLauncher.holder.getSession()
            .trackEvent(builder.toString())
    }

    override fun setNavigationVisible(height: Int, visible: Boolean) {
        TabNoticeUtils.updateNavigation(
            AppEnvironmentHolder.application, height, visible)
    }

    override fun getNavigationHeight(): Int {
        // The tab-bar height is read in pixels and passed through BoxedDpConverter, boxed by
        // ValueWrapper first.
        val bottomTabbarHeight = BoxedDpConverter.convertPxToDp(ValueWrapper.wrap(TabHeightUtils.getTabHeightPx()))
        var bottomNavigationHeight = 0
        // With no current activity the navigation-bar check is skipped, and the result is the
        // tab-bar part alone.
        val activity = ActivityTracker.instance.getCurrentActivity()

        if (activity != null) {
            // the navigation bar only counts when the window does not reach the screen edge
            var hasNavigationBar = false
            try {
                val realDisplaySize = Point()
                activity.windowManager.defaultDisplay.getRealSize(realDisplaySize)
                val decorView = activity.window.decorView
                // In landscape the real display width is compared with the content view width. For
                // example, a real width of 2400 against a content width of 2270 means a side bar
                // is present. In portrait the visible frame's bottom is compared with the real
                // height, for example 2340 against 2400.
                if (Configuration.ORIENTATION_LANDSCAPE == activity.resources.configuration.orientation) {
                    val contentView = decorView.findViewById<View>(android.R.id.content)
                    // contentView!! throws NullPointerException when the content view is missing;
                    // the exception is thrown before the assignment, so hasNavigationBar stays
                    // false.
                    hasNavigationBar = realDisplaySize.x != contentView!!.width
                } else {
                    val rect = Rect()
                    decorView.getWindowVisibleDisplayFrame(rect)
                    hasNavigationBar = rect.bottom != realDisplaySize.y
                }
            } catch (ignored: Exception) {
                // Any exception here is logged and leaves hasNavigationBar false, so only the
                // tab-bar height is returned.
                LogcatLogger.e(ignored)
            }

            if (hasNavigationBar) {
                bottomNavigationHeight = DisplayUtils.getNavigationBarHeight()
            }
        }

        // Sum of the converted tab-bar height and, only when a bar was detected,
        // DisplayUtils.getNavigationBarHeight().
        return bottomTabbarHeight + bottomNavigationHeight
    }

    override fun getScreenHeight(): Int {
        // Computes the same converted tab height that getNavigationHeight uses as its first term.
        return BoxedDpConverter.convertPxToDp(ValueWrapper.wrap(TabHeightUtils.getTabHeightPx()))
    }

    override fun clearTemplateCaches() {
        // Calls storeIds with null for each folder in CacheTypes.allTypes; getPendingPageKeys
        // reads ids back through FeedCacheHelper over the same folder list.
        for (folder in CacheTypes.allTypes) {
            FeedCacheHelper.storeIds(null, folder)
        }
    }

    override fun getTemplateCache(): ConcurrentHashMap<String, VideoFileStatus> {
        return PendingDownloads.fileRegistry
    }

    override fun getPreloadMap(): ConcurrentHashMap<String, CacheExtras> {
        // This same map is what getCachedTemplateUrl searches when it looks up a template URL.
        return AppLogEventTracker.preloadMap
    }

    /** The "lite_auto_volume" setting, 0 when unset. */
    override fun getFeedTabType(): Int {
        return LayeredConfigManager.getInt(true, "lite_auto_volume", 0)
    }

    override fun scheduleWarmup() {
        // SyncUserIdTask is started through TaskExecutor.call. ClearStateTask runs after a
        // separate 10000 ms (10 s) delay on the immediate executor; the two are not chained, so
        // the clear does not wait for the sync.
        TaskExecutor.call(SyncUserIdTask.INSTANCE)
        TaskExecutor.delay(10000L).continueWith(ClearStateTask.INSTANCE, TaskExecutor.IMMEDIATE, null)
    }


    override fun prefetchAssets(context: Context) {
        // After 100 ms, callback 13 runs on the immediate executor. Once it finishes, callback 14
        // runs on the background executor; both hold the given context.
        TaskExecutor.delay(100L).continueWith(ContinuationCallback(context, 13), TaskExecutor.IMMEDIATE, null)
        .continueWith(ContinuationCallback(context, 14), TaskExecutor.BACKGROUND, null)
    }

    override fun scheduleDelayedTask(): Unit {
        // Starts the shared DiggSyncFlushTask instance through TaskExecutor.call and returns at
        // once.
        TaskExecutor.call(DiggSyncFlushTask.instance)
    }

    override fun checkNewestFeedback() {
        // A missing user id falls back to the literal key empty_uid, so every session without an
        // id shares one stored value.
        val userId = AccountManager.getInstance().getUserId() ?: "empty_uid"
        val lastSender = FeedbackUtils.getKeva().getInt(userId, 0)
        // The check goes on only when that stored int is exactly 1 and FeedbackHolder allows
        // checking; any other value, including the default 0, ends the method.
        if (lastSender == 1 && FeedbackHolder.isCheckEnabled()) {
            val feedbackId = FeedbackHolder.getInstance().feedbackId
            // checkedId is set before the empty check, so a null or empty id is still recorded as
            // checked.
            FeedbackHolder.checkedId = feedbackId
            if (!feedbackId.isNullOrEmpty()) {
                val lastCheckTime = System.currentTimeMillis()
                val newestReply = RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(FeedbackNewestReplyApi::class.java
                ).getNewestReply()
                try {
                    // Waits here until the request ends. Any exception while waiting, including
                    // interruption, returns silently without touching red dots or listeners.
                    newestReply.waitForCompletion()
                } catch (e: Exception) {
                    return
                }
                newestReply.getResult()
                val newCheckTime = System.currentTimeMillis()
                val author : FeedbackReplyInfo? = newestReply.getResult().data
                // hasReply must be exactly true; a null body or a null flag counts as no reply.
                if (author?.hasReply == true) {
                    // The red-dot path runs when the red dot is allowed and either the bottom tab
                    // is not HOME, or it is HOME and the home tab is visible. For example, on HOME
                    // with the home tab hidden, control falls through to the listener swap below.
                    if (FeedbackHolder.shouldShowRedDot() && (BottomTabManager.isCurrentTab("HOME") && FeedbackHolder.isHomeTabVisible() || !BottomTabManager.isCurrentTab("HOME"))) {
                        FeedbackUtils.scheduleActivityWork()
                        return
                    }
                    val topActivity = ActivityTracker.instance.getCurrentActivity()
                    // Listeners are swapped only when the top activity is MainActivity. The
                    // previous primary registration is removed before the new one takes its key,
                    // so repeated checks do not stack primary registrations.
                    if (topActivity is MainActivity) {
                        KeyedCallbackRegistry.unregister(FeedbackUtils.primaryFlushType)
                        FeedbackUtils.primaryFlushType = KeyedCallbackRegistry.register(StringTable.get(474))
                        // At runtime the cast checks only that the cached object is a Function2;
                        // its parameter types are erased and not checked.
                        FeedbackUtils.secondaryFlushType = StringPairListenerRegistry.register(CallbackFactory.getCached(16) as Function2<String, String, Unit>)
                    }
                }
            }
        }
    }

    override fun isNearbyEnabled(): Boolean {
        return GuideStorage.isEnabled()
    }

    override fun getDefaultPanelHeight(): Int {
        // The same panel width that getPanelSize returns for AWEME_MENU.
        return PanelSizeUtils.getPanelWidth()
    }

    override fun hasLoginState(): Boolean {
        return OptionFlag.isEnabled()
    }

    override fun getLastAweme(): Aweme? {
        return EventBusPoster.currentAweme
    }

    /** Set by notifyDismissed: a suggest card was dismissed, so the recommend popup is skipped. */
    @JvmField
    var popupDismissed: Boolean = false

    override fun shouldSkipPopup(): Boolean {
        // The flag belongs to this instance and nothing here resets it. Once any card is
        // dismissed, every later call returns true for the life of the instance, and with the
        // companion's shared instance that holds app-wide.
        return popupDismissed
    }

    override fun notifyDismissed(cardType: Int) {
        // cardType is ignored: any dismissal sets the same flag.
        popupDismissed = true
    }

    /** Does nothing more: nothing reads the server-rendered data requests. */
    override fun preloadSsrData(url: String?, scene: String?, pageName: String?, params: Map<String, Any?>?) {
    }

    /** No page is ever marked busy. */
    override fun isPageBusy(): Boolean {
        return false
    }

    /** Does nothing more: nothing reads whether an others-profile page is visible. */
    override fun onProfileVisible() {
    }

    /** Does nothing more: nothing reads whether an others-profile page is visible. */
    override fun onProfileInvisible() {
    }

    /**
     * True when any half-screen panel is open. Otherwise it is true when DialogStates reports any
     * of the six listed dialog types as showing. For example, with no panel open and only the
     * native login dialog up, the result is still true.
     */
    override fun isDialogShowing(): Boolean {
        PanelLauncher.holder.getSession()
        if (!HalfScreenPanelLauncher.isAnyPanelOpen()) {
            // The returned instance is not used.
            DialogCenter.getInstance()
            if (!DialogStates.isShowing(DialogType.DATA_SAVER_SHEET)
                && !DialogStates.isShowing(DialogType.OPTIONS_DIALOG)
                && !DialogStates.isShowing(DialogType.TIKTOK_LOGIN_DIALOG)
                && !DialogStates.isShowing(DialogType.NATIVE_LOGIN_DIALOG)
                && !DialogStates.isShowing(DialogType.NATIVE_SAVE_LOGIN_DIALOG)
                && !DialogStates.isShowing(DialogType.CAMERA_PROMOTION_DIALOG)) {
                return false
            }
        }
        return true
    }

    override fun getMainActivityClass(): Class<out Activity> {
        return MainActivity::class.java
    }

    override fun addCallback(callback: HomePageCallback) {
        // Each call adds to the feed state's listener collection. Nothing here removes a callback
        // or checks for duplicates.
        FeedStateAccessor.getFeedState().getListeners().add(callback)
    }

    override fun setTabCallback(scene: FeedScene) {
        // Writes FeedLaunchState.defaultScene, which getFeedSceneName reads back as the enum
        // constant's name.
        FeedLaunchState.defaultScene = scene
    }

    override fun getFeedSceneName(): String {
        return FeedLaunchState.defaultScene.name
    }

    override fun findAwemeById(id: String): Aweme? {
        // Presenters are searched in the order getFeedPresenters returns them, and the first match
        // wins; the result is null when no presenter holds the id.
        for (session in CurrentFeedPageHelper.getFeedPresenters()) {
            val aweme = session.findAweme(id)
            if (aweme != null) {
                return aweme
            }
        }
        return null
    }

    @Throws(InterruptedException::class)
    override fun openTemplateStream(templatePath: String): InputStream? {
        // The returned stream is handed to the caller, who is responsible for closing it. The
        // declared InterruptedException lets the open be interrupted while it waits.
        return StringStore.instance.openStream(templatePath)
    }

    override fun markLaunchFlag() {
        // Only sets the flag; nothing in this class clears it.
        FeedbackUtils.launchFlag = true
    }

    override fun getMarketplaceState(): Int {
        return IdentifyMarketplaceExp.getStatus()
    }

    override fun isHomeSheetShown(): Boolean {
        return CameraPromotionManager.isShowing
    }

    override fun createDialog(context: Context, data: DialogParams, listener: SyncListener): Dialog {
        return LiveLongPressDialog(context, data, listener)
    }

    /**
     * Appends type=live to the resolved SHARE template and keeps its existing query, unlike
     * shareWebPage, which first strips the template's own type. The panel opens in
     * PanelMode.ACTIVITY as SHARE_LIVE.
     */
    override fun createLiveSharePanel(listener: PanelLifecycleCallback): DialogFragment? {
        val panelManager = PanelLauncher.holder.getSession()
        val url = LynxUrlResolver.resolveUrl(UrlKey.SHARE)
        val builder = Uri.parse(url).buildUpon()
        builder.appendQueryParameter("type", "live")

        // The result is null when the opened panel is not a DialogFragment.
        return when (val dialog = panelManager.openPanel(
            PanelMode.ACTIVITY,
            HalfScreenPanelType.SHARE_LIVE,
            builder.toString(),
            LiveSharePanelParams.INSTANCE,
            listener
        )) {
            is DialogFragment -> dialog
            else -> null
        }
    }

    override fun showPanel(mode: Int, panelType: HalfScreenPanelType, url: String, params: LoginRequestConfig, listener: PanelLifecycleCallback): MediaPlayerHandle? {
        // Passes every argument straight to the session's openPanel and returns its handle
        // unchanged, which may be null.
        return PanelLauncher.holder.getSession().openPanel(mode, panelType, url, params, listener)
    }

    override fun registerPanelListener(key: String, listener: HalfDialogLevel) {
        PanelLauncher.holder.getSession().closePanel(key, listener)
    }

    /**
     * Gathers the panels that are still reachable through the session's references, in getKeyList
     * order. Keys whose reference is missing or already cleared are skipped. The last showing
     * DialogPanel in that order is treated as the top one.
     */
    override fun findBottomSheetContainer(): ViewGroup? {
        val panelManager = PanelLauncher.holder.getSession()
        val panels = ArrayList<MediaPlayerHandle>()
        for (key in panelManager.getKeyList()) {
            @Suppress("UNCHECKED_CAST")
            val reference = panelManager.getPanelMap()[key] as Reference<MediaPlayerHandle>?
            reference?.get()?.let { panels.add(it) }
        }
        // the most recently opened dialog panel that is still showing
        val topPanel = panels.lastOrNull { it.isShowing() && it is DialogPanel } ?: return null
        val dialogPanel = topPanel as? DialogPanel
        if (dialogPanel != null) {
            if (!dialogPanel.isShowing()) {
                return null
            }
            val dialog = dialogPanel.dialog
            if (dialog != null) {
                // The dialog must hold a view with id btm: findViewById gives null otherwise, and
                // the non-nullable cast to ViewGroup then throws.
                return dialog.findViewById<View>(R.id.btm) as ViewGroup
            }
        }
        return null
    }

    override fun createFeedSource(): ListenerProvider {
        return DelegateFactory()
    }

    /**
     * Uses the template URL as a key into preloadMap and returns that entry's url. A null key or a
     * key with no entry gives null.
     */
    override fun getCachedTemplateUrl(templateUrl: String?): String? {
        if (templateUrl != null) {
            val info = AppLogEventTracker.preloadMap[templateUrl]
            if (info != null) {
                return info.url
            }
        }
        return null
    }

    override fun getTemplateRootPath(): String {
        return StringStore.instance.getTemplateList()
    }

    override fun isTemplateListed(bundleName: String): Boolean {
        // Every occurrence of the separator followed by template.js is removed from bundleName,
        // and the remainder must equal one whole comma-separated entry. For example,
        // search/template.js becomes search and matches the list " a,search ". Only the list's
        // outer spaces are trimmed, so an entry written as "a, search" keeps its inner space and
        // does not match.
        val pathString = StringStore.instance.getTemplateList()
        val regexLocal = File.separator + "template.js"
        val pattern = Regex(regexLocal)
        val bundleInBundlePath = pattern.replace(bundleName, "")
        return pathString.trim().split(",").contains(bundleInBundlePath)
    }

    override fun addTopTab(tabKey: String, tabTitle: String, tabDesc: String?) {
        // Builds the new tab's config from the key, title and description; it is added only when
        // tabItems does not already contain an equal config.
        val config = TopTabTextConfig(tabTitle, 0, false, 6)
        val topTab = TopTabConfig(tabKey, config, tabDesc, 0)
        if (!TopTabManager.tabItems.contains(topTab)) {
            // The selected tab's text is read before reset so that setupTabs can select it again.
            // With no layout or no selected tab, toString on the null result yields the string
            // "null".
            val old = TopTabManager.tabLayout?.selectedTab?.let { TopTabUtils.getTopTabText(it) }.toString()
            TopTabManager.tabLayout?.reset()
            TopTabManager.tabItems.add(topTab)
            TopTabManager.setupTabs(TopTabManager.tabItems,
                TopTabManager.tabIcons, old)
            // Both badges are drawn again after the list changes, since the tab views are rebuilt.
            TopTabManager.friendsBadge?.let { TopTabManager.updateBadge(it) }
            TopTabManager.followingBadge?.let { TopTabManager.updateBadge(it) }
        }
    }

    override fun removeTopTab(tabKey: String) {
        // tabKey is compared with each item's title field, and only the first match is removed.
        for (data in TopTabManager.tabItems) {
            if (tabKey == data.title) {
                TopTabManager.tabLayout?.reset()
                TopTabManager.tabItems.remove(data)
                TopTabManager.setupTabs(TopTabManager.tabItems,
                    TopTabManager.tabIcons, TopTabManager.selectedTab.toString())
                TopTabManager.friendsBadge?.let { TopTabManager.updateBadge(it) }
                TopTabManager.followingBadge?.let { TopTabManager.updateBadge(it) }
                // break ends the loop right after the removal, so iteration never goes on over the
                // list it has just changed.
                break
            }
        }
    }

    override fun buildWebUrl(url: String): String {
        val builder = Uri.parse(url).buildUpon()
        if (NearbyTransferSetting.isEnabled()) {
            builder.appendQueryParameter("enable_nearby_transfer", "1")
        }
        val service = ProtectionServiceImpl.getInstance()
        if (service.isRestrictModeOn()) {
            builder.appendQueryParameter("restrict_mode_type", service.getRestrictModeType().toString())
        }
        return builder.build().toString()
    }

    override fun inflateThirdView(context: Context, parent: ViewGroup): View {
        // context as? Activity passes null for a context that is not an Activity. inflateTopView
        // and inflateSecondView follow the same pattern and differ only in the layout id.
        return ToolConfigHolder.inflate(context as? Activity, R.layout.a0o, parent, false)
    }

    override fun logEvent(eventName: String, param1: String, param2: String, params: Map<String, Any?>?) {
        // The cast is unchecked, so a map holding null values passes through to cacheListPage
        // unchanged.
        @Suppress("UNCHECKED_CAST")
        EventBusPoster.cacheListPage(eventName, param1, param2, params as Map<String, Any>?)
    }

    override fun logEventMap(eventName: String, params: MutableMap<String, Any?>?) {
        // A null map returns early through the elvis return, so nothing is posted.
        EventBusPoster.putPageState(eventName, params ?: return)
    }

    override fun queryMusicByTemplateId(templateId: String): TaskExecutor<MusicWrapper> {
        return MusicApi.api.queryMusicByCCTemplateId(templateId)
    }

    override fun queryMusicAndOpen(source: Activity, templateId: String?, keyword: String) {
        // The trim removes leading and trailing characters up to and including space, which covers
        // control characters too. A null id stays null and is still sent. ChallengeShootTask
        // continues the detail query with the untrimmed templateId and the keyword.
        val api = ChallengeApi.getApi()
        val trimmedId = templateId?.trim { it <= ' ' } ?: templateId
        api.queryChallengeDetailByName(trimmedId, 0).then(ChallengeShootTask<Any?, Any?>(source, keyword, templateId))
    }

    override fun openChallenge(activity: Activity, challengeId: String, keyword: String) {
        MusicReplaceLoader.loadMusicAndReplace(activity, challengeId, keyword)
    }

    override fun isLinkValid(context: Context, url: String, source: String, flag: Boolean): Boolean {
        return SchemaRouter.open(context, url, source, flag)
    }

    override fun isFriendsFeed(): Boolean {
        return CurrentFeedPageHelper.getCurrentFeedType() == FeedType.FRIENDS_FEED
    }

    override fun searchHomeData(tabKey: String, count: Int, cursor: Int, searchContentType: String, filterKeyPage: String, filterType: Int, isBackground: String, extraData: String): TaskExecutor<TemplateRenderResult> {
        // Reads the search_home bundle's version timestamp from GeckoManager's directory and
        // access key. toLong() then toString() sends that version as whole-number digits.
        val templateRoot = GeckoManager.getGeckoDirPath()

        val geckoAccessKey = GeckoManager.getGeckoAccessKey()
        val bundleName = "search_home"
        val bundleVersion = ResourcePaths.getVersionTimestamp(File(templateRoot), geckoAccessKey, bundleName).toLong().toString()

        val searchApiRoot = ApiConfig.baseUrl
        val searchApi = RetrofitFactory.getInstance().createBuilder(searchApiRoot).create(SSRApi::class.java)

        // Sends the bundle name, version, paging, filter and extra arguments to the SSR endpoint
        // at ApiConfig.baseUrl. TemplateRenderContinuation maps the response to a
        // TemplateRenderResult.
        return searchApi.requestSSRData(
            bundleName,
            bundleVersion,
            tabKey,
            count,
            cursor,
            searchContentType,
            filterKeyPage,
            filterType,
            extraData,
            true).then(TemplateRenderContinuation.INSTANCE as app.feed.TaskContinuation<in app.feed.SearchResponse, TemplateRenderResult>)
    }

    override fun registerListener(listener: Function2<String, String, Unit>): Int {
        // Returns the registry's int id for the listener. isPanelVisible tests an id against this
        // same registry, so it answers whether that id is still registered.
        return StringPairListenerRegistry.register(listener)
    }

    override fun isPanelVisible(panelType: Int): Boolean {
        return StringPairListenerRegistry.isRegistered(panelType)
    }

    override fun notifyPanelChanged(eventType: HalfScreenPanelType, source: MediaPlayerHandle?) {
        PanelLauncher.holder.getSession()
        // A null source does nothing. For a handle, onHidden runs first. The handle is released
        // only when a panel manager exists and no longer contains it, and is then saved under
        // eventType. When getPanelManager(null) is null, it is neither released nor saved.
        if (source != null) {
            source.onHidden()
            val panelStack = HalfScreenPanelLauncher.getPanelManager(null)
            if (panelStack != null && !panelStack.containsPanel(source)) {
                source.release()
            }
            HalfScreenPanelLauncher.getPanelManager(null)?.savePanel(eventType, source)
        }
    }

    override fun isFeedLoaded(): Boolean {
        return CurrentFeedPageHelper.hasLoadedFeed()
    }

    override fun isFeedEnabled(): Boolean {
        return FeedCacheState.hasCacheData()
    }

    override fun isFeedAvailable(): Boolean {
        // Adds one condition to isFeedEnabled's cache check: the protection service must report no
        // restriction.
        return FeedCacheState.hasCacheData() && !ProtectionServiceImpl.getInstance().isRestricted()
    }

    override fun inflateTopView(context: Context, parent: ViewGroup): View {
        return ToolConfigHolder.inflate(context as? Activity, R.layout.a42, parent, false)
    }

    override fun isCommentShowing(): Boolean {
        val activity = ActivityTracker.instance.getCurrentActivity()
        val aweme = if (activity != null) {
            AwemeProviderRegistry.getAwemeForActivity(activity)
        } else {
            null
        }
        PanelLauncher.holder.getSession()
        // True when the COMMENT panel is open, or when a feed has loaded and isOwnAweme accepts
        // the current activity's aweme. With no current activity, null is passed to isOwnAweme.
        return HalfScreenPanelLauncher.isPanelOpen(HalfScreenPanelType.COMMENT) || (CurrentFeedPageHelper.hasLoadedFeed() && AwemeOwnerChecker.isOwnAweme(aweme))
    }

    override fun recordCameraEnterTime() {
        // Overwrites last_enter_camera with the current wall-clock time in milliseconds.
        CameraPromotionManager.storage.storeLong("last_enter_camera", System.currentTimeMillis())
    }

    override fun getPendingPageKeys(): ArrayList<String> {
        // Reads back over the same CacheTypes.allTypes list that clearTemplateCaches resets.
        return FeedCacheHelper.expandSourceIds(CacheTypes.allTypes)
    }

    override fun getMusicList(page: String, catid: Int): TaskExecutor<MusicWrapper> {
        return MusicApi.queryMusic2(page, catid)
    }

    override fun buildCommentSpans(comment: Comment): kotlin.Pair<CharSequence?, List<TextExtraStruct>> {
        val text = comment.text
        // A null textExtra becomes an empty list, so callers never receive null extras.
        val textExtras: List<TextExtraStruct> = comment.textExtra?.let { CollectionReadUtils.toList(it) } ?: emptyList()
        // Without a current aweme or activity, the plain text and the raw extras come back
        // unchanged, with no spans.
        val aweme = HomePageAwemeHelper.getCurrentAweme() ?: return kotlin.Pair(text, textExtras)
        val activity = ActivityTracker.instance.getCurrentActivity() ?: return kotlin.Pair(text, textExtras)

        // The width available for layout is the screen width minus 100 dp. For example, a 1080 px
        // screen at density 3 gives 1080 - 300 = 780 px.
        val m = (DensityUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 100.0f)).toFloat()

        // The text and extras are rewritten together by MarketplaceTextHelper, and spans are
        // placed using the rewritten extras' ranges on the rewritten text.
        val commentContent = MarketplaceTextHelper.buildText(text, aweme, 0, "comment")
        val newTextExtras = MarketplaceTextHelper.buildTextExtras(textExtras, aweme, true,
            null, 0, m, "comment")
        val spannableContent = SpannableString(commentContent)
        for (textExtra in newTextExtras) {
            var toRender: Any? = null
            // Extras with subType 1 get no span. Otherwise, type 65281 uses the extra's own custom
            // span, and type 1 gets a click span plus a foreground span in the same colour. Extras
            // that MarketplaceTextHelper marks as ad links get a rounded-background span plus a
            // marketplace click span.
            if (textExtra.subType != 1) {
                if (textExtra.type == 65281) {
                    toRender = textExtra.customSpan
                } else if (textExtra.type == 1) {
                    val color = activity.resources.getColor(R.color.p1)
                    toRender = listOf(ChallengeClickSpan(activity, textExtra, aweme, color),
                        ForegroundColorSpan(color))
                } else if (MarketplaceTextHelper.isAdLink(textExtra)) {
                    // subType is changed on the same object that is returned in newTextExtras, so
                    // callers see -3.
                    textExtra.subType = -3
                    // The maximum width is the screen width minus (104 dp + R.dimen.op), rounded.
                    // For example, 1080 - (312 + 48) = 720 at density 3 with a 48 px dimen.
                    val span = RoundBackgroundSpan(activity,
                    Math.round(DensityUtils.getScreenWidth(activity) -
                        (DensityUtils.dp2px(activity, 104.0f) + activity.resources.getDimension(R.dimen.op))),
                        activity.resources.getColor(R.color.n3), activity.resources.getColor(R.color.od), textExtra)
                    span.horizontalPadding = DensityUtils.dp2px(activity, 12.0f)
                    span.cornerRadius = DensityUtils.dp2px(activity, 2.0f)
                    span.textSize = DensityUtils.dp2px(activity, 13.0f)
                    toRender = listOf(span, MarketplaceClickSpan(aweme))
                }
            }
            val start = textExtra.start
            val end = textExtra.end

            if (toRender != null) {
                // setSpan throws when start or end falls outside the text. The exception is
                // swallowed, so that extra is left unstyled and the remaining extras are still
                // processed.
                try {
                    if (toRender is List<*>) {
                        for (object1 in toRender) {
                            spannableContent.setSpan(object1, start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    } else {
                        spannableContent.setSpan(toRender, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } catch (ignored: Exception) {
                }
            }
        }
        // Returns the rewritten extras, not the input list, so their offsets match the returned
        // text.
        return kotlin.Pair(spannableContent, newTextExtras)
    }

    override fun buildMarketplaceComment(aweme: Aweme?): Comment? {
        // A synthetic comment is built only when all four conditions hold: the option flag is on,
        // the marketplace status is eligible, MarketCommentFlag is true, and the aweme is a
        // marketplace one. The cast on MarketCommentFlag.flag.value throws if that value is null
        // or not a Boolean.
        if (OptionFlag.isEnabled() && IdentifyMarketplaceExp.isEligible(IdentifyMarketplaceExp.getStatus())
            && (MarketCommentFlag.flag.value as Boolean) && aweme != null && aweme.isMarketplace()) {
            return Comment().apply {
                cid = "market_place"
                // A null description becomes empty text, and the aweme's own textExtra is carried
                // over, so its ranges apply to that description.
                text = aweme.desc ?: ""
                awemeId = aweme.aid
                user = aweme.author
                textExtra = aweme.textExtra
                labelText = AppEnvironmentHolder.application.getString(R.string.ch7)
                labelType = 1
            }
        } else {
            return null
        }
    }

    override fun getBottomSafeHeight(): Int {
        // Returns the bottom inset only when bottomBarStyle is 0; any other style gives 0.
        val dataLabel = if (FeedLayoutState.bottomBarStyle == 0) DisplayUtils.getBottomInset()
        else 0
        return dataLabel
    }

    override fun inflateSecondView(context: Context, parent: ViewGroup): View {
        return ToolConfigHolder.inflate(context as? Activity, R.layout.a47, parent, false)
    }

    /**
     * tabType is 1-based, as in shouldShowTabBadge. Only PROFILE dismisses anything.
     */
    override fun dismissTabBadge(tabType: Int) {
        // Follows the same index rule as shouldShowTabBadge, so tabType must be from 1 to the
        // number of constants or the lookup throws. PROFILE cancels request id 1, which
        // shouldShowTabBadge queues; other types do nothing.
        when (BadgeType.values()[tabType - 1]) {
            BadgeType.PROFILE -> PriorityCallbackQueue.cancel(1)
            else -> {
            }
        }
    }

    override fun isOptionOneOrThree(): Boolean {
        // getValue() is read twice. Values 1 and 3 give true here, 2 and 4 give true in
        // isOptionTwoOrFour, and any other value, for example 0, makes both false.
        return OptionFlag.getValue() == 1 || OptionFlag.getValue() == 3
    }

    override fun isOptionTwoOrFour(): Boolean {
        return OptionFlag.getValue() == 2 || OptionFlag.getValue() == 4
    }

    override fun queryMarketplaceInt(listener: Function1<Int?, Unit>, manager: LifecycleOwner?) {
        // The three marketplace queries share requestStatus. They differ only in the listener's
        // shape and the mode number given to MarketplaceCallback: 0 here, 2 for Boolean and 1 for
        // Int with String. The manager, possibly null, is passed along unchanged.
        IdentifyMarketplaceExp.INSTANCE.requestStatus(MarketplaceCallback(listener, 0), manager)
    }

    override fun queryMarketplaceBoolean(listener: Function1<Boolean?, Unit>, manager: LifecycleOwner?) {
        IdentifyMarketplaceExp.INSTANCE.requestStatus(MarketplaceCallback(listener, 2), manager)
    }

    override fun queryMarketplaceIntString(listener: Function2<Int?, String?, Unit>, manager: LifecycleOwner?) {
        IdentifyMarketplaceExp.INSTANCE.requestStatus(MarketplaceCallback(listener, 1), manager)
    }

    override fun isMarketplaceEnabled(): Boolean {
        return IdentifyMarketplaceExp.isEnabled()
    }

    override fun isDeepLinkActivity(activity: Activity?): Boolean {
        // A null activity or a closed DeepLinkGate gives false.
        if (activity == null) {
            return false
        }
        if (!DeepLinkGate.isEnabled()) {
            return false
        }
        // Class names are compared for exact equality, so a subclass of either deep-link activity
        // does not match.
        return activity.javaClass.name == DeepLinkActivityV2::class.java.name
            || activity.javaClass.name == AppLinkHandlerV2::class.java.name
    }

    @Throws(InterruptedException::class)
    override fun readAssetString(assetName: String): String? {
        // Declares InterruptedException like openTemplateStream, so the read can be interrupted
        // while it waits on the store.
        return StringStore.instance.readString(assetName)
    }

    override fun isSharePanelVisible(): Boolean {
        return SharePanelWindow.visible
    }

    override fun isSheetClosed(): Boolean {
        return ClearModeTracker.state == ClearModeState.CLOSE
    }

    override fun isHomeFeatureEnabled(): Boolean {
        return HomeFeatureSwitch.isEnabled()
    }

    override fun isHomeTabEnabled(): Boolean {
        return BottomTabManager.isCurrentTab("HOME")
    }

    override fun isHomeLoaded(): Boolean {
        // Looks only at the last resumed activity. If that is not MainActivity, or it has no tab
        // controller, the result is false.
        val lastResumedActivity = ActivityStack.getLastResumedActivity()
        val activity = lastResumedActivity as? MainActivity
        if (activity != null) {
            val controller = activity.getMainTabController()
            if (controller != null) {
                return controller.isShowingHome()
            }
        }
        return false
    }

    override fun isOnHomeTab(): Boolean {
        // Needs both conditions: CurrentTabProvider's tab is a HomeTab and BottomTabManager
        // reports HOME. isHomeTabEnabled checks only the second.
        if (CurrentTabProvider.getCurrentTab() is HomeTab) {
            return BottomTabManager.isCurrentTab("HOME")
        }
        return false
    }

    override fun prefetchHomeData() {
        // Calls are not counted here: a single releaseHomeData pauses the task no matter how many
        // prefetch calls came before.
        FeedPreloadTask.resume()
    }

    override fun releaseHomeData() {
        FeedPreloadTask.pause()
    }

    override fun openOfflineDetail(enterFrom: String) {
        // Does nothing when offline mode is off. With no saved offline ids, an alert is shown on
        // the current activity instead; either path returns silently when no activity is current.
        if (OfflineModeGate.isOfflineEnabled()) {
            val size = OfflineModeServiceImpl.getInstance().getOfflineAwemeIds().size
            if (size <= 0) {
                val activity = ActivityTracker.instance.getCurrentActivity()
                val activity0 = activity ?: return
                val builder = AlertDialogBuilder(activity0)
                builder.setText(activity0.getString(R.string.dgi))
                builder.show()
                return
            }
            val currentActivity = ActivityTracker.instance.getCurrentActivity()
            val activity1 = currentActivity ?: return
            // The scene is recorded before the activity starts, and the JSON extra repeats
            // enterFrom for both keys. For example, "x" gives
            // {"enter_from":"x","enter_method":"x"}; the position is the string "0".
            OfflineModeGate.currentScene = enterFrom
            val intent = Intent(activity1, DetailActivity::class.java)
            intent.putExtra("type", "offline_mode")
            val tmpObj = JSONObject()
            tmpObj.put("enter_from", enterFrom)
            tmpObj.put("enter_method", enterFrom)
            intent.putExtra("extra", tmpObj.toString())
            intent.putExtra("position", "0")
            activity1.startActivity(intent)
        }
    }

    override fun fetchOfflineFeed(count: Int): List<Aweme>? {
        val start = System.currentTimeMillis()
        // The fetch request is reported before sending, tagged offline_mode with type 13.
        FeedFetchTracker.reportFetchRequest(13, 6, true,
            false, 0, "offline_mode")
        // Both branches send the same recommend-feed arguments with count forwarded. The
        // PowerSettings branch also passes a request built by RecRequestFactory.
        val feedTask = if (PowerSettings.isActive()) {
            val recRequest = RecRequestFactory.create()
            FeedApiProvider.getFeedApi().fetchRecommendFeedWithRec(SpeedMonitorHolder.getBitrateKbps(), 0, 0L, 0L, count, null,
                null, AudioVolumeHelper.getVolumeRatio(), 13, "", "", null, null, null,
                ProtectionServiceImpl.getInstance().getProtectionParam(), 0,
                1, null, null, null, null, null, null, null,
                null, null, 0, null, CompliancePersonalization.complianceStore.storage.getString("cmpl_enc", null), DeviceSimHelper.getSimState(), 0,
                null, FeedCookieStore.getFeedRequestIfEnabled(), FeedCookieStore.getFeedCookieIfValid(), null, null,
                recRequest, if (MeasurementState.isActive()) 1 else 0, "0")
        } else {
            FeedApiProvider.getFeedApi().fetchRecommendFeed(SpeedMonitorHolder.getBitrateKbps(), 0, 0L, 0L, count, null,
                null, AudioVolumeHelper.getVolumeRatio(), 13, "", "", null, null, null,
                ProtectionServiceImpl.getInstance().getProtectionParam(), 0,
                1, null, null, null, null, null, null, null,
                null, null, 0, null, CompliancePersonalization.complianceStore.storage.getString("cmpl_enc", null), DeviceSimHelper.getSimState(), 0,
                null, FeedCookieStore.getFeedRequestIfEnabled(), FeedCookieStore.getFeedCookieIfValid(), null, null,
                    if (MeasurementState.isActive()) 1 else 0, "0")
        }

        // Holds the calling thread until the response or failure arrives.
        feedTask.waitForCompletion() // blocking until response
        // The reported time covers the request and the wait, and it is sent before success or
        // failure is checked.
        FeedPerfTracker.report("feed_v1", System.currentTimeMillis() - start)
        if (feedTask.isFaulted()) { // failed
            // A faulted task rethrows its stored error to the caller, so the success report is
            // skipped and only the feed_v1 timing has been sent.
            throw feedTask.getError()
        } else {
            val result = feedTask.getResult()
            if (result != null) {
                val items = result.getItems()
                // Items that are null count as 0 with no video ids, and a null request id is sent
                // as an empty string.
                val itemSize = items?.size ?: 0
                val requestId = result.getRequestId() ?: ""
                val videoIds: List<String> = result.getItems()?.map { it.aid } ?: emptyList()
                val end = System.currentTimeMillis() - start
                FeedFetchTracker.reportApplySuccess(13, itemSize, requestId, videoIds, true,
                    false, 0, end, "offline-mode")
                // Returns getAwemeList() rather than the items list used for the report; a null
                // result above returns null instead.
                return result.getAwemeList()
            }

            return null
        }
    }

    companion object {
        /**
         * Returns the registered service, or a lazily created shared instance.
         */
        @JvmStatic
        fun getHomePageService(flag: Boolean): IHomePageService {
            // A service registered with ProviderFallbackServiceLocator takes priority over the shared instance.
            val service = ProviderFallbackServiceLocator.getService(IHomePageService::class.java, false)
            if (service != null) {
                return service as IHomePageService
            }
            // The outer check skips the lock once an instance exists. The inner check, under the
            // IHomePageService class lock, stops two threads from each creating one.
            if (ProviderFallbackServiceLocator.homePageService == null) {
                synchronized(IHomePageService::class.java) {
                    if (ProviderFallbackServiceLocator.homePageService == null) {
                        ProviderFallbackServiceLocator.homePageService = HomePageServiceImpl()
                    }
                }
            }
            // The cast requires the stored homePageService to be this class; anything else stored
            // there makes it throw ClassCastException.
            return ProviderFallbackServiceLocator.homePageService as HomePageServiceImpl
        }
    }


}
