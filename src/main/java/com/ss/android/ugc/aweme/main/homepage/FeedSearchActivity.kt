/*
 * Hosts a search page rendered in a SearchContainerView. onCreate builds the page URL from intent
 * extras, attaches the shared LynxPageProxy to that view and loads it. Back, pause and resume each
 * send a named event to the page: events go straight to lynxHost once the proxy is marked
 * released, and until then they are queued in pendingEvents, where a new event replaces a queued
 * one of the same name. A non-empty tag_id extra adds hashtag parameters, a forbid_search handler
 * and a secondary page, which onDestroy tears down again. Publish results arrive through the tool
 * listener callbacks and only trigger a toast when they match pendingRequestId.
 */
package com.ss.android.ugc.aweme.main.homepage

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.google.android.play.core.splitcompat.SplitCompat
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.zhiliaoapp.musically.tg.R
import app.feed.TypeSwitchedJsEventHandler
import feed.ActivityHelper
import feed.ActivityInitializer
import app.feed.AppEnvironmentHolder
import app.feed.EventBus
import app.feed.AwemeResponse
import app.feed.BaseEventActivity
import app.feed.DebugModeChecker
import app.feed.EventFactory
import app.feed.NamedStartupFeatureFlags
import app.feed.FeedSearchEnterCallback
import feed.FeedSearchPageDelegate
import app.feed.HashtagSearchSwitch
import feed.ISlicedEvents
import app.feed.InAppUpdateManager
import app.feed.KeyValuePair
import app.feed.LazyFactory
import app.feed.LocaleManager
import app.feed.LynxPageProxy
import app.feed.LynxUrlResolver
import app.feed.CancelDiscoverRequestConfig
import app.feed.PageVisibilityTracker
import app.feed.MutableListUtils
import app.feed.ResourceCacheHolder
import app.feed.FragmentRiggerKt
import feed.SearchContainerView
import app.feed.SearchExperimentGate
import feed.SearchResultStatsHolder
import app.feed.SearchUrlBuilder
import feed.SharedInitializers
import app.feed.StringTable
import app.feed.ToastPresenter
import app.feed.ToolApiHolder
import app.feed.FeedSearchUriListener
import app.feed.LynxViewRef
import app.feed.UrlKey
import app.feed.UrlParamUtils
import app.feed.ValueObserver
import feed.toolActivityCallback

/**
 * 搜索 Activity。
 * 负责搜索展示和事件处理。
 */
class FeedSearchActivity : BaseEventActivity(), toolActivityCallback, ISlicedEvents {

    companion object {
        /**
         * Read together with SearchExperimentGate in onCreate and onBackPressed, and both checks
         * need it to be true.
         */
        private val sparkSearchEnabled: Boolean = false

        @JvmStatic
        fun appendParam(uriBuilder: Uri.Builder, key: String, isAlreadyProcessed: String?) {
            isAlreadyProcessed?.let {
                uriBuilder.appendQueryParameter(key, it)
            }
        }
    }

    /**
     * Assigned from R.id.bto in onCreate, and then read by onResult and onDestroy, so neither may
     * run before onCreate.
     */
    lateinit var searchView: SearchContainerView

    private val toastPresenterLazy = LazyFactory.create(ActivityInitializer(this, 424))

    private val publishObservableLazy = LazyFactory.create(ActivityInitializer(this, 423))

    /** 搜索页 */
    private val lynxPageLazy = LazyFactory.create(SharedInitializers.get(662))

    /** 二级搜索页（标签搜索场景） */
    private val secondaryLynxPageLazy = LazyFactory.create(SharedInitializers.get(661))

    @JvmField
    var searchInput: EditText? = null

    /** The search page's view once it is ready; FeedSearchUriListener sets it. */
    @JvmField
    var lynxView: LynxViewRef? = null

