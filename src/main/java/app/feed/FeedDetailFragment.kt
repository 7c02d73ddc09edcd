/*
 * Shows a full-screen, swipeable detail feed that opens at a given position in a list chosen by
 * the "type" argument (pageType) and by the "enter_from" found in the "extra" JSON. onViewCreated
 * reads the arguments and the extra JSON and stores tracking params with putStringAbility. It
 * places one fetcher for pageType in routeResolver.routeRegistry, binds refreshCallback to the
 * resolved route and starts the first refresh. Results come back through onRefreshResult and
 * onLoadMoreResult, which fill either the custom bottom bar or the QuickCommentView, while
 * onPositionChanged and onAwemeChanged update the per-item controls. onEvent collects like and
 * collect changes in FeedChangeCache, and onDestroyView flushes them. Offline-mode state in
 * OfflineModeState is set up in onViewCreated and torn down in onDestroy.
 */
package app.feed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import app.tasks.AwemeTaskRunnable
import Y.ARunnableS0S0201000_1
import com.ss.android.ugc.aweme.ab.IdentifyMarketplaceExp
import com.ss.android.ugc.aweme.ad.profile.CommerceProfileService
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl
import com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl
import com.zhiliaoapp.musically.tg.R
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * Overrides AbsFeedFragment's hooks. Nearly every branch below is keyed on pageType or on
 * getEnterFrom(), so both must be set (as onViewCreated does first) before the UI or the tracking
 * code is used.
 */