    /**
     * When hasTagId is set, onDestroy releases the secondary page only while this is non-null.
     */
    var sessionKey: String? = null
    var secondaryView: SearchContainerView? = null
    private var searchUri: Uri? = null
    private var searchUrl: String = ""
    private var createTimeMillis: Long = 0L
    /**
     * True when the intent has a non-empty tag_id; it gates the hashtag URL parameters, the
     * forbid_search registration and the secondary teardown.
     */
    private var hasTagId: Boolean = false
    private var enterCallback: FeedSearchEnterCallback? = null

    /** Flags of the search session; FeedSearchEnterCallback sets searchEntered once the search is entered. */
    class SearchState {
        @JvmField var searchEntered = false
    }

    val searchState = SearchState()

    /** Set with searchState.searchEntered by FeedSearchEnterCallback; nothing sets it back. */
    @JvmField var searchReady = false

    /** Holds the spark search page's controller; FeedSearchSparkCall starts nothing while it is null. */
    class SearchHolder {
        @JvmField var controller: app.feed.SparkSearchController? = null
    }

    @JvmField val searchHolder = SearchHolder()

    /** Handed to each search FeedSearchSparkCall starts in the spark container; null until set. */
    @JvmField var fallbackCallback: app.feed.SearchFallbackCallback? = null
    /**
     * Ensures discover_ready is sent on the first onResume of this instance only.
     */
    private var firstResume: Boolean = true
    private val activityHelper = ActivityHelper(this)
    private var auto: Boolean = false

    /** forbid_search 事件处理 */
    private val forbidSearchHandler = TypeSwitchedJsEventHandler(this, 17)
    /** Creation id of the publish started from this page; the publish_from_search_hashtag observer sets it. */
    @JvmField var pendingRequestId: String? = null
    /**
     * When true, back goes straight to the default handling and the page gets no back event.
     */
    var closeOnBack: Boolean = false

    /** Set in onCreate before super.onCreate runs. */
    var configuredBeforeCreate: Boolean = false
    /** Set when a "finish_activity" JS event should close this page; read by the event handler. */
    var shouldFinish: Boolean = false
    /**
     * Registered under "finish_activity" in onCreate and unregistered in onDestroy.
     */
    private val finishActivityHandler = TypeSwitchedJsEventHandler(this, 16)

    private fun toastPresenter(): ToastPresenter = toastPresenterLazy.value as ToastPresenter

    @Suppress("UNCHECKED_CAST")
    private fun publishObservable(): ValueObserver<String> =
        publishObservableLazy.value as ValueObserver<String>

    fun lynxPage(): LynxPageProxy = lynxPageLazy.value as LynxPageProxy

    fun secondaryLynxPage(): LynxPageProxy = secondaryLynxPageLazy.value as LynxPageProxy

    /**
     * Ignores results for any other creation id, and clears the id so a later result for the same
     * id is dropped. For example, with pendingRequestId "a", logReport("a") clears it and, if the
     * page is visible, shows R.string.ehm; a later logError("a") then returns at the first check.
     */
    private fun handleResult(str: String, isUrlForDeepLink: Boolean) {
        if (str != pendingRequestId) return
        pendingRequestId = null
        if (!isVisible) return
        showResultToast(if (isUrlForDeepLink) R.string.ehm else R.string.cj1)
    }

    override fun logFinish() {}

    override fun logStart() {}

    override fun logCode(code: Int) {}

    /**
     * A tool update closes this page.
     */
    override fun onUpdate() {
        finish()
    }

    override fun logMessage(message: String) {}

    /**
     * A report counts as success for handleResult, and logError below counts as failure.
     */
    override fun logReport(str: String, qi: AwemeResponse?) {
        handleResult(str, true)
    }

    override fun logError(str: String, result: Exception?) {
        handleResult(str, false)
    }

    override fun logEnd() {}

    override fun logEvent(event: String) {}

    /**
     * If a popup is already up, it is made non-restorable and its toast dismissed before the new
     * text is set and shown.
     */
    fun showResultToast(errorMsgRes: Int) {
        val appCtx = AppEnvironmentHolder.application
        val text = appCtx.resources.getString(errorMsgRes)
        toastPresenter().popup?.let {
            it.bundle.base.restorable = false
            it.toast?.dismiss()
        }
        toastPresenter().apply {
            setText(text)
            show()
        }
    }

    override fun onResult(message: KeyValuePair) {
        super.onResult(message)
        // For search_edit_input, a value that is not a String sets null text, and nothing happens
        // while searchInput is null; search_btn_click forwards a general_search event to the
        // search view.
        when (message.key) {
            "search_edit_input" -> {
                searchInput?.setText(message.value as? String)
            }
            "search_btn_click" -> {
                searchView.onEvent(EventFactory.newRecord("general_search", LinkedHashMap()))
            }
        }
    }

    /**
     * A deep link activity gets the unwrapped context with no locale wrapping or SplitCompat; if
     * that check throws, the localized path below is taken.
     */
    override fun attachBaseContext(baseContext: Context?) {
        try {
            val isDeepLink = HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)
            if (isDeepLink) {
                super.attachBaseContext(baseContext)
                return
            }
        } catch (ignored: Throwable) {}

        val localizedContext = LocaleManager.wrapContext(baseContext)
        // The split_compat_leak flag picks installActivity, with its errors swallowed, over the
        // plain install.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(localizedContext)
            } catch (ignored: Throwable) {}
        } else {
            SplitCompat.install(localizedContext)
        }
        super.attachBaseContext(localizedContext)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 19 is also passed to InAppUpdateManager, and super still receives every
        // result.
        if (requestCode == 19) {
            InAppUpdateManager.onDialogResult(resultCode)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Except for the two early returns, the default back handling is never called; the page gets
     * bulletOnBackPressAction and decides itself.
     */
    override fun onBackPressed() {
        if (closeOnBack) {
            super.onBackPressed()
            return
        }
        if (SearchExperimentGate.isEnabled() && sparkSearchEnabled && !auto) {
            super.onBackPressed()
            return
        }
        val page = lynxPage()
        val event = EventFactory.newRecord("bulletOnBackPressAction", null)
        // 页面就绪时直接分发，否则替换队列中的同名事件
        if (page.released) {
            page.lynxHost?.getLabel()
            page.lynxHost?.onEvent(event)
            return
        }
        // Only the first queued event with the same name is removed before appending, so repeated
        // presses before the page is ready leave one back event, at the end of the queue.
        val itr = page.pendingEvents.iterator()
        while (itr.hasNext()) {
            if (TextUtils.equals(event.name, itr.next().name)) {
                itr.remove()
                break
            }
        }
        page.pendingEvents.add(event)
    }

    /**
     * SplitCompat is installed again before super, and the locale is applied after super has
     * updated the configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(this)
            } catch (ignored: Throwable) {}
        } else {
            SplitCompat.install(this)
        }
        super.onConfigurationChanged(newConfig)
        LocaleManager.updateLocale(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Clears saved fragments before super.onCreate, so none are restored from that state.
        if (DebugModeChecker.isEnabled()) {
            FragmentRiggerKt.clearSavedFragments(savedInstanceState)
        }
        getIntent().getBooleanExtra("close_enter_anim", false)
        configuredBeforeCreate = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a4v)
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and up this excludes the window's views and their descendants from
            // autofill.
            window?.decorView?.setImportantForAutofill(8)
        }
        createTimeMillis = System.currentTimeMillis()

        hasTagId = !TextUtils.isEmpty(getIntent()?.getStringExtra("tag_id"))

        val destination = getIntent()?.getStringExtra("destination")
        val enterFrom = getIntent()?.getStringExtra("click_start_time")
        val startTime = SearchUrlBuilder.buildUrl(LynxUrlResolver.resolveUrl(UrlKey.SEARCH_HOME), destination)
        var reqTime = CancelDiscoverRequestConfig.getValue().toString()
        // With no click_start_time extra, only cancel_discover_req is added; with "123", both
        // cancel_discover_req and click_start_time=123 are added.
        val url = if (TextUtils.isEmpty(enterFrom)) {
            UrlParamUtils.appendQueryParam(startTime, "cancel_discover_req", reqTime)
        } else {
            UrlParamUtils.appendQueryParams(
                startTime,
                MutableListUtils.toMap(
                    "cancel_discover_req" to reqTime,
                    "click_start_time" to (enterFrom ?: "0")
                )
            )
        }
        val builtUri = Uri.parse(url).buildUpon()
        appendParam(builtUri, "enter_from", getIntent()?.getStringExtra("enter_from"))
        appendParam(builtUri, "enter_method", getIntent()?.getStringExtra("enter_method"))
        appendParam(builtUri, "search_hint", getIntent()?.getStringExtra("search_hint"))
        appendParam(builtUri, "is_from_outside", getIntent()?.getStringExtra("is_from_outside"))
        appendParam(builtUri, "is_from_video", getIntent()?.getStringExtra("is_from_video"))
        appendParam(builtUri, "impr_id", getIntent()?.getStringExtra("impr_id"))
        appendParam(builtUri, "tab_name", getIntent()?.getStringExtra("tab_name"))
        appendParam(builtUri, "group_id", getIntent()?.getStringExtra("group_id"))
        appendParam(builtUri, "destination", destination)
        appendParam(builtUri, "search_type", getIntent()?.getStringExtra("search_type"))
        // The hashtag keyword and id are added only for a tagged search.
        if (hasTagId) {
            appendParam(builtUri, "firstKeyword", getIntent()?.getStringExtra("firstKeyword"))
            appendParam(builtUri, "hashtagId", getIntent()?.getStringExtra("tag_id"))
        }
        // Because toString is called first, neither value here is null, so these two keys are
        // always appended.
        appendParam(builtUri, "use_rs_top1_query", getIntent()?.getBooleanExtra("use_rs_top1_query", false).toString())
        appendParam(builtUri, "search_enter_way", getIntent()?.getStringExtra("search_enter_way").toString())
        appendParam(builtUri, "hashtag_open_search", HashtagSearchSwitch.isEnabled().toString())
        val uri = builtUri.build()
        searchUri = uri
        searchUrl = uri.toString()
        val noSearchBar = sparkSearchEnabled && SearchExperimentGate.isEnabled()
        val page = lynxPage()
        page.delegate = FeedSearchPageDelegate(this)
        searchView = findViewById(R.id.bto)
        // The page URL carries the creation time, which is taken before the URL is built.
        val pageUrl = UrlParamUtils.appendPageCreateTime(searchUrl, createTimeMillis)
        // This branch marks the proxy released before loading, so later lifecycle events are sent
        // directly instead of being queued.
        if (noSearchBar) {
            val firstKeyword = getIntent()?.getStringExtra("firstKeyword") ?: ""
            val destinationParam = getIntent()?.getStringExtra("destination") ?: ""
            val enterMethod = getIntent()?.getStringExtra("enter_method") ?: ""
            val enterFromParam = getIntent()?.getStringExtra("enter_from") ?: ""
            lynxPage().setLynxHost(searchView)
            lynxPage().released = true
            val container = searchView
            val onLoaded = SearchResultStatsHolder(this, firstKeyword, destinationParam, enterMethod, enterFromParam)
            container.load(SearchContainerView.parseSchema(pageUrl), null, null, null, false)
            onLoaded.invoke()
            container.setInitData(container.initDataFor(pageUrl))
        } else {
            lynxPage().setLynxHost(searchView)
            // In the other branch the proxy is passed into load and stays unreleased, so events
            // queue until it is flushed.
            searchView.load(pageUrl, null, null, page, false)
        }
        val processedUri = getIntent()?.getStringExtra("search_hint")
        searchView.addDisappearListener(FeedSearchUriListener(this, processedUri))
        // A reused view gets the new delegate, and any events queued before reuse are flushed once
        // before the proxy is marked released.
        if (searchView.reused) {
            val reusedPage = lynxPage()
            reusedPage.delegate = page.delegate
            if (!reusedPage.released) {
                reusedPage.flushPendingEvents()
            }
            reusedPage.released = true
        }
        EventBus.register("finish_activity", finishActivityHandler)
        if (hasTagId) {
            // forbid_search is registered only for a tagged search, and onDestroy unregisters it
            // under the same condition.
            EventBus.register("forbid_search", forbidSearchHandler)
        }
        // The observer is bound to this lifecycle and is also removed explicitly in onDestroy, as is
        // the publish listener.
        ResourceCacheHolder.cache.channel<String>("publish_from_search_hashtag").observe(this, publishObservable())
        // The listener registered here receives logReport, logError and onUpdate, and onDestroy
        // removes it.
        ToolApiHolder.getApi(true)?.addListener(this)
        LocaleManager.updateLocale(this)
    }

    /**
     * Pages are released and handlers unregistered before super.onDestroy, and the views are
     * destroyed after it.
     */
    override fun onDestroy() {
        lynxPage().release()
        if (hasTagId) {
            if (sessionKey != null) {
                secondaryLynxPage().release()
            }
            EventBus.unregister("forbid_search", forbidSearchHandler)
        }
        EventBus.unregister("finish_activity", finishActivityHandler)
        super.onDestroy()

        var searchView: SearchContainerView = this.searchView
        searchView.destroy()
        if (hasTagId) {
            val secondaryView = this.secondaryView
            secondaryView?.destroy()
        }
        val toolApi = ToolApiHolder.getApi(true)
        if (toolApi != null) {
            toolApi.removeListener(this)
        }
        // Removes the same observer instance that onCreate attached.
        ResourceCacheHolder.cache.channel<String>("publish_from_search_hashtag").removeObserver(publishObservable())
    }

    /**
     * viewDisappeared follows the same send-or-queue rule as the other lifecycle events.
     */
    override fun onPause() {
        super.onPause()
        val page = lynxPage()
        val event = EventFactory.newRecord("viewDisappeared", LinkedHashMap())
        if (page.released) {
            page.lynxHost?.getLabel()
            page.lynxHost?.onEvent(event)
        } else {
            val itr = page.pendingEvents.iterator()
            while (itr.hasNext()) {
                if (TextUtils.equals(event.name, itr.next().name)) {
                    itr.remove()
                    break
                }
            }
            page.pendingEvents.add(event)
        }
    }

    override fun onResume() {
        // Set before super.onResume, so handleResult can toast as soon as the page resumes.
        isVisible = true
        super.onResume()
        PageVisibilityTracker.update(PageVisibilityTracker.defaultPage)
        if (firstResume) {
            firstResume = false
            val page = lynxPage()
            val map = LinkedHashMap<String, Any>()
            // Current time in milliseconds, taken at the first resume.
            map["click_start_time"] = System.currentTimeMillis()
            val event = EventFactory.newRecord("discover_ready", map)
            if (page.released) {
                page.lynxHost?.getLabel()
                page.lynxHost?.onEvent(event)
            } else {
                val itr = page.pendingEvents.iterator()
                while (itr.hasNext()) {
                    if (TextUtils.equals(event.name, itr.next().name)) {
                        itr.remove()
                        break
                    }
                }
                page.pendingEvents.add(event)
            }
        }
        // viewAppeared is sent on every resume, after discover_ready on the first one.
        val page = lynxPage()
        val event = EventFactory.newRecord("viewAppeared", LinkedHashMap())
        if (page.released) {
            page.lynxHost?.getLabel()
            page.lynxHost?.onEvent(event)
        } else {
            val itr = page.pendingEvents.iterator()
            while (itr.hasNext()) {
                if (TextUtils.equals(event.name, itr.next().name)) {
                    itr.remove()
                    break
                }
            }
            page.pendingEvents.add(event)
        }
    }

    override fun onStop() {
        super.onStop()
        // While EnterTransitionCrashOptimizer.sContext is set, a pre-draw pass is forced on stop,
        // and any error it throws is swallowed.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignored: Throwable) {}
        }
    }
}