class FeedDetailFragment : AbsFeedFragment() {
    /**
     * Set to the first result's music whenever the anchor bar is filled, by updateAnchorCard and
     * by the anchor_aggregate branch of onRefreshResult.
     */
    var musicInfo: Music? = null
    /**
     * Starting index from the "position" argument (0 when missing). It is handed to the fetchers
     * and returned by getInitialPosition. onAwemeChanged compares it with currentPosition to
     * detect that the user has moved.
     */
    var position = 0
    /**
     * The QuickCommentView at the bottom. It stays null in offline mode and on nearby_transfer
     * pages, so every playerHolder?. call there does nothing.
     */
    var playerHolder: QuickCommentView? = null
    /**
     * Found by initContainer and kept INVISIBLE until onRefreshResult shows it for a normal first
     * item. After that, onAwemeChanged and setControlsVisibility toggle it.
     */
    var progressContainer: FrameLayout? = null
    var contentRoot: View? = null
    /**
     * Makes onRefreshResult open the comment panel for a "cid" at most once per fragment instance.
     */
    var hasOpenedComment = false
    /**
     * Root of the inflated custom entry bar. It stays null unless isCustomEntry() was true when
     * setupShootEntry ran, and every later `bottomBar!!` depends on that.
     */
    var bottomBar: View? = null
    var avatarView: RemoteImageView? = null
    var titleView: TuxTextView? = null
    var clickArea: FrameLayout? = null
    var subtitleView: TuxTextView? = null
    /**
     * Created only in offline mode, together with offlineFooter. setControlsVisibility shows and
     * hides both containers with the other controls.
     */
    var offlineHeader: OfflineModeHeader? = null
    var offlineFooter: OfflineModeFooter? = null
    /**
     * Looked up in setupShootEntry only when CameraEntranceFlag is on and the page is not a custom
     * entry. Otherwise it stays null and every shootButton?. call does nothing.
     */
    var shootButton: View? = null
    /**
     * False until the first onRefreshResult. onAwemeChanged shows the progress container for an
     * item only once this is true.
     */
    var detailVisible = false
    /**
     * Set to true by the first reportVideoPlay call.
     */
    var playReported = false
    /**
     * Turns true the first time onAwemeChanged sees currentPosition differ from the starting
     * position, and is not reset afterwards. fillTrackingParams reports it as "is_slide".
     */
    var isSlideUp = false
    /**
     * Close icon (R.id.c7n). It is found both on nearby_transfer pages and by setupShootEntry for
     * the close-button layouts.
     */
    var closeButton: ImageView? = null
    /**
     * Exists only when search style two is on and neither pageType nor getEnterFrom() is in
     * SearchEntryHolder.excludedPages, and never on nearby_transfer pages. onPositionChanged and
     * onRefreshResult bind the current item to it.
     */
    var rightCornerView: SearchEntryHolder? = null
    /**
     * Profile card delegate. It is created only for favorite and profile page types, and is fed
     * the item list by onRefreshResult and onLoadMoreResult.
     */
    var feedListener: FeedAwemeListView? = null
    /**
     * The view that initContainer received. The marketplace_enable_changed event uses it to run
     * setupShootEntry again after the view has been built.
     */
    var savedRootView: View? = null
    /**
     * Assigned near the end of onViewCreated. refresh, loadMore, loadMoreIfNeeded, resetFlags,
     * removeAweme and dataAdapter throw UninitializedPropertyAccessException if they are called
     * before that.
     */
    lateinit var refreshCallback: FeedRefreshCallback<Any, Any>
    /**
     * Set by setupShootEntry when it shows the close icon. setControlsVisibility hides and shows
     * the close icon only while this is true.
     */
    var hasCloseButton = false
    /**
     * The "key" argument. It names the list for EventBusPoster.reorderPage, the update_position
     * event and FeedSyncHelper.syncAweme.
     */
    var pageKey = ""
    /**
     * The "type" argument. It selects the route, the layout variant and most of the tracking
     * branches.
     */
    var pageType = ""
    /**
     * Raw "extra" JSON string. It is parsed again wherever a value is needed, and a parse failure
     * gives an empty or null object instead of an exception.
     */
    var extraJson = ""
    /**
     * The "enter_from" from the extra JSON. getEnterFrom returns it only for profile page types,
     * or for music, challenge and effect pages when it is not empty.
     */
    private var enterFrom = ""
    var fromTag = ""
    /**
     * Holds the fetcher registered for this page. resolveRoute() gives the model that backs
     * paging, request ids and sequence offsets.
     */
    val routeResolver: RouteResolver = RouteResolver()
    /**
     * Read only in onRefreshResult, where it decides whether "detail_fragment_created" is posted.
     */
    var autoRefresh = true
    /**
     * Search keyword worked out in onViewCreated. It is also sent as "search_keyword" with every
     * tracked event through fillTrackingParams.
     */
    var searchKeyword = ""
    /**
     * The "effect_id" from the extra JSON, or "" when it is absent. The anchor_aggregate entry bar
     * looks for an anchor whose id equals it.
     */
    var effectId = ""
    /**
     * Load monitor. It is started in onViewCreated and then told about the first data
     * (onRefreshResult) or a failure (onRefreshError).
     */
    var shareSheet = DetailLoadMonitor(this)
    /**
     * Starts from the marketplace experiment and is updated by the marketplace_enable_changed
     * event. isCustomEntry() returns it for marketplace pages.
     */
    var marketplaceEnabled = IdentifyMarketplaceExp.isEnabled()
    /**
     * -1 means no position is waiting. onPositionChanged sets it, and onPageScrolled and
     * showEmptyState clear it.
     */
    var pendingPosition = -1
    /**
     * Lazy holder. Reading `.value` in ensureAwemeLoaded runs LazyInitializer(this, 431) once, and
     * later reads reuse the result.
     */
    val lazyState = lazy(LazyInitializer(this, 431))

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return super.onCreateView(layoutInflater, viewGroup, bundle)
    }

    /**
     * Undoes the offline-mode setup done in onViewCreated and ends the nearby_transfer page
     * lifecycle that was entered there.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Runs only when the page was entered from offline mode and the global offline state is
        // still active. It clears the shared flags, stops the download manager and the offline
        // session, and resets currentIndex to -1 and endReached to false so the next session can
        // show its end-of-list toast again.
        if (isOfflineMode() && OfflineModeState.isActive()) {
            OfflineModeState.entered = false
            OfflineModeState.foreground = false
            OfflineModeState.session = null
            OfflineDownloadManager.instance.reset()
            OfflineModeServiceImpl.getInstance().stopOfflineSession()
            OfflineModeState.currentIndex = -1
            OfflineModeState.endReached = false
        }
        // Pairs with NearbyTransferPageLifecycle.onEnter() in onViewCreated.
        if (TextUtils.equals(pageType, "nearby_transfer")) {
            NearbyTransferPageLifecycle.instance.onExit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Flushes the like and unlike changes collected by "aweme_digg_update" to EventBusPoster
        // under pageKey, as aid lists. The shared caches are then cleared so the same changes are
        // not sent again.
        if (TextUtils.equals(pageType, "profile_likes")) {
            // For example, liked items A and B and unliked item C are sent as aid lists ["A", "B"]
            // and ["C"].
            val str = pageKey
            val awemes1 = FeedChangeCache.likedAwemes()
            val awemes2 = FeedChangeCache.unlikedAwemes()
            val list = ArrayList<String>()
            for (aweme in awemes1) {
                list.add(aweme.aid)
            }
            val list2 = ArrayList<String>()
            for (aweme in awemes2) {
                list2.add(aweme.aid)
            }
            EventBusPoster.reorderPage(str, list, list2)
            FeedChangeCache.likedAwemes().clear()
            FeedChangeCache.unlikedAwemes().clear()
        }
        // Collect changes are already kept as id lists, so they are passed through as they are.
        if (TextUtils.equals(pageType, "favorite_videos")
            || TextUtils.equals(pageType, "marketplace_favorite")
        ) {
            EventBusPoster.reorderPage(
                pageKey,
                FeedChangeCache.collectedIds(),
                FeedChangeCache.uncollectedIds()
            )
            FeedChangeCache.collectedIds().clear()
            FeedChangeCache.uncollectedIds().clear()
        }
        // Runs for every page type, after the type-specific flushes above have read the lists.
        FeedChangeCache.reset()
        // Releases the QuickCommentView's view model. playerHolder is null in offline and
        // nearby_transfer pages, so nothing is released there.
        playerHolder?.let {
            it.viewModel.release()
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks this page as current under getEnterFrom() before the shoot entry and the lazy
        // initializer are refreshed.
        EventBusPoster.setCurrentPage(getEnterFrom())
        refreshShootEntry()
        ensureAwemeLoaded()
    }

    /**
     * Posts "update_position" with the index that the list owner should return to.
     */
    override fun onStop() {
        super.onStop()
        var reportPosition = currentPosition
        val aweme = getCurrentAweme()
        // If the current item is an Rs item and not the first one, the index before it is
        // reported. For example, position 5 on an Rs item reports 4, while position 0 reports 0.
        if (aweme != null && aweme.isRs()) {
            val current = currentPosition
            if (current > 0) {
                reportPosition = current - 1
            }
        }
        val map = LinkedHashMap<String, Any>()
        map["page_key"] = pageKey
        map["position"] = reportPosition
        map["page_type"] = pageType
        DataEventCenter.getInstance().post(DataEvent("update_position", map))
    }

    /**
     * Builds the whole page. The order matters: first the tracking state, then the route for
     * pageType, then the views, then refreshCallback and the first refresh, and last the offline
     * and nearby_transfer side effects.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        // pageType, extraJson, enterFrom and fromTag are set before super.onViewCreated, so
        // getEnterFrom(), which reads the first and third, already returns its final value during
        // that call.
        pageType = arguments?.getString("type") ?: ""
        extraJson = arguments?.getString("extra") ?: ""
        // A missing or malformed extra becomes an empty JSONObject, so the optString calls below
        // give "".
        val extra = try {
            JSONObject(extraJson)
        } catch (e: Exception) {
            JSONObject()
        }
        enterFrom = extra.optString("enter_from", "")
        fromTag = extra.optString("from_tag")
        super.onViewCreated(view, bundle)
        extraJson = arguments?.getString("extra") ?: ""
        pageKey = arguments?.getString("key") ?: ""
        // Bundle.getInt returns 0 for a missing key.
        position = arguments?.getInt("position") ?: 0
        val id = arguments?.getString("id") ?: ""
        val ids = arguments?.getString("ids") ?: ""
        currentPosition = position
        // "use_memory" defaults to 1, so useMemory is true unless the argument is present and not
        // 1. With no arguments at all it is also true.
        val useMemory = arguments?.let {
            it.getInt("use_memory", 1) == 1
        } ?: true
        // Reads "keyword" and falls back to "search_keyword". When "is_spec_char_replaced" is 1
        // and a keyword exists, the keyword is passed through Uri.parse. Any JSON error gives "".
        searchKeyword = try {
            if (!TextUtils.isEmpty(extraJson)) {
                val jsonObject = JSONObject(extraJson)
                var optString = jsonObject.optString("keyword", "")
                if (optString.isEmpty()) {
                    optString = jsonObject.optString("search_keyword", "")
                }
                val optInt = jsonObject.optInt("is_spec_char_replaced", 0)
                if (optString.isNotEmpty() && optInt == 1) {
                    Uri.parse(optString).toString()
                } else {
                    optString
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
        putStringAbility("search_keyword", searchKeyword)
        putStringAbility("from_tag", fromTag)
        // putParamFromExtra stores a key only when getJsonString finds it in the extra JSON, so
        // missing keys leave the param unset.
        putParamFromExtra("search_id")
        putParamFromExtra("last_from_group_id")
        putParamFromExtra("search_type")
        putParamFromExtra("list_item_id")
        putParamFromExtra("search_result_id")
        putParamFromExtra("from_group_id")
        // Search pages also store the result's "rank". A missing or non-numeric rank makes getLong
        // throw, and then no "rank" param is stored.
        if (isSearchSceneType()) {
            putParamFromExtra("enter_play_method")
            putParamFromExtra("video_tag")
            val rank = try {
                JSONObject(extraJson).getLong("rank")
            } catch (e: Exception) {
                null
            }
            if (rank != null) {
                putStringAbility("rank", rank.toString())
            }
        } else if (TextUtils.equals(pageType, "challenge")) {
            val jsonString = getJsonString(extraJson, "ch_id")
            if (jsonString != null) {
                putStringAbility("tag_id", jsonString)
            }
        } else if (TextUtils.equals(pageType, "effect")) {
            val jsonString2 = getJsonString(extraJson, "effect_id")
            if (jsonString2 != null) {
                putStringAbility("prop_id", jsonString2)
            }
        }
        // Depends on the "search_id" param stored just above. For example, an extra with a
        // search_id stores "1", and one without stores "0".
        putStringAbility(
            "is_search_scene",
            if (getParam("search_id").isNotEmpty()) "1" else "0"
        )
        putStringAbility("last_feed_group_id", SearchSessionTracker.resolveFeedGroupId(id))
        putParamFromExtra("is_search_tag_scene")
        val enterMethod = arguments?.getString("enter_method")
        if (enterMethod != null) {
            putStringAbility("enter_method", enterMethod)
        }
        // routeKey is set to pageType before the matching registry slot is filled below. Every
        // resolveRoute() call in this class comes after this block.
        routeResolver.routeKey = pageType
        val routes = routeResolver.routeRegistry
        // Each page type gets its own route built from the extra JSON.
        when (pageType) {
            "offline_mode" -> {
                val json = try {
                    JSONObject(extraJson)
                } catch (e: Exception) {
                    null
                }
                // If the extra cannot be parsed, json is null and enter_from falls back to "".
                routes.offlineModePage = OfflineModeRoute(json?.optString("enter_from") ?: "")
            }
            "search_user_videos" -> {
                val json = try {
                    JSONObject(extraJson)
                } catch (e: Exception) {
                    null
                }
                routes.userVideoSearch = UserVideoSearchFetcher(
                    json?.optString("enter_from") ?: "",
                    pageType,
                    position,
                    json?.optString("keyword", "") ?: "",
                    pageKey,
                    useMemory,
                    json?.optString("user_id", "") ?: ""
                )
            }
            "effect", "music", "marketplace", "challenge" -> {
                val json = try {
                    JSONObject(extraJson)
                } catch (e: Exception) {
                    null
                }
                val routeEnterFrom = json?.optString("enter_from") ?: ""
                // "marketplace" falls to the else arm, so its AwemeListFetcher gets "" as
                // targetId.
                val targetId = when (pageType) {
                    "effect" -> json?.optString("effect_id")
                    "music" -> json?.optString("music_id")
                    "challenge" -> json?.optString("ch_id")
                    else -> null
                } ?: ""
                routes.awemeList = AwemeListFetcher(routeEnterFrom, targetId, pageType, position, pageKey, useMemory)
            }
            "rec_big_card" -> {
                val json = try {
                    JSONObject(extraJson)
                } catch (e: Exception) {
                    null
                }
                routes.bigCardFeed = BigCardFeedModel(
                    json?.optString("enter_from") ?: "",
                    json?.optString("sec_user_id", "") ?: ""
                )
            }
            "click_comment_chain", "web", "duet", "inbox", "inner_push" -> {
                val json = try {
                    JSONObject(extraJson)
                } catch (e: Exception) {
                    null
                }
                // These single-item types build the list from the "id" argument alone and ignore
                // position and pageKey.
                routes.singleAweme = SingleAwemeFeedList(json?.optString("enter_from") ?: "", pageType, id, "")
            }
            "instant_page" -> {
                val json = try {
                    JSONObject(extraJson)
                } catch (e: Exception) {
                    null
                }
                routes.batchDetail = BatchAwemeDetailFetcher(json?.optString("enter_from") ?: "", pageType, position, pageKey, ids)
            }
            "nearby_transfer" -> {
                val json = try {
                    JSONObject(extraJson)
                } catch (e: Exception) {
                    null
                }
                // optInt gives 0 for a missing key. -1 is used only when the extra JSON could not
                // be parsed at all.
                routes.nearbyFeed = OfflineFeedList(json?.optInt("unread_count") ?: -1)
            }
            "search_single" -> {
                val json = try {
                    JSONObject(extraJson)
                } catch (e: Exception) {
                    null
                }
                val keyword = json?.optString("keyword", "") ?: ""
                val queryCorrectType = json?.optInt("query_correct_type") ?: 0
                val searchSource = json?.optString("search_source") ?: ""
                // getString throws on a missing key, so enter_from falls back to "". backtrace,
                // search_id and last_search_id stay null instead, unlike the optString values
                // above, which default to "".
                val routeEnterFrom = (try {
                    json?.getString("enter_from")
                } catch (e: Exception) {
                    null
                }) ?: ""
                val backtrace = try {
                    json?.getString("backtrace")
                } catch (e: Exception) {
                    null
                }
                val searchId = try {
                    json?.getString("search_id")
                } catch (e: Exception) {
                    null
                }
                val lastSearchId = try {
                    json?.getString("last_search_id")
                } catch (e: Exception) {
                    null
                }
                routes.searchSingle = SearchMixFetcher(
                    routeEnterFrom,
                    pageType,
                    position,
                    pageKey,
                    queryCorrectType,
                    keyword,
                    searchSource,
                    backtrace,
                    searchId,
                    lastSearchId,
                    json?.let { JsonUtils.optInteger(it, "is_filter_search") },
                    json?.let { JsonUtils.optInteger(it, "is_liked") },
                    json?.let { JsonUtils.optInteger(it, "is_watched") },
                    json?.let { JsonUtils.optInteger(it, "publish_time") },
                    json?.let { JsonUtils.optInteger(it, "sort_type") },
                    json?.let { JsonUtils.optInteger(it, "filter_by") },
                    useMemory
                )
            }
            "search_videos" -> {
                // Same as search_single, except that there is no backtrace and VideoSearchFetcher
                // is used.
                val json = try {
                    JSONObject(extraJson)
                } catch (e: Exception) {
                    null
                }
                val keyword = json?.optString("keyword", "") ?: ""
                val queryCorrectType = json?.optInt("query_correct_type") ?: 0
                val searchSource = json?.optString("search_source") ?: ""
                val routeEnterFrom = (try {
                    json?.getString("enter_from")
                } catch (e: Exception) {
                    null
                }) ?: ""
                val searchId = try {
                    json?.getString("search_id")
                } catch (e: Exception) {
                    null
                }
                val lastSearchId = try {
                    json?.getString("last_search_id")
                } catch (e: Exception) {
                    null
                }
                routes.videoSearch = VideoSearchFetcher(
                    routeEnterFrom,
                    pageType,
                    position,
                    pageKey,
                    queryCorrectType,
                    keyword,
                    searchSource,
                    searchId,
                    lastSearchId,
                    json?.let { JsonUtils.optInteger(it, "is_filter_search") },
                    json?.let { JsonUtils.optInteger(it, "is_liked") },
                    json?.let { JsonUtils.optInteger(it, "is_watched") },
                    json?.let { JsonUtils.optInteger(it, "publish_time") },
                    json?.let { JsonUtils.optInteger(it, "sort_type") },
                    json?.let { JsonUtils.optInteger(it, "filter_by") },
                    useMemory
                )
            }
            "profile_unlogin_likes" -> {
                val json = try {
                    JSONObject(extraJson)
                } catch (e: Exception) {
                    null
                }
                // Fills the same batchDetail slot as instant_page, but with BatchDetailTask.
                routes.batchDetail = BatchDetailTask(json?.optString("enter_from") ?: "", pageType, position, pageKey, ids)
            }
            else -> {
                val json = try {
                    JSONObject(extraJson)
                } catch (e: Exception) {
                    null
                }
                routes.profileFeed = ProfileFeedFetcher(
                    json?.optString("enter_from") ?: "",
                    pageType,
                    position,
                    json?.optString("user_id", "") ?: "",
                    json?.optString("sec_user_id", "") ?: "",
                    pageKey,
                    useMemory
                )
            }
        }
        // effectId is read for every page type. It stays "" when the extra JSON is empty or
        // invalid.
        if (!TextUtils.isEmpty(extraJson)) {
            try {
                effectId = JSONObject(extraJson).optString("effect_id", "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        rootView = view
        // Pushes the R.id.cw6 view below the status bar by using the status bar height as its top
        // margin. The run block does nothing when the view is missing or its params have no
        // margins.
        val backButton = view.findViewById<View>(R.id.cw6)
        (backButton?.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            topMargin = StatusBarUtils.getStatusBarHeight()
            backButton.setLayoutParams(this)
        }
        // Offline mode shows its own header and footer and never finds QuickCommentView.
        // playerHolder stays null, so every later bind on it does nothing.
        if (isOfflineMode()) {
            // In offline mode the header and footer are attached to the root, so the view must be
            // a ViewGroup or this cast throws.
            initContainer(view)
            val viewGroup = view as ViewGroup
            offlineHeader = OfflineModeHeader(viewGroup)
            offlineFooter = OfflineModeFooter(this, viewGroup)
            offlineHeader?.container?.visibility = View.VISIBLE
            offlineFooter?.container?.visibility = View.VISIBLE
        } else {
            // nearby_transfer uses a title, a free-data view and a close icon. It has no
            // QuickCommentView and no shoot entry.
            if (TextUtils.equals(pageType, "nearby_transfer")) {
                // These `!!` lookups throw if the nearby_transfer layout lacks R.id.title or
                // R.id.cum.
                view.findViewById<View>(R.id.title)!!.visibility = View.VISIBLE
                val freeDataView = view.findViewById<View>(R.id.cum)!!
                freeDataView.visibility = View.VISIBLE
                freeDataView.setOnClickListener(FreeDataClickListener.INSTANCE)
                val closeIcon = view.findViewById<ImageView>(R.id.c7n)
                closeButton = closeIcon
                closeIcon?.let {
                    it.visibility = View.VISIBLE
                    it.setOnClickListener(SharedViewClickDispatcher(this, 158))
                }
            } else if (SearchEntranceHelper.showStyleTwo && !SearchEntryHolder.excludedPages.contains(pageType) && !SearchEntryHolder.excludedPages.contains(getEnterFrom())) {
                rightCornerView = SearchEntryHolder(view as ViewGroup)
            }
            // Runs on both non-offline paths, so progressContainer exists before onAwemeChanged
            // uses it with `!!`.
            initContainer(view)
            if (TextUtils.equals(pageType, "nearby_transfer")) {
                view.findViewById<View>(R.id.cmn)!!.setOnClickListener(NearbyGuideClickListener.INSTANCE)
            } else {
                // The view is given feedContext before setupShootEntry, which calls
                // observeLiveData and preloadAweme on it.
                val bottomView = view.findViewById<QuickCommentView>(R.id.bt6)!!
                bottomView.liteContext = feedContext
                playerHolder = bottomView
                setupShootEntry(view)
            }
        }
        contentRoot = view.findViewById(R.id.cme)
        // Makes the back view visible, clears its accessibility delegate and sends its clicks to
        // SharedViewClickDispatcher with code 157.
        backView.visibility = View.VISIBLE
        AccessibilityActions.setDelegate(backView, null)
        backView.setOnClickListener(SharedViewClickDispatcher(this, 157))
        // Pull-to-refresh is turned off. Paging happens only through refresh and loadMore.
        refreshLayout.setEnabled(false)
        // Binds the presenter to the model for pageType and makes this fragment both its callback
        // and its listener. The object is stored in refreshCallback before the callback and
        // listener are set, so refresh(2) below can use it.
        FeedRefreshCallback<Any, Any>().apply {
            bindModel(routeResolver.resolveRoute())
        }.also {
            refreshCallback = it
        }.run {
            callback = this@FeedDetailFragment
            listener = this@FeedDetailFragment
        }
        // Two monitor reports come before and after the first refresh: the first with the page
        // type and enter source, the second with only the scene and a different vv_code.
        var v: MutableMap<String, Any> = LinkedHashMap()
        v["monitor_scene"] = "scene_feed_ui"
        v["vv_code"] = 300
        v["ui_page_type"] = "detail"
        v["ui_page"] = pageType
        v["ui_enter_from"] = getEnterFrom()
        DataCacheReporter.report(v)
        // refresh ignores its argument and calls sendRequest(1, 1).
        refresh(2)
        v = LinkedHashMap()
        v["monitor_scene"] = "scene_feed_ui"
        v["vv_code"] = 310
        DataCacheReporter.report(v)
        // Unlogged-in likes pages replace the load-more listener, so loading more goes through
        // UnloginDiggSheet.
        if (UnloginLikesExperiment.isEnabled() && pageType == "profile_unlogin_likes") {
            loadMoreLayout.loadMoreListener = UnloginLikesLoadMoreListener(UnloginDiggSheet(this))
        }
        // Starts the load monitor. onRefreshResult and onRefreshError report back to it later.
        shareSheet.start()
        if (pageType in listOf(
                "favorite_videos",
                "marketplace_favorite",
                "profile_public",
                "profile_likes",
                "profile_private",
                "profile_repost"
            )
        ) {
            // Any failure, such as missing arguments, JSON that is not a map or a user_id that is
            // absent or not a string, yields null. The current item's author is then used instead.
            val feedSourceUserId = runCatching {
                (AppGsonConverter.fromJson(arguments?.getString("extra"), HashMap::class.java) as Map<*, *>)["user_id"] as String
            }.getOrNull()
            feedListener = CommerceProfileService.getInstance().getProfileCard(FeedAwemeDelegate(this, feedSourceUserId ?: getCurrentAweme()?.authorUid))
        }
        // Sets up offline mode. The shared flags are turned on, the download manager is reset, and
        // auto-resume is set if there is pending work or there are saved downloads.
        if (isOfflineMode() && OfflineModeState.isActive()) {
            OfflineModeState.entered = true
            OfflineModeState.foreground = true
            val downloadManager = OfflineDownloadManager.instance
            downloadManager.reset()
            if (downloadManager.hasPendingTask || OfflineModeState.hasDownloads()) {
                downloadManager.autoResume = true
            }
            if (downloadManager.needsNetworkObserver()) {
                // The network observer config is built once and kept in OfflineStoreHolder.store.
                // Later offline pages reuse it and register it again.
                if (OfflineStoreHolder.store == null) {
                    OfflineStoreHolder.store = ConfigBuilder().apply {
                        context = AppGlobals.application
                        listener = OfflineNetworkCallback()
                        enabled = true
                    }.let { ConfigSnapshot(it) }
                }
                OfflineStoreHolder.store?.let { networkObserver ->
                    NetworkObserverServiceImpl.getInstance().addObserver(networkObserver)
                }
            }
            OfflineModeServiceImpl.getInstance().startOfflineSession()
            // A toast with R.string.dgv is shown on the top activity, if there is one.
            ActivityTracker.instance.getTopActivity()?.let { topActivity ->
                val toast = ToastBuilder(topActivity)
                toast.setText(topActivity.getString(R.string.dgv))
                toast.show()
            }
            com.ss.android.ugc.aweme.simkit.SimKitServiceLocator.getInstance().getPreloader()?.setScene(11)
        }
        if (TextUtils.equals(pageType, "nearby_transfer")) {
            NearbyTransferPageLifecycle.instance.onEnter()
            // Stores the current time plus StartTime.timestamp under the storage's last-enter key.
            // When there is no storage, nothing is stored.
            val expireAt = System.currentTimeMillis() + StartTime.timestamp
            val store = NearbyTransferStorageProvider.getStorage()
            if (store != null) {
                store.repo.storeLong(store.lastEnterDetailPageTimeStampKey, expireAt)
            }
            pauseSimKitPlayback()
            val method = getParam("enter_method")
            val builder = EventMapBuilder()
            // For example, "click_to_watch" reports enter_from "nearby_transfer", "click_to_icon"
            // reports "personal_homepage", and any other method reports "".
            val enterFromValue = if (method == "click_to_watch") "nearby_transfer" else if (method == "click_to_icon") "personal_homepage" else ""
            builder.put("enter_from", enterFromValue)
            builder.put("enter_method", method)
            EventReporter.logMap("enter_data_free_videos", builder.params)
        }
    }

    /**
     * Keyed on getEnterFrom(). A pageType of "offline_mode" falls through getEnterFrom's branches
     * and comes back as "offline_mode", so this is true for that type.
     */
    fun isOfflineMode(): Boolean = getEnterFrom() == "offline_mode"

    /**
     * The container starts INVISIBLE, and its height is the configured dp value converted to
     * pixels and rounded. It throws if the layout lacks R.id.bzj.
     */
    private fun initContainer(view: View) {
        savedRootView = view
        progressContainer = view.findViewById(R.id.bzj)
        progressContainer!!.visibility = View.INVISIBLE
        progressContainer!!.let {
            val layoutParams = it.layoutParams
            layoutParams.height = MathUtils.round(DimenUtils.dpToPx(Integer.valueOf(ProgressBarSettings.getHeight())))
            it.setLayoutParams(layoutParams)
        }
    }

    /**
     * Adds the search and slide fields shared by buildEventParams, reportVideoPlay and
     * reportVideoPlayFinish. Keys already in the map with the same names are overwritten.
     */
    private fun fillTrackingParams(map: MutableMap<String, String>, aweme: Aweme?) {
        map["search_keyword"] = searchKeyword
        map["video_duration"] = (aweme?.video?.videoLength ?: 0).toString()
        putParam(map, "search_id")
        putParam(map, "last_feed_group_id")
        putParam(map, "last_from_group_id")
        putParam(map, "search_type")
        putParam(map, "is_search_scene")
        putParam(map, "is_search_tag_scene")
        // When no search_result_id was stored, it falls back to the author uid on
        // search_user_videos pages and to the item aid elsewhere. For example, with no stored id
        // on a search_videos page, an item "123" gives "123".
        var searchResultId: String = getParam("search_result_id")
        if (searchResultId.isEmpty()) {
            searchResultId = if (pageType == "search_user_videos") {
                aweme?.authorUid ?: ""
            } else {
                aweme?.aid ?: ""
            }
        }
        map["search_result_id"] = searchResultId
        // User-video search pages mark the token as "hot_user" and fall back to the item aid for
        // list_item_id. Other pages copy the stored value, which may be "".
        if (pageType == "search_user_videos") {
            map["token_type"] = "hot_user"
            var listItemId: String = getParam("list_item_id")
            if (listItemId.isEmpty()) {
                listItemId = aweme?.aid ?: ""
            }
            map["list_item_id"] = listItemId
        } else {
            putParam(map, "list_item_id")
        }
        map["is_fullscreen"] = "1"
        if (isSearchSceneType()) {
            // Search pages report the current index as "rank", which overwrites the rank from the
            // extra JSON in this map.
            map["rank"] = currentPosition.toString()
            putParam(map, "video_tag")
            putParam(map, "enter_play_method")
        }
        // "1" once the user has moved off the starting position (see onAwemeChanged).
        map["is_slide"] = if (!isSlideUp) "0" else "1"
    }

    /**
     * The key is written even when the param is empty, so the map always holds it after this call.
     */
    private fun putParam(map: MutableMap<String, String>, key: String) {
        map[key] = getParam(key)
    }

    /**
     * Chooses between the custom bottom bar and the QuickCommentView, then sizes and places the
     * close, shoot and back controls for the active search-entrance style. It is called from
     * onViewCreated and again when marketplace is turned off.
     */
    private fun setupShootEntry(view: View) {
        // Custom entry pages inflate the R.id.bzu stub into the bar and look up its avatar, title,
        // click area and subtitle. The fields that updateAnchorCard and onRefreshResult use with
        // `!!` all come from here.
        if (isCustomEntry()) {
            // The let block runs only while the ViewStub is still in the hierarchy. The inflated
            // bar starts GONE, and onRefreshResult fills it and shows it.
            view.findViewById<ViewStub?>(R.id.bzu)?.let { stub ->
                stub.inflate()
                bottomBar = view.findViewById(R.id.bvl)
                avatarView = bottomBar!!.findViewById(R.id.bp2)
                titleView = bottomBar!!.findViewById(R.id.bzt)
                clickArea = bottomBar!!.findViewById(R.id.boz)
                subtitleView = bottomBar!!.findViewById(R.id.ckl)
                bottomBar!!.visibility = View.GONE
                // Text direction 4 is View.TEXT_DIRECTION_RTL, which is forced when the context is
                // right-to-left.
                if (RtlUtils.isContextRtl(context)) {
                    titleView!!.setTextDirection(4)
                }
                PressAlphaHelper.attach(titleView, 0.75f)
                PressAlphaHelper.attach(clickArea, 0.75f)
            }
        } else {
            // Non-custom pages use the QuickCommentView instead. It starts observing, preloads the
            // current item and is shown.
            playerHolder?.observeLiveData()
            playerHolder?.preloadAweme(getCurrentAweme())
            if (playerHolder != null) {
                QuickCommentView.setClickSource(getParam("enter_from"))
            }
            playerHolder?.visibility = View.VISIBLE
        }
        // The close icon is shown under style one, or under style two when this page or enter
        // source is excluded from the right-corner search entry.
        if (SearchEntranceHelper.showStyleOne || (SearchEntranceHelper.showStyleTwo && (
                SearchEntryHolder.excludedPages.contains(pageType) || SearchEntryHolder.excludedPages.contains(
                    getEnterFrom()
                )
                ))
        ) {
            hasCloseButton = true
            closeButton = view.findViewById(R.id.c7n)
            closeButton?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener(SharedViewClickDispatcher(this, 156))
            }
            // shootButton is only looked up further down. On the first call it is still null here,
            // so only the close icon is resized. On a later call the earlier lookup is resized
            // too.
            if (CameraEntranceFlag.isEnabled() && !isCustomEntry()) {
                closeButton?.run {
                    layoutParams?.width = DensityUtils.dip2Px(context, 48.0f).toInt()
                    layoutParams = layoutParams
                }
                shootButton?.run {
                    layoutParams?.width = DensityUtils.dip2Px(context, 48.0f).toInt()
                    layoutParams = layoutParams
                }
                shootButton?.run {
                    ViewMarginUtils.setMarginsRelative(
                        this,
                        null,
                        null,
                        DensityUtils.dip2Px(context, 8.0f).toInt(),
                        null,
                        true
                    )
                }
                closeButton?.run {
                    ViewMarginUtils.setMarginsRelative(
                        this,
                        DensityUtils.dip2Px(context, 8.0f).toInt(),
                        null,
                        null,
                        null,
                        true
                    )
                }
            }
        }
        // The shoot entry is shown unless shouldHideRightCorner() is true. When it is hidden, the
        // search entry gets a 16dp end margin to take up the freed space.
        if (CameraEntranceFlag.isEnabled() && !isCustomEntry()) {
            shootButton = view.findViewById(R.id.c8d)
            if (shouldHideRightCorner()) {
                shootButton?.visibility = View.GONE
                rightCornerView?.setEndMargin(DensityUtils.dip2Px(rightCornerView?.container?.context, 16.0f).toInt())
            } else {
                shootButton?.visibility = View.VISIBLE
                rightCornerView?.setEndMargin(0)
            }
            val enterFrom = getEnterFrom()
            val map = LinkedHashMap<String, String>()
            map.put("enter_from", enterFrom)
            // Logs "direct_shoot_right_corner_show" with the enter source whenever the camera
            // entry is set up, even if it ended up hidden.
            EventReporter.logMap("direct_shoot_right_corner_show", map)
            shootButton?.setOnClickListener(FeedDetailShootClickListener(this, enterFrom))
            // Same layout as the close-icon block above: both icons become 48dp wide with an 8dp
            // gap between them.
            if (SearchEntranceHelper.showStyleOne || (SearchEntranceHelper.showStyleTwo && (
                    SearchEntryHolder.excludedPages.contains(pageType) || SearchEntryHolder.excludedPages.contains(
                        getEnterFrom()
                    )
                    ))
            ) {
                closeButton?.run {
                    layoutParams?.width = DensityUtils.dip2Px(context, 48.0f).toInt()
                    layoutParams = layoutParams
                }
                shootButton?.run {
                    layoutParams?.width = DensityUtils.dip2Px(context, 48.0f).toInt()
                    layoutParams = layoutParams
                }
                shootButton?.run {
                    ViewMarginUtils.setMarginsRelative(
                        this,
                        null,
                        null,
                        DensityUtils.dip2Px(context, 8.0f).toInt(),
                        null,
                        true
                    )
                }
                closeButton?.run {
                    ViewMarginUtils.setMarginsRelative(
                        this,
                        DensityUtils.dip2Px(context, 8.0f).toInt(),
                        null,
                        null,
                        null,
                        true
                    )
                }
            } else if (SearchEntranceHelper.showStyleTwo && !SearchEntryHolder.excludedPages.contains(pageType) && !SearchEntryHolder.excludedPages.contains(
                    getEnterFrom()
                )
            ) {
                shootButton?.run {
                    layoutParams?.width = DensityUtils.dip2Px(context, 50.0f).toInt()
                    layoutParams = layoutParams
                }
                shootButton?.run {
                    ViewMarginUtils.setMarginsRelative(
                        this,
                        DensityUtils.dip2Px(context, 12.0f).toInt(),
                        null,
                        null,
                        null,
                        true
                    )
                }
            }
        }
        // Style two also widens the back view to 50dp and gives it a 12dp end margin.
        if (SearchEntranceHelper.showStyleTwo) {
            backView.run {
                layoutParams?.width = DensityUtils.dip2Px(context, 50.0f).toInt()
                layoutParams = layoutParams
            }
            backView.run {
                ViewMarginUtils.setMarginsRelative(
                    this,
                    null,
                    null,
                    DensityUtils.dip2Px(context, 12.0f).toInt(),
                    null,
                    true
                )
            }
        }
    }

    /**
     * Fills the custom bar with the first anchor whose id equals effectId, taken from the first
     * item that has one. It needs a non-empty list and the bar inflated by setupShootEntry. If no
     * item matches, only the subtitle and the avatar placeholder change and the bar keeps its
     * current visibility.
     */
    fun updateAnchorCard(awemes: List<Aweme>) {
        subtitleView!!.text = resources.getString(R.string.dic)
        avatarView!!.run {
            val marginLayoutParams = layoutParams
            val c = DensityUtils.dip2Px(activity, 36.0f).toInt()
            val c2 = DensityUtils.dip2Px(activity, 36.0f).toInt()
            marginLayoutParams.height = c
            marginLayoutParams.width = c2
            layoutParams = marginLayoutParams
            ImageLoader.postResource(this, R.drawable.a7z)
        }
        // awemes[0] throws IndexOutOfBoundsException when the list is empty.
        musicInfo = awemes[0].music
        var target: Aweme? = null
        for (aw in awemes) {
            if (aw.anchors?.firstOrNull { anchorCommonStruct ->
                    TextUtils.equals(
                        effectId,
                        anchorCommonStruct.id
                    )
                } != null) {
                target = aw
                break
            }
        }
        target?.anchors?.firstOrNull { anchorCommonStruct ->
            TextUtils.equals(
                effectId,
                anchorCommonStruct.id
            )
        }?.let { anchor ->
            ImageLoader.loadUrlModel(avatarView, anchor.thumbnail)
            titleView!!.text = anchor.keyword
            titleView!!.setOnClickListener(EmptyClickListener.INSTANCE)
            clickArea!!.setOnClickListener(EntryClickListener(this, anchor, 33))
            bottomBar!!.visibility = View.VISIBLE
        }
    }

    /**
     * Shows or hides all overlay controls together. Used for the clear_mode and comment panel
     * events.
     */
    private fun setControlsVisibility(visibility: Int) {
        setBottomBarVisibility(visibility)
        backView.visibility = visibility
        if (isOfflineMode()) {
            offlineHeader?.container?.visibility = visibility
            offlineFooter?.container?.visibility = visibility
        }
        // The shoot entry stays GONE while the current item needs it hidden, whatever visibility
        // is asked for.
        if (shouldHideRightCorner()) {
            shootButton?.visibility = View.GONE
        } else {
            shootButton?.visibility = visibility
        }
        progressContainer?.visibility = visibility
        if (SearchEntranceHelper.showStyleTwo) {
            rightCornerView?.container?.visibility = visibility
        }
        if (hasCloseButton) {
            closeButton?.visibility = visibility
        }
    }

    /**
     * When the page is no longer a custom entry (for example, marketplace was turned off), the bar
     * is forced GONE instead of taking the requested visibility.
     */
    private fun setBottomBarVisibility(visibility: Int) {
        bottomBar?.let {
            if (!isCustomEntry()) {
                it.visibility = View.GONE
                return
            }
            it.visibility = visibility
        }
    }

    /**
     * True for the three search page types. These types store the rank, video tag and play method,
     * and report rank with every event.
     */
    private fun isSearchSceneType(): Boolean {
        return TextUtils.equals(pageType, "search_single") ||
            TextUtils.equals(pageType, "search_videos") ||
            TextUtils.equals(pageType, "search_user_videos")
    }

    /**
     * True if the current item is a direct-shoot item, passes AwemeFilter, or is blocked by the
     * protection service. It is also true when the camera flag group is 2 or 4 and no close-button
     * layout is in use.
     */
    private fun shouldHideRightCorner(): Boolean {
        return (getCurrentAweme()?.let { AwemeChecks.isDirectShootAweme(it) } == true) ||
            (getCurrentAweme()?.let { AwemeFilter.isEligible(it) } == true) ||
            ((CameraEntranceFlag.getGroup() == 2 || CameraEntranceFlag.getGroup() == 4) && !SearchEntranceHelper.showStyleOne && !(SearchEntranceHelper.showStyleTwo && (
                SearchEntryHolder.excludedPages.contains(pageType) || SearchEntryHolder.excludedPages.contains(
                    getEnterFrom()
                )
                ))) ||
            ProtectionServiceImpl.get().shouldHideShootEntry(getCurrentAweme())
    }

    /**
     * Copies one key from the extra JSON into the ability params. Nothing is stored when the key
     * is missing or the JSON is invalid.
     */
    private fun putParamFromExtra(key: String) {
        getJsonString(extraJson, key)?.let { jsonString ->
            putStringAbility(key, jsonString)
        }
    }

    /**
     * The request id for an aid comes from the page's route model, so it matches the request that
     * loaded that item.
     */
    override fun getRequestIdForAid(key: String?): String {
        return routeResolver.resolveRoute().buildUrl(key)
    }

    override fun getFeedSeqIndex(key: String?): Int {
        return routeResolver.resolveRoute().getOffset(key)
    }

    /**
     * The base class handles each event first. The branches below add this page's own reactions.
     */
    override fun onEvent(event: FeedEvent<Any>) {
        super.onEvent(event)
        when (event.key) {
            "marketplace_enable_changed" -> {
                // Turning marketplace off on a marketplace page hides the custom bar and re-runs
                // setupShootEntry. isCustomEntry() is now false, so the QuickCommentView path is
                // taken.
                val enabled = event.data as Boolean
                marketplaceEnabled = enabled
                if (getEnterFrom() == "marketplace" && !enabled) {
                    setBottomBarVisibility(View.GONE)
                    savedRootView?.let {
                        setupShootEntry(it)
                    }
                }
            }
            "aweme_state_change" -> {
                // Keeps each aweme id in at most one list. collect_stat 1 moves the id to the
                // front of collectedIds, and any other number appends it to uncollectedIds. A
                // missing aweme_id or collect_stat ends the handler, and a non-numeric stat is
                // ignored.
                if (TextUtils.equals(pageType, "favorite_videos") || TextUtils.equals(pageType, "marketplace_favorite")) {
                    val map = event.data as? Map<*, *>
                    if (map != null) {
                        val awemeId = map["aweme_id"] as String? ?: return
                        val collectStat: Int? = try {
                            val stat = map["collect_stat"] as String? ?: return
                            stat.toInt()
                        } catch (e: NumberFormatException) {
                            null
                        }
                        if (collectStat != null) {
                            if (collectStat == 1) {
                                if (!FeedChangeCache.collectedIds().contains(awemeId)) {
                                    FeedChangeCache.collectedIds().add(0, awemeId)
                                }
                                val index = FeedChangeCache.uncollectedIds().indexOf(awemeId)
                                if (index != -1) {
                                    FeedChangeCache.uncollectedIds().removeAt(index)
                                }
                                return
                            }
                            if (!FeedChangeCache.uncollectedIds().contains(awemeId)) {
                                FeedChangeCache.uncollectedIds().add(awemeId)
                            }
                            val index = FeedChangeCache.collectedIds().indexOf(awemeId)
                            if (index != -1) {
                                FeedChangeCache.collectedIds().removeAt(index)
                            }
                        }
                    }
                }
            }
            "clear_mode" -> {
                // The ZOOM clear mode hides the overlay controls, and every other mode shows them.
                // Nothing changes once the fragment is detached.
                val mode = event.data as ClearMode
                if (!isDetached) {
                    when (mode) {
                        ClearMode.ZOOM -> setControlsVisibility(View.INVISIBLE)
                        else -> setControlsVisibility(View.VISIBLE)
                    }
                }
            }
            "block_user_lynx" -> {
                // On big-card pages, blocking the author of the current item closes the activity.
                // An empty or null user id is ignored.
                if (pageType == "rec_big_card") {
                    val aweme = getCurrentAweme()
                    val blockEvent = event.data as? BlockStatus
                    val userId = blockEvent?.blockMessage
                    if (userId != null && userId.length != 0 && userId == aweme?.authorUid) {
                        activity?.finish()
                    }
                }
            }
            "nearby_guide_dismiss" -> {
                // Shows the R.id.cmn view again once the nearby guide is dismissed.
                // nearby_guide_show below hides it.
                rootView!!.findViewById<View>(R.id.cmn)?.visibility = View.VISIBLE
            }
            "show_comment_panel" -> setControlsVisibility(View.INVISIBLE)
            "aweme_digg_update" -> {
                // Same bookkeeping as the collect case, but on Aweme objects matched by
                // AwemeChecks.indexOfAweme: liked items go to the front of the liked list and
                // unliked items are appended to the other list.
                if (TextUtils.equals(pageType, "profile_likes")) {
                    val aweme = event.data as? Aweme
                    if (aweme != null) {
                        if (aweme.userDigg == 1) {
                            if (AwemeChecks.indexOfAweme(FeedChangeCache.likedAwemes(), aweme) == -1) {
                                FeedChangeCache.likedAwemes().add(0, aweme)
                            }
                            val index = AwemeChecks.indexOfAweme(FeedChangeCache.unlikedAwemes(), aweme)
                            if (index != -1) {
                                FeedChangeCache.unlikedAwemes().removeAt(index)
                            }
                            return
                        }
                        if (AwemeChecks.indexOfAweme(FeedChangeCache.unlikedAwemes(), aweme) == -1) {
                            FeedChangeCache.unlikedAwemes().add(aweme)
                        }
                        val index = AwemeChecks.indexOfAweme(FeedChangeCache.likedAwemes(), aweme)
                        if (index != -1) {
                            FeedChangeCache.likedAwemes().removeAt(index)
                        }
                    }
                }
            }
            "dismiss_comment_panel" -> setControlsVisibility(View.VISIBLE)
            "nearby_guide_show" -> {
                rootView!!.findViewById<View>(R.id.cmn)?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Schedules the refresh follow-up task 3000 ms later on the scheduled pool. A null context
     * skips it.
     */
    override fun onFeedRefresh(context: Context?, awemes: List<Aweme>, position: Int) {
        if (context == null) {
            return
        }
        ThreadPools.scheduled().schedule(ARunnableS0S0201000_1(position, context, awemes, 4), 3000L, TimeUnit.MILLISECONDS)
    }

    /**
     * Called when the pager moves. It records the index, preloads the item into the
     * QuickCommentView and passes it to the profile card and the search entry.
     */
    override fun onPositionChanged(position: Int) {
        currentPosition = position
        // Offline mode uses this in onPageScrolled to run the load-more check once the scroll
        // settles.
        pendingPosition = position
        val aweme = getCurrentAweme()
        if (aweme != null) {
            playerHolder?.preloadAweme(aweme)
        }
        // The profile card is told even when there is no current item, in which case it receives
        // null.
        feedListener?.onAwemeUpdated(getCurrentAweme(), position)
        // Style one has no right-corner search entry to bind, so the bind is skipped.
        if (!SearchEntranceHelper.showStyleOne) {
            val aweme = getCurrentAweme()
            if (aweme != null) {
                rightCornerView?.bind(aweme, getEnterFrom(), pageType, getParam("search_type"))
            }
        }
    }

    /**
     * Updates slide tracking, the offline counter, the progress bar and the shoot entry for the
     * newly shown item. A null item returns right after the base call.
     */
    override fun onAwemeChanged(aweme: Aweme?) {
        super.onAwemeChanged(aweme)
        if (aweme == null) return
        // For example, a page opened at position 3 that has moved to 4 sets isSlideUp. Moving back
        // to 3 later does not clear it.
        if (!isSlideUp && currentPosition != position) {
            isSlideUp = true
        }
        if (AnchorAggregateExperiment.isEnabled()) {
            // The anchor task is posted on the main looper 50 ms later, not run right away.
            Handler(Looper.getMainLooper()).postDelayed(AwemeTaskRunnable(aweme, this, 55), 50L)
        }
        if (isOfflineMode()) {
            // The value from getTotalCount for this aid is used as a zero-based index. For
            // example, index 4 of 10 videos shows "5 / 10".
            val index = routeResolver.resolveRoute().getTotalCount(aweme.aid)
            offlineHeader?.let { header ->
                header.counterView?.text = "${index + 1} / ${OfflineModeState.getVideoCount()}"
            }
            if (OfflineModeState.isActive()) {
                OfflineModeState.currentIndex = index
                // The end toast fires once per session, when the shown item is the last one (index
                // + 1 equals the video count). endReached blocks repeats until onDestroy resets
                // it.
                if (!OfflineModeState.endReached && OfflineModeState.currentIndex >= 0 && OfflineModeState.currentIndex + 1 == OfflineModeState.getVideoCount()) {
                    ActivityTracker.instance.getTopActivity()?.let { topActivity ->
                        val toast = ToastBuilder(topActivity)
                        toast.setText(topActivity.getString(R.string.dgq))
                        toast.show()
                    }
                    OfflineModeState.endReached = true
                }
            }
        }
        // An unavailable item hides the progress bar and, if the bar was visible, sets
        // detailVisible so later items show it. Other items show the bar only once detailVisible
        // is true.
        progressContainer!!.visibility = when {
            AwemeStatusChecker.isUnavailable(aweme) -> {
                if (progressContainer!!.visibility == View.VISIBLE) {
                    detailVisible = true
                }
                View.INVISIBLE
            }

            detailVisible -> View.VISIBLE
            else -> View.INVISIBLE
        }
        // The shoot entry and the search entry's end margin change only when the shoot entry's
        // visibility actually changes. The return stops the show branch below from running.
        if (shouldHideRightCorner()) {
            shootButton?.let {
                if (it.visibility != View.VISIBLE) return@let
                shootButton?.visibility = View.GONE
                rightCornerView?.setEndMargin(DensityUtils.dip2Px(rightCornerView?.container?.context, 16.0f).toInt())
            }
            return
        }
        shootButton?.let {
            if (it.visibility == View.VISIBLE) return
            shootButton?.visibility = View.VISIBLE
            rightCornerView?.setEndMargin(0)
        }
    }

    /**
     * Starts from the base params, adds music_id on single_song entries, then the shared search
     * fields. tag_id or prop_id is added for challenge or effect pages, and from_group_id when it
     * is set.
     */
    override fun buildEventParams(aweme: Aweme?): MutableMap<String, String> {
        val buildTrackingParams = super.buildEventParams(aweme).toMutableMap()
        if (TextUtils.equals(getParam("enter_from"), "single_song")) {
            buildTrackingParams["music_id"] = aweme?.music?.id?.toString() ?: ""
        }
        fillTrackingParams(buildTrackingParams, aweme)
        if (TextUtils.equals(pageType, "challenge")) {
            putParam(buildTrackingParams, "tag_id")
        } else if (TextUtils.equals(pageType, "effect")) {
            putParam(buildTrackingParams, "prop_id")
        }
        if (!TextUtils.isEmpty(getParam("from_group_id"))) {
            putParam(buildTrackingParams, "from_group_id")
        }
        putParam(buildTrackingParams, "is_search_tag_scene")
        return buildTrackingParams
    }

    override fun getPageName(): String = "detail_page"

    /**
     * In Kotlin, && binds tighter than ||. So the profile types return the raw enterFrom even when
     * it is empty, while music, challenge and effect return it only when it is non-empty and
     * otherwise fall to their fixed names. For example, music with an empty enter_from gives
     * "single_song", and profile_likes gives "".
     */
    override fun getEnterFrom(): String {
        val pageType = pageType
        val enterFrom = enterFrom
        return if (pageType == "profile_public" || pageType == "profile_likes" || pageType == "profile_private" || pageType == "profile_repost" || (pageType == "music" || pageType == "challenge" || pageType == "effect") && !TextUtils.isEmpty(
                enterFrom
            )
        ) {
            enterFrom
        } else if (pageType == "search_single") {
            "general_search"
        } else if (pageType == "search_videos") {
            "search_result"
        } else if (pageType == "effect") {
            "anchor_aggregate"
        } else if (pageType == "music") {
            "single_song"
        } else if (pageType == "search_user_videos") {
            "general_search"
        } else if (pageType == "nearby_transfer") {
            "data_free_videos"
        } else if (pageType == "challenge") {
            "tag"
        } else {
            pageType
        }
    }

    /**
     * The type argument is ignored, and every load-more goes out as sendRequest(4, 2).
     */
    override fun loadMore(type: Int) {
        refreshCallback.sendRequest(4, 2)
    }

    override fun getInitialPosition(): Int = position

    /**
     * Loads more when the selected index is the third from last, or, for lists of 3 items or
     * fewer, at or past the second from last. It also needs no request running and the source to
     * report more pages. For example, with 10 items it fires at index 7, and with 3 items at index
     * 1 or 2.
     */
    override fun loadMoreIfNeeded() {
        if ((selectedPosition == feedAdapter!!.getCount() - 3 || selectedPosition >= feedAdapter!!.getCount() - 2 && feedAdapter!!.getCount() <= 3) && !refreshCallback.isLoading()) {
            val model = refreshCallback.source
            if (model != null && model.hasMore()) {
                LoadMoreState.blocked = false
                loadMore(2)
            }
        }
    }

    /**
     * Resumes only when the player status exists and reports ready. pauseIfNeeded uses the same
     * check.
     */
    override fun resumeIfNeeded() {
        val status = getPlayerStatus()
        if (status != null && status.isReady()) {
            resumePlay()
        }
    }

    override fun pauseIfNeeded() {
        val status = getPlayerStatus()
        if (status != null && status.isReady()) {
            pausePlay()
        }
    }

    override fun createAdapter(): FeedPagerAdapter = ViewHolderPositionFinder(feedContext)

    /**
     * After the base refresh, the QuickCommentView is hidden for unavailable or Rs items. On
     * non-custom pages it is preloaded with the item and shown for the rest.
     */
    override fun refreshShootEntry() {
        super.refreshShootEntry()
        getCurrentAweme()?.let { aweme ->
            if (AwemeStatusChecker.isUnavailable(aweme) || aweme.isRs()) {
                playerHolder?.visibility = View.GONE
            } else {
                if (!isCustomEntry()) {
                    playerHolder?.preloadAweme(aweme)
                    playerHolder?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Handles the first page of results. It reports to the load monitor, fills the entry bar
     * according to the stored enter_from, shows the progress bar, and may open the comment panel
     * once. A missing or finishing activity stops it after the base call.
     */
    override fun onRefreshResult(awemes: List<Aweme>?, z: Boolean) {
        super.onRefreshResult(awemes, z)
        val fragmentActivity = activity ?: return
        if (fragmentActivity.isFinishing) return
        val currentAweme = getCurrentAweme()
        shareSheet.onDataLoaded(currentAweme)
        // The bar is filled only when results exist and one of the entry views was set up.
        if (!awemes.isNullOrEmpty() && context != null && (titleView != null || playerHolder != null)) {
            if (awemes.isEmpty()) {
                bottomBar!!.visibility = View.GONE
            } else {
                if (!SearchEntranceHelper.showStyleOne) {
                    getCurrentAweme()?.let {
                        rightCornerView?.bind(it, getParam("enter_from"), pageType, getParam("search_type"))
                    }
                }
                when (getParam("enter_from")) {
                    "single_song" -> {
                        if (!getJsonString(extraJson, "music_id").isNullOrEmpty()) {
                            val music = awemes[0].music
                            val aid = awemes[0].aid
                            if (music == null) {
                                bottomBar!!.visibility = View.GONE
                            } else {
                                // Title choice: with no author name the music name is used alone.
                                // With no owner id, R.string.dsj is used if both names are empty
                                // and R.string.dns with both names otherwise. When both fields are
                                // present, R.string.dns with both names is used.
                                titleView!!.text = if (TextUtils.isEmpty(music.authorName)) {
                                    music.musicName
                                } else if (TextUtils.isEmpty(music.ownerId)) {
                                    if (TextUtils.isEmpty(music.musicName) && TextUtils.isEmpty(
                                            music.authorName
                                        )
                                    ) {
                                        resources.getString(R.string.dsj)
                                    } else {
                                        resources.getString(
                                            R.string.dns,
                                            music.musicName,
                                            music.authorName
                                        )
                                    }
                                } else {
                                    resources.getString(
                                        R.string.dns,
                                        music.musicName,
                                        music.authorName
                                    )
                                }
                                MusicCoverHelper.bindDefault(avatarView)
                                titleView!!.setOnClickListener(MusicClickListener(this, music, aid))
                                clickArea!!.setOnClickListener(EntryClickListener(this, music, 34))
                                bottomBar!!.visibility = View.VISIBLE
                            }
                        }
                    }

                    "anchor_aggregate" -> {
                        // Same anchor lookup as updateAnchorCard, guarded by the experiment and a
                        // non-empty effectId.
                        if (AnchorAggregateExperiment.isEnabled() && !TextUtils.isEmpty(effectId)) {
                            subtitleView!!.text = resources.getString(R.string.dic)
                            avatarView!!.run {
                                val layoutParams = this.layoutParams
                                layoutParams.height = DensityUtils.dip2Px(activity, 36.0f).toInt()
                                layoutParams.width = DensityUtils.dip2Px(activity, 36.0f).toInt()
                                this.layoutParams = layoutParams
                                ImageLoader.postResource(this, R.drawable.a7z)
                            }
                            musicInfo = awemes[0].music
                            var currentAweme2: Aweme? = null
                            for (aw in awemes) {
                                if (aw.anchors?.firstOrNull { anchorCommonStruct ->
                                        TextUtils.equals(
                                            effectId,
                                            anchorCommonStruct.id
                                        )
                                    } != null
                                ) {
                                    currentAweme2 = aw
                                    break
                                }
                            }
                            currentAweme2?.anchors?.firstOrNull { anchorCommonStruct ->
                                TextUtils.equals(
                                    effectId,
                                    anchorCommonStruct.id
                                )
                            }?.let { anchor ->
                                ImageLoader.loadUrlModel(avatarView, anchor.thumbnail)
                                titleView!!.text = anchor.keyword
                                titleView!!.setOnClickListener(EmptyClickListener.INSTANCE)
                                clickArea!!.setOnClickListener(EntryClickListener(this, anchor, 33))
                                bottomBar!!.visibility = View.VISIBLE
                            }
                        }
                    }

                    "marketplace" -> {
                        // Marketplace shows a fixed store title, icon and subtitle, and a click
                        // area sent to the shared dispatcher with code 160.
                        if (bottomBar != null) {
                            titleView!!.text = getString(R.string.dl9)
                            avatarView!!.run {
                                ImageLoader.postResource(this, R.raw.icon_store_fill)
                                visibility = View.VISIBLE
                            }
                            titleView!!.setOnClickListener(EmptyClickListener.INSTANCE)
                            clickArea!!.setOnClickListener(SharedViewClickDispatcher(this, 160))
                            subtitleView!!.text = resources.getString(R.string.dl8)
                            bottomBar!!.visibility = View.VISIBLE
                        }
                    }

                    "challenge" -> {
                        if (bottomBar != null) {
                            // getChallenge() returns null unless both ch_id and challenge_name are
                            // in the extra JSON. In that case the bar is hidden.
                            getChallenge()?.let { challenge ->
                                titleView!!.text = "#${challenge.chaName}"
                                avatarView!!.visibility = View.GONE
                                titleView!!.setOnClickListener(EmptyClickListener.INSTANCE)
                                clickArea!!.setOnClickListener(EntryClickListener(this, challenge, 32))
                                subtitleView!!.text = resources.getString(R.string.d26)
                                bottomBar!!.visibility = View.VISIBLE
                            } ?: run {
                                bottomBar!!.visibility = View.GONE
                            }
                        }
                    }

                    else -> {
                        // Non-custom pages only preload the item at currentPosition, and only if
                        // that index lies inside the returned list.
                        if (awemes.isNotEmpty() && currentPosition < awemes.size && currentPosition >= 0) {
                            playerHolder?.preloadAweme(awemes[currentPosition])
                        }
                    }
                }
            }
        }
        // The "cid" argument takes priority. Otherwise the extra JSON's "cid" is used, and
        // optString with a null fallback gives null when it is missing.
        val cid = arguments?.getString("cid").orEmpty()
        val cidValue = if (TextUtils.isEmpty(cid)) {
            try {
                if (!TextUtils.isEmpty(extraJson)) JSONObject(extraJson).optString("cid", null) else null
            } catch (e: Exception) {
                null
            }
        } else {
            cid
        }

        // An empty or invalid extra gives an alias_cid of "".
        val aliasCid: String = if (extraJson.isEmpty()) "" else try {
            JSONObject(extraJson).optString("alias_cid", "")
        } catch (e: JSONException) {
            ""
        }
        if (currentAweme != null && autoRefresh) {
            EventBusHolder.holder.getInstance().post(FeedEvent("detail_fragment_created", currentAweme))
        }
        // Set after the first load, so onAwemeChanged shows the progress container for later normal
        // items.
        detailVisible = true
        if (currentAweme != null) {
            if (!AwemeStatusChecker.isUnavailable(currentAweme) && !currentAweme.isRs()) {
                progressContainer!!.visibility = View.VISIBLE
            }
            // A comment id opens the comment panel for the current item the first time results
            // arrive. hasOpenedComment keeps later refreshes from opening it again.
            if (!TextUtils.isEmpty(cidValue) && !hasOpenedComment) {
                hasOpenedComment = true
                // When there is no context, the string "null" is used as the hash.
                val hash = context?.hashCode().toString()
                val str2 = getParam("enter_from")
                val l = CommentEntry.DETAIL
                val fromGroupId = getParam("from_group_id")
                val params = CommentPageInfo(
                    str2,
                    l,
                    hash,
                    cidValue!!,
                    aliasCid,
                    0L,
                    fromGroupId,
                    32
                )
                PanelLauncher.holder.getTracker().openPanel(
                    requireActivity(),
                    LynxUrlResolver.resolveUrl(UrlKey.COMMENT),
                    CommentPanelParams(currentAweme, params)
                )
            }
        }

        feedListener?.let {
            // The route model is cast to DataAdapter<Aweme, *> so the profile card can read the
            // list, and the current aid is passed to it.
            @Suppress("UNCHECKED_CAST") val dataSource = routeResolver.resolveRoute() as DataAdapter<Aweme, *>
            it.showAwemeList(
                dataSource,
                getCurrentAweme()?.aid
            )
        }
    }

    /**
     * Builds a challenge from ch_id and challenge_name in the extra JSON. It returns null when
     * either is empty or the JSON is invalid.
     */
    fun getChallenge(): AVChallenge? {
        val json = try {
            JSONObject(extraJson)
        } catch (e: Exception) {
            JSONObject()
        }
        val challengeId = json.optString("ch_id")
        val challengeName = json.optString("challenge_name")
        return if (TextUtils.isEmpty(challengeId) || TextUtils.isEmpty(challengeName)) null else AVChallenge(
            challengeId,
            "", 0L, "", challengeName, false, ""
        )
    }

    override fun shouldAutoPlay(): Boolean = true

    /** The page's paged list model: the refresh presenter's source (removeAweme removes from it too). */
    private val dataAdapter: DataAdapter<Any, Any>
        get() = refreshCallback.source

    /**
     * If a load was pending, it is turned into a deferred load before the pending flag is cleared.
     */
    override fun resetFlags() {
        dataAdapter.run {
            if (pendingLoad) {
                deferredLoad = true
            }
            pendingLoad = false
        }
    }

    override fun removeAweme(aweme: Aweme) {
        refreshCallback.source.removeItem(aweme)
    }

    /**
     * Syncs the selected item under pageKey and closes the activity when the adapter holds no
     * items.
     */
    override fun onFeedItemSelected(position: Int, aweme: Aweme) {
        super.onFeedItemSelected(position, aweme)
        feedListener?.getAweme()
        if (aweme != null) {
            FeedSyncHelper.syncAweme(pageKey, aweme)
        }
        if (feedAdapter!!.getCount() == 0) {
            activity?.finish()
        }
    }

    override fun onPageScrolled(position: Int, progress: Float) {
        // A progress below 1e-10 means the pager has settled on the page that onPositionChanged
        // recorded.
        if (isOfflineMode() && pendingPosition == position && progress < 1.0E-10f) {
            pendingPosition = -1
            loadMoreIfNeeded()
        }
    }

    /**
     * Shows the empty view. nearby_transfer inflates its own stub with retry handlers, and other
     * pages inflate the generic stub. findViewById no longer finds a ViewStub after inflation, so
     * each stub is inflated at most once.
     */
    override fun showEmptyState() {
        pendingPosition = -1
        hideStatusView()
        if (TextUtils.equals(pageType, "nearby_transfer")) {
            contentRoot!!.findViewById<ViewStub>(R.id.c1v)?.let { stub ->
                stub.inflate().run {
                    findViewById<View>(R.id.c_1)!!.visibility = View.GONE
                    findViewById<View>(R.id.bpt).run {
                        setOnClickListener(SharedViewClickDispatcher(this, 159))
                    }
                    findViewById<View>(R.id.bpn)?.setOnClickListener(NearbyRetryClickListener.INSTANCE)
                }
            }
        } else {
            contentRoot!!.findViewById<ViewStub>(R.id.c1s)?.let { stub ->
                stub.inflate()
                // If the generic stub lacks R.id.d0b, the R.string.eik toast is shown instead.
                contentRoot!!.findViewById<View?>(R.id.d0b)?.let { view ->
                    view.visibility = View.VISIBLE
                } ?: run {
                    ToastHelper.create(context, R.string.eik).show()
                }
            }
        }
    }

    companion object {
        @JvmField
        var sFirstResumePending = true

        @JvmStatic
        fun getJsonString(jsonStr: String, key: String): String? {
            return try {
                JSONObject(jsonStr).getString(key)
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun pauseSimKitPlayback() {
            com.ss.android.ugc.aweme.simkit.SimKitServiceLocator.getInstance().getPreloader()?.setScene(11)
        }
    }

    /**
     * Touches lazyState once there is a current item and an attached activity. Otherwise it does
     * nothing.
     */
    override fun ensureAwemeLoaded() {
        if (getCurrentAweme() == null) return
        if (activity != null) {
            lazyState.value
        }
    }

    override fun postResumeTask() {
        if (!sFirstResumePending) {
            Handler(Looper.getMainLooper()).post(ShareStatusRunnable.INSTANCE)
        }
    }

    /**
     * The base handler runs first, then the load monitor gets the exception.
     */
    override fun onRefreshError(e: Exception?) {
        super.onRefreshError(e)
        shareSheet.onError(e)
    }

    /**
     * When an offline or nearby_transfer page comes to the front, running offline downloads are
     * paused and the preloader scene is switched to 11.
     */
    override fun onViewShown() {
        super.onViewShown()
        if (isOfflineMode() && OfflineModeState.isActive()) {
            OfflineModeState.foreground = true
            val downloadManager = OfflineDownloadManager.instance
            if (downloadManager.isRunning()) {
                downloadManager.pause()
            }
            pauseSimKitPlayback()
        }
        if (TextUtils.equals(pageType, "nearby_transfer")) {
            pauseSimKitPlayback()
        }
    }

    /**
     * The offline foreground flag is cleared, and the preloader scene goes back to 10 for offline
     * and nearby_transfer pages.
     */
    override fun onPageHidden() {
        super.onPageHidden()
        if (isOfflineMode() && OfflineModeState.isActive()) {
            OfflineModeState.foreground = false
            com.ss.android.ugc.aweme.simkit.SimKitServiceLocator.getInstance().getPreloader()?.setScene(
                10
            )
        }
        if (TextUtils.equals(pageType, "nearby_transfer")) {
            com.ss.android.ugc.aweme.simkit.SimKitServiceLocator.getInstance().getPreloader()?.setScene(
                10
            )
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the page becomes visible, it posts the item for its activity as
        // "aweme_changed" and then "back_to_mainpage".
        if (isVisibleToUser) {
            EventBusHolder.holder.getInstance().post(
                FeedEvent(
                    "aweme_changed",
                    activity?.let { AwemeProviderRegistry.getAwemeForActivity(it) }
                )
            )
            EventBusHolder.holder.getInstance().post(
                FeedEvent(
                    "back_to_mainpage",
                    null
                )
            )
        }
    }

    /**
     * Logs "video_play". Order matters because later puts overwrite earlier keys: the base ids,
     * then the search fields, then the ad and request ids, recommend counts, common params, the
     * item's logInfo, and music_id.
     */
    override fun reportVideoPlay(aweme: Aweme) {
        val params = LinkedHashMap<String, String>()
        val requestId = getRequestIdForAid(aweme.aid)
        params["group_id"] = aweme.aid
        params["aweme_id"] = aweme.aid
        params["author_id"] = aweme.authorUid
        params["enter_from"] = getParam("enter_from")
        fillTrackingParams(params, aweme)
        params["is_ad"] = if (AwemeAdChecker.isAd(aweme)) "1" else "0"
        params["log_pb"] = LogPbEncoder.buildImprIdJson(requestId)
        params["impr_id"] = requestId
        params["request_id"] = requestId
        // The repost user uid comes from the primary repost. It is null when the item has no
        // repost data.
        val uid = aweme.awemeRepostData?.allRepostStructDataList?.let { reposts ->
            RepostUtils.primaryRepost(reposts)?.user?.uid
        }
        val recommended = UserIdHelper.isCurrentUser(uid)
        params["is_recommend"] = AwemeChecks.isRecommend(aweme, recommended).toString()
        params["with_recommendation"] = AwemeChecks.withRecommendation(aweme, recommended).toString()
        params["recommend_cnt"] = AwemeChecks.getRecommendCount(aweme).toString()
        params.putAll(CommonReportParams.getParams())
        for ((key, value) in aweme.logInfo) {
            params[key.toString()] = value.toString()
        }
        if (TextUtils.equals(getParam("enter_from"), "single_song")) {
            params["music_id"] = aweme.music?.id?.toString() ?: ""
        }
        // Stores the last played aid, request id and enter source in LastPlayInfo before the event
        // is logged.
        LastPlayInfo.awemeId = aweme.aid
        LastPlayInfo.requestId = params["request_id"]
        LastPlayInfo.enterFrom = getParam("enter_from")
        AwemeEventUtils.addAwemeParams(params, aweme)
        EventReporter.logMap("video_play", params)
        context?.let {
            PageLoadTracker.markLoadStart(it, getEnterFrom())
        }
        if (!playReported) {
            playReported = true
        }
    }

    /**
     * Passes the profile card only the items past those already in the adapter. For example, with
     * 10 shown and 15 received, items 10 to 14 are passed. The base class still gets the full
     * list.
     */
    override fun onLoadMoreResult(awemes: List<Aweme>?, z: Boolean) {
        var list: List<Aweme>? = awemes
        if (awemes != null) {
            val adPos = feedAdapter!!.getCount()
            if (adPos > 0 && awemes.size > 1 && adPos < awemes.size) {
                list = awemes.subList(adPos, awemes.size)
            }
            feedListener?.showAwemes(list)
        }
        super.onLoadMoreResult(awemes, z)
    }

    /**
     * The type is ignored: refresh always sends sendRequest(1, 1).
     */
    override fun refresh(type: Int) {
        refreshCallback.sendRequest(1, 1)
    }

    /**
     * Logs "video_play_finish" and the same params as a search event. The play timer for value is
     * stopped first, so "duration" includes the time up to now.
     */
    override fun reportVideoPlayFinish(aweme: Aweme, value: String?) {
        val params = LinkedHashMap<String, String>()
        val requestId = getRequestIdForAid(aweme.aid)
        params["group_id"] = aweme.aid
        params["aweme_id"] = aweme.aid
        params["author_id"] = aweme.authorUid
        params["enter_from"] = getParam("enter_from")
        val uid = aweme.awemeRepostData?.allRepostStructDataList?.let { reposts ->
            RepostUtils.primaryRepost(reposts)?.user?.uid
        }
        val recommended = UserIdHelper.isCurrentUser(uid)
        params["is_recommend"] = AwemeChecks.isRecommend(aweme, recommended).toString()
        params["with_recommendation"] = AwemeChecks.withRecommendation(aweme, recommended).toString()
        params["recommend_cnt"] = AwemeChecks.getRecommendCount(aweme).toString()
        params["log_pb"] = LogPbEncoder.buildImprIdJson(requestId)
        val timer = AbsFeedFragment.timerGroup.entries[value]
        // A timer counts as running only when startTime is positive. Stopping it stores the
        // elapsed milliseconds, sets startTime to -1 and clears its values.
        if (timer != null && timer.startTime > 0L) {
            timer.timestamp = System.currentTimeMillis() - timer.startTime
            timer.startTime = -1L
            timer.values = null
        }
        params["duration"] = AbsFeedFragment.timerGroup.getElapsed(value ?: "").toString()
        fillTrackingParams(params, aweme)
        params["impr_id"] = requestId
        params["request_id"] = requestId
        if (TextUtils.equals(getParam("enter_from"), "single_song")) {
            params["music_id"] = aweme.music?.id?.toString() ?: ""
        }
        if (!TextUtils.isEmpty(getParam("from_group_id"))) {
            putParam(params, "from_group_id")
        }
        // The end-status params are added after the tracking fields, so on shared keys they win.
        // addAwemeParams runs last of all.
        params.putAll(endStatusReporter.buildParams(aweme.aid, playerEngine, AbsFeedFragment.isFromFeedCache(aweme), false))
        AwemeEventUtils.addAwemeParams(params, aweme)
        EventReporter.logMap("video_play_finish", params)
        SearchReporter.reportSearch("search_video_play_finish", params)
    }

    /**
     * Keyed on getEnterFrom(), not pageType. It decides between the custom bottom bar and
     * QuickCommentView.
     */
    private fun isCustomEntry(): Boolean {
        // Each entry source has its own rule: marketplace follows marketplaceEnabled, challenge
        // follows the camera flag, anchor_aggregate needs the experiment and an effectId, and
        // single_song needs a music_id. Every other source returns false.
        when (getEnterFrom()) {
            "marketplace" -> return marketplaceEnabled
            "challenge" -> return CameraEntranceFlag.isEnabled()
            "anchor_aggregate" -> {
                if (AnchorAggregateExperiment.isEnabled() && !TextUtils.isEmpty(effectId)) return true
            }
            "single_song" -> {
                if (!getJsonString(extraJson, "music_id").isNullOrEmpty()) return true
            }
        }
        return false
    }
}
