/*
 * Runs one of 34 behaviours (type 0 to 33) for each incoming event, chosen by the integer type
 * fixed when the handler is built. Each branch casts target to the single class it works on, so a
 * handler is only usable with a matching pair of type and target. Most branches read event.params,
 * often through ParamUtils with explicit defaults. They then either update the target's state or
 * views directly, or pass work to TaskExecutor or a main-thread dispatcher. Branch 17 also
 * registers this same instance, still carrying type 17, with EventBus under "forbid_search".
 */
package app.feed

import Y.ACallableS0S1100000_1
import tasks.FriendsCallable
import Y.ACallableS4S0100000_1

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMPostPageSubmitTextModel
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMReceivedData
import com.ss.android.ugc.aweme.main.homepage.FeedSearchActivity
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.nearby.base.NearbyP2pManager
import com.ss.android.ugc.aweme.utils.GsonHolder
import feed.FeedSearchPageDelegate
import feed.SearchContainerView
import com.zhiliaoapp.musically.tg.R

/**
 * Handles a JS event with one of several handlers, chosen by [type].
 */
class TypeSwitchedJsEventHandler(target: Any?, type: Int) : EventBusSubscriber {
    /**
     * Selects which handler runs in [onEvent].
     */
    @JvmField
    val type: Int

    /**
     * The object the selected handler works on.
     */
    @JvmField
    var target: Any? = null

    /**
     * Both constructor values are stored here. type is a val and cannot change afterwards, while
     * target is a public var that another caller can replace between events.
     */
    init {
        this.target = target
        this.type = type
    }

    /**
     * Every branch ends in return, and a type outside 0 to 33 matches no branch, so nothing
     * happens. Each cast uses `as`, so a null target or a target of the wrong class throws instead
     * of being skipped.
     */
    override fun onEvent(event: Event) {
        when (this.type) {
            // The host is released before the released flag is checked. Pending events are flushed
            // only on the first call: released starts false, so it flushes and then sets true, and
            // a second call skips the flush.
            0 -> {
                (this.target as LynxPageProxy).lynxHost?.release()
                if (!(this.target as LynxPageProxy).released)
                    (this.target as LynxPageProxy).flushPendingEvents()
                (this.target as LynxPageProxy).released = true
                return
            }
            1 -> {
                // A null source_id only passes the check below when commentArgs.url is null too.
                // Any other mismatch drops the event.
                val str = event.params?.getString("source_id")
                if (str != (this.target as CommentPanelFragment).commentArgs.url)
                    return
                val aweme_id = event.params?.getString("aweme_id")
                // aweme_id may be null here and is handed over as is, together with this handler
                // and the value 6, to run on the default executor.
                val callable = ACallableS0S1100000_1(this, aweme_id, 6)
                TaskExecutor.submit(callable, TaskExecutor.defaultExecutor, null)
                return
            }
            2 -> {
                // avatar_url can be null and is passed on unchanged.
                val str = event.params?.getString("avatar_url")
                // This list stays empty when avatar_medium or its url_list is missing. Each
                // element goes through Any?.toString(), so a null element is added as the text
                // "null".
                val mediumUrls = ArrayList<String>()
                val map = event.params?.getMap("avatar_medium")
                if (map != null) {
                    val jsonArray = map.getArray("url_list")
                    if (jsonArray != null) {
                        val iterable = jsonArray.toList()
                        if (iterable != null)
                            for (obj: Any? in iterable)
                                mediumUrls.add(obj.toString())
                    }
                }
                // The thumb list is built the same way from avatar_thumb. Each list is filled on
                // its own, so one can be empty while the other has entries.
                val thumbUrls = ArrayList<String>()
                val map1 = event.params?.getMap("avatar_thumb")
                if (map1 != null) {
                    val jsonArray = map1.getArray("url_list")
                    if (jsonArray != null) {
                        val iterable = jsonArray.toList()
                        if (iterable != null)
                            for (obj: Any? in iterable)
                                thumbUrls.add(obj.toString())
                    }
                }
                val callable = FriendsCallable(this, mediumUrls, thumbUrls, str, 0)
                TaskExecutor.submit(callable, TaskExecutor.defaultExecutor, null)
                return
            }
            3 -> {
                // Unit is posted to refreshData on the main thread, which acts as a bare signal
                // with no payload.
                MainThreadDispatcher.dispatchOnMainThread((this.target as MusicSelectionFragment).exportViewModel.refreshData, Unit)
                return
            }
            4 -> {
                // This is milliseconds from the fragment's startTime to now. For example,
                // startTime 1000 and now 1750 give 750.
                val lynxLoadDuration = System.currentTimeMillis() - (this.target as MusicSelectionFragment).startTime
                // Only source 1 maps to "video_shoot_page". Every other value, including 0, maps
                // to "video_edit_page".
                val enterFrom = if (
                    (this.target as MusicSelectionFragment).musicParams.source == 1
                ) "video_shoot_page" else "video_edit_page"
                val aVBaseMobParams =
                    (this.target as MusicSelectionFragment).musicParams.baseParams
                // shoot_way falls back to an empty string when baseParams or its shootWay is null.
                val shootWay = aVBaseMobParams?.shootWay ?: ""
                var firstFrameDuration: Long
                val ev = EventParams()
                ev.put("page","music")
                ev.put("duration",lynxLoadDuration)
                ev.put("enter_from",enterFrom)
                ev.put("shoot_way",shootWay)
                // The Lynx load event is logged before the first-frame value is computed, so it
                // never includes that value.
                EventRecordLogger.logEventMap("tool_performance_lynx_load", ev.map)
                // -1 stays as the result unless the arguments hold a launch time above zero. A
                // missing key returns the -1 default, and both 0 and -1 leave the result at -1.
                firstFrameDuration = -1L
                val arguments =
                    (this.target as MusicSelectionFragment).arguments
                if (arguments != null) {
                    val launchTime =
                        arguments.getLong("key_creation_launch_time", -1L)
                    if (launchTime > 0L)
                        firstFrameDuration = System.currentTimeMillis() - launchTime
                }
                // This uses the same source rule as enterFrom, evaluated a second time.
                val firstFrameEnterFrom =
                    if (
                        (this.target as MusicSelectionFragment).musicParams.source == 1
                    ) "video_shoot_page" else "video_edit_page"
                val ev1 = EventParams()
                ev1.put("first_frame_duration",firstFrameDuration)
                ev1.put("enter_from",firstFrameEnterFrom)
                ev1.put("lynx_load_duration",lynxLoadDuration)
                // The fragment is marked done only after both events have been logged.
                EventRecordLogger.logEventMap("tool_performance_music_first_frame", ev1.map)
                (this.target as MusicSelectionFragment).isSelectionDone = true
                return
            }
            5 -> {
                val musicSelectionFragment = this.target as MusicSelectionFragment
                // A music value that cannot be parsed, or a null task, ends the branch with no
                // log. Otherwise the segment-load result continues on the default executor with
                // callback code 34.
                val music = MusicInfoParser.parseMusicInfo(event)
                if (music == null)
                    return
                val task =
                    MusicInfoResolver.loadSegmentAsync(music, null)
                if (task == null)
                    return
                task.continueWith(
                    ContinuationCallback(musicSelectionFragment, 34),
                    TaskExecutor.defaultExecutor,
                    null
                )
                return
            }
            6 -> {
                val musicSelectionFragment = this.target as MusicSelectionFragment
                // Unlike type 5, a music_info string must be present. Every failure path below
                // falls through to the error log: missing music_info, unparsed music, null task,
                // or a null continuation.
                if (
                    (event.params?.getString("music_info")) != null) {
                    val music = MusicInfoParser.parseMusicInfo(event)
                    if (music != null) {
                        val task =
                            MusicInfoResolver.loadSegmentAsync(music, null)
                        if (task != null) {
                            val continued =
                                task.continueWith(
                                    ContinuationCallback(musicSelectionFragment, 33),
                                    TaskExecutor.defaultExecutor,
                                    null
                                )
                            if (continued != null)
                                return
                        }
                    }
                }
                CreativeToolLog.error("handleMusicTrim, no params")
                return
            }
            7 -> {
                val musicSelectionFragment = this.target as MusicSelectionFragment
                // Nothing is submitted without a musicPlayer. When one exists, the work runs on
                // the background executor rather than the default one.
                if (musicSelectionFragment.musicPlayer == null)
                    return
                val callable = ACallableS4S0100000_1(musicSelectionFragment, 51)
                TaskExecutor.submit(
                    callable,
                    ExecutorProvider.backgroundExecutor(),
                    null
                )
                return
            }
            8 -> {
                CreativeToolLog.debug("onReceiveJsEvent, event: ${event.name}, params: ${event.params}")
                // Types 8 and 10 both log the event and post Unit on the main thread. 8 posts to
                // _submitSignal, and 10 posts to submitEvent.
                MainThreadDispatcher.dispatchOnMainThread((this.target as TcmPostHostFragment).tcmViewModel()._submitSignal, Unit)
                return
            }
            9 -> {
                CreativeToolLog.debug("onReceiveJsEvent, event: ${event.name}, params: ${event.params}")
                val tcmViewModel = (this.target as TcmPostHostFragment).tcmViewModel()
                val params = event.params
                val tcmReceivedData: TCMReceivedData?
                tcmReceivedData =if (params != null) {
                    val tcmParams = ParamUtils.getString(params, "tcm_params", "")
                    val brandOrganicType = ParamUtils.getInt(params, "brand_organic_type", 0)
                    val brandedContentType = ParamUtils.getInt(params, "branded_content_type", 0)
                    val campaignInfo = ParamUtils.getString(params, "campaign_info", "")
                    val adOnly = ParamUtils.getBoolean(params, "ads_only", false)
                    val adAuthorization = ParamUtils.getBoolean(params, "ads_authorization", false)
                    val accountAdSettingsOpen = ParamUtils.getBoolean(params, "is_account_ad_settings_open", false)
                    val deliverableId = ParamUtils.getString(params, "deliverable_id", "")
                    val submitText = ParamUtils.getString(params, "submit_text", "")
                    var submitTextModel: TCMPostPageSubmitTextModel?
                    try {
                        // submit_text is parsed as JSON into the text model. Any exception during
                        // parsing leaves the model null, so the rest of the data is still
                        // delivered.
                        submitTextModel =  submitText?.let {
                            GsonHolder.getInstance().getGson().fromJson(it,
                                TCMPostPageSubmitTextModel::class.java)
                        }
                    } catch (exception: Exception) {
                        submitTextModel =  null
                    }
                    TCMReceivedData(tcmParams, brandOrganicType, brandedContentType, campaignInfo, adOnly, adAuthorization, accountAdSettingsOpen, deliverableId, submitTextModel, )
                } else {
                    null
                }
                tcmViewModel.setReceivedData(tcmReceivedData)
                return
            }
            10 -> {
                CreativeToolLog.debug("onReceiveJsEvent, event: ${event.name}, params: ${event.params}")
                MainThreadDispatcher.dispatchOnMainThread((this.target as TcmPostHostFragment).tcmViewModel().submitEvent, Unit)
                return
            }
            11 -> {
                CreativeToolLog.debug("onReceiveJsEvent, event: ${event.name}, params: ${event.params}")
                (this.target as TcmPostHostFragment).ready = true
                return
            }
            12 -> {
                // auth counts as true only when params exist and hold true. Missing params or a
                // false value return without running anything.
                var bool: Boolean? = null
                val params = event.params
                if (params != null)
                    bool = ParamUtils.getBoolean(params, "auth", false)
                if (bool == true) {
                    val lazyInitializer = LazyInitializer(this, 382)
                    @Suppress("UNCHECKED_CAST")
                    MainThreadTaskUtils.runOnMainThread(lazyInitializer as () -> Unit)
                    return
                }
                return
            }
            13 -> {
                // The hash is compared first as a quick filter, and the exact string comparison
                // still decides, so only "conversation_setting_block" gets through. Any other
                // event name does nothing.
                if (event.name.hashCode() == 1262831394 && event
                        .name == "conversation_setting_block") {
                    val params = event.params ?: return
                    val str = ParamUtils.getString(params, "uid", "")
                    val blockStatus = ParamUtils.getInt(params, "block_status", -1)
                    // A status update is dispatched only when both values are usable. An empty
                    // uid, or a block_status missing and so read as -1, is dropped.
                    if (str.length != 0 && blockStatus != -1)
                        (this.target as FriendsSettingsListeners)
                            .dispatch(UserFollowStatusUpdate(str, blockStatus))
                }
                return
            }
            14 -> {
                // The cached container's view must sit in a BridgeContext, otherwise the branch
                // returns.
                val template = (this.target as SparkLoadTimingTracker).sparkContext?.let {
                    // A null sparkContext yields a null template, which ends the branch at the
                    // BridgeContext check below.
                    HybridContainerCache.findCached(it.sessionKey)
                }
                val templateView = if (template is TemplateContainer) template else null
                val parent = (templateView as View?)?.parent
                val bridgeContext = (if (parent is BridgeContext) parent else null) ?: return
                // sparkContext is read again, so the view is only built if it is still non-null at
                // this point.
                val sparkContext = (this.target as SparkLoadTimingTracker).sparkContext
                if (sparkContext != null) {
                    val viewProvider = sparkContext.get(ViewProvider::class.java)
                    if (viewProvider != null) {
                        // The provider is bound to the bridge context before it creates the error
                        // view from the cached template.
                        viewProvider.bindContext(bridgeContext.context)
                        val view = viewProvider.createErrorView(template)
                        // The new view is detached from any current parent before it is added,
                        // because Android's addView rejects a child that already has a parent.
                        SparkViewUtils.detachFromParent(view)
                        if (view != null) {
                            // The lookup uses !!, so a container without this id throws. Old
                            // children are removed, so exactly one error view is shown.
                            val container = bridgeContext.findViewById<ViewGroup>(R.id.cro)!!
                            container.removeAllViews()
                            container.addView(view)
                            container.visibility = View.VISIBLE
                        }
                    }
                }
                return
            }
            15 -> {
                val authHelper = this.target as ThirdPartyAuthHelper
                // State is cleared first, even when there is no callback to notify.
                authHelper.clearState()
                val loginCallback = authHelper.authCallback
                if (loginCallback != null) {
                    // Each of code, platform and symbol is null only when params are missing. A
                    // missing key yields "".
                    val code = event.params?.let { ParamUtils.getString(it, "code", "") }
                    val platform = event.params?.let { ParamUtils.getString(it, "platform", "") }
                    val symbol =  event.params?.let { ParamUtils.getString(it, "symbol", "") }
                    loginCallback.onLoginEvent(code, platform, symbol)
                }
                return
            }
            16 -> {
                // finish() runs only when shouldFinish is set.
                if ((this.target as FeedSearchActivity).shouldFinish)
                    (this.target as FeedSearchActivity).finish()
                return
            }
            17 -> {
                // Both flags default to false when params are missing or lack the key.
                val isPsa = event.params?.let { ParamUtils.getBoolean(it, "is_psa", false) } ?: false
                val isSearchBan =  event.params?.let { ParamUtils.getBoolean(it, "is_search_ban", false) } ?: false
                (this.target as FeedSearchActivity).closeOnBack = true
                (this.target as FeedSearchActivity).sessionKey =   (this.target as FeedSearchActivity).intent?.getStringExtra("back_up_url")

                // The secondary page is only inflated and loaded when the intent carries
                // back_up_url. The search view is hidden and the event is logged either way.
                if ((this.target as FeedSearchActivity).sessionKey != null) {
                    (this.target as FeedSearchActivity).findViewById<ViewStub>(R.id.bnd).inflate()
                    (this.target as FeedSearchActivity).secondaryView = (this.target as FeedSearchActivity).findViewById<SearchContainerView>(R.id.bnc)
                    var lynxView1: SearchContainerView? = (this.target as FeedSearchActivity).secondaryView
                    if (lynxView1 != null) lynxView1.visibility = View.VISIBLE
                    // secondaryView is read again after its visibility is set, and the load below
                    // runs only if it is non-null.
                    lynxView1 = (this.target as FeedSearchActivity).secondaryView


                    if (lynxView1 != null) {
                        // The host is attached to the view and the delegate is set before load,
                        // and load uses back_up_url as the page to load.
                        val host = (this.target as FeedSearchActivity).secondaryLynxPage()
                        host.setLynxHost(lynxView1)
                        val backUpUrl =  (this.target as FeedSearchActivity).sessionKey
                        val page = (this.target as FeedSearchActivity).secondaryLynxPage()
                        page.delegate = FeedSearchPageDelegate(this.target as FeedSearchActivity)
                        lynxView1.load(backUpUrl, null, null, page, false)
                    }

                }
                (this.target as FeedSearchActivity).searchView.visibility = View.GONE
                val activity = this.target as FeedSearchActivity

                // Values taken from intent extras may be null. The two booleans are encoded as "1"
                // or "0", and is_search_tag_scene and is_from_video are always "1".
                val map = mutableMapOf<String, String?>()
                map["enter_from"] = activity.intent?.getStringExtra("enter_from")
                map["enter_method"] = activity.intent?.getStringExtra("enter_method");
                map["tag_id"] = activity.intent?.getStringExtra("tag_id")
                // hashtag is read from the "firstKeyword" extra, not from an extra named hashtag.
                map["hashtag"] = activity.intent?.getStringExtra("firstKeyword")
                map["is_psa"] = if (isPsa) "1" else "0";
                map["is_search_ban"] = if (isSearchBan) "1" else "0";
                map["impr_id"] = activity.intent?.getStringExtra("impr_id")
                map["group_id"] = activity.intent?.getStringExtra("group_id")
                map["is_search_tag_scene"] = "1"
                map["is_from_video"] = "1"
                AppLogEventTracker.logMap("enter_tag_detail", map)
                // The same instance is registered, so a later "forbid_search" event runs this
                // type-17 branch again.
                EventBus.register("forbid_search", this)
                return
            }
            18 -> {
                // Types 18 and 19 change rootView visibility only when the fragment reports its
                // view ready. Otherwise the event is dropped.
                if ((this.target as DiscoverFragment).isViewReady())
                    (this.target as DiscoverFragment).rootView.visibility = View.GONE
                return
            }
            19 -> {
                if ((this.target as DiscoverFragment).isViewReady())
                    (this.target as DiscoverFragment).rootView.visibility = View.VISIBLE
                return
            }
            20 -> {
                // str is null only when params are absent, and in that case nothing is removed.
                val str = event.params?.let { ParamUtils.getString(it, "aweme_id", "") }
                // With params present but no aweme_id, the empty default string is still passed to
                // removeAwemeById.
                if (str != null)
                    (this.target as AbsFeedFragment).removeAwemeById(str)
                return
            }
            21 -> {
                if (event.params != null) {
                    // The follow request is built from the full params map.
                    val followRequestBuilder = FollowRequestBuilder()
                    followRequestBuilder.params = event.params!!
                    val followRequest = followRequestBuilder.build()
                    // The matching aweme is looked up before the update is applied. applyUpdate
                    // runs even when no aweme matches, while the profile handling and the
                    // aweme_info_change dispatch need a match.
                    val aweme = (target as AbsFeedFragment).feedAdapter?.findAweme(followRequest)
                    EventBusPoster.applyUpdate(followRequest)
                    if (aweme != null) {
                        ProfileServiceProxy.INSTANCE.handleAwemeAction(followRequest, aweme)
                        AppEventCenter.isMainThread().dispatchEvent(
                            KeyValuePair("aweme_info_change", aweme))
                    }
                }
                return
            }
            22 -> {
                // The branch acts only when page_name is exactly "others_homepage". Missing params
                // or a missing key compare unequal.
                if (event.params?.let { ParamUtils.getString(it, "page_name", "") } == "others_homepage") {
                    val aweme = (this.target as AbsFeedFragment).getCurrentAweme()
                    if (aweme != null) {
                        @Suppress("UNCHECKED_CAST")
                        HomepageFeedEventReporter.runIfRecommended(aweme, LazyInitializer( aweme, 440) as () -> Unit)
                        runIfEligible(aweme, LazyInitializer(aweme, 441) as () -> Unit)
                    }
                }
                return
            }
            23 -> {
                // Here target is a LazyInitializer, and its own target must be an InboxFragment.
                // pageName changes only for a non-empty inbox_group.
                val inboxGroup = event.params?.let { ParamUtils.getString(it, "inbox_group", "") }
                if (inboxGroup != null)
                    if (inboxGroup.isNotEmpty()) {
                        ((this.target as LazyInitializer).target as InboxFragment).pageName = inboxGroup
                        return
                    }
                return
            }
            24 -> {
                (this.target as HomeTabsRootFragment).setBottomBarVisibility(8)
                (this.target as HomeTabsRootFragment).initialized = true
                return
            }
            25 -> {
                (this.target as HomeTabsRootFragment).setBottomBarVisibility(0)
                (this.target as HomeTabsRootFragment).initialized = false
                return
            }
            26 -> {
                val params = event.params ?: return
                // Callbacks are walked in order, and every callback after the first one whose tag
                // equals pop_up_name has its dismissCallback invoked. With tags A, B, C and name
                // B, only C is dismissed; if nothing matches, none are.
                val str = params.getString("pop_up_name")
                var found = false
                val callbacks = (this.target as ProfilePopupManager).callbacks
                if (callbacks != null)
                    for (callback in callbacks) {
                        // A callback whose tag matches is never dismissed, even if it comes after
                        // an earlier match.
                        if ((callback as ProfilePopupTask).tag == str) {
                            found = true
                        } else if (found) {
                            callback.dismissCallback.invoke()
                        }
                    }
                return
            }
            27 -> {
                val params = event.params ?: return
                val str = params.getString("pop_up_name")
                // currentItem is cleared only when its tag matches pop_up_name.
                // invokeFirstCallback runs in every case once params exist.
                if (str == (this.target as ProfilePopupManager).currentItem?.tag)
                    (this.target as ProfilePopupManager).currentItem = null
                (this.target as ProfilePopupManager).invokeFirstCallback()
                return
            }
            28 -> {
                val params = event.params ?: return
                val str = params.getString("pop_up_name")
                val currentItem = (this.target as ProfilePopupManager).currentItem
                // The onShow of the item current before this event runs before currentItem is
                // replaced.
                currentItem?.onShow?.invoke()
                val iterable = (this.target as ProfilePopupManager).items
                // This becomes the first item whose tag equals pop_up_name, or null if there are
                // no items or none match.
                var matchedItem: FeedItem? = null
                if (iterable != null) {
                    val iterator = iterable.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next() as FeedItem
                        if (str == item.tag) {
                            matchedItem = item
                            break
                        }
                    }
                }
                (this.target as ProfilePopupManager).currentItem = matchedItem
                // Only when the new current item is a ProfilePopupTask do later callbacks get
                // onShow. With tags A, B, C and name B, only C's onShow runs.
                if ((this.target as ProfilePopupManager).currentItem is ProfilePopupTask) {
                    var found = false
                    val callbacks = (this.target as ProfilePopupManager).callbacks
                    if (callbacks != null) {
                        val iterator1 = callbacks.iterator()
                        while (iterator1.hasNext()) {
                            val callback = iterator1.next() as FeedItem
                            if (callback.tag == str) {
                                found = true
                                continue
                            }
                            if (found)
                                callback.onShow.invoke()
                        }
                    }
                }
                return
            }
            29 -> {
                (this.target as LongPressPanelDialog).shouldNotifyOnDismiss = false
                (this.target as LongPressPanelDialog).dismiss()
                return
            }
            30 -> {
                (this.target as LiveLongPressDialog).resumeOnDismiss = false
                (this.target as LiveLongPressDialog).dismiss()
                return
            }
            31 -> {
                // onFailure runs only when a loginListener is set. Otherwise the event is ignored.
                if ((this.target as AccountManager).loginListener != null) {
                    val loginListener = (this.target as AccountManager).loginListener
                    if (loginListener != null)
                        loginListener.onFailure()
                }
                return
            }
            32 -> {
                // status is null only when params are missing. Statuses other than the two handled
                // below do nothing.
                val str = event.params?.let { ParamUtils.getString(it, "status", "") }
                if (str != null) {
                    when (str) {
                        "appeared" -> {
                            // On "appeared", p2p starts with the page's p2p context and then the
                            // permission check runs. On "disappeared", p2p stops and the page
                            // refreshes.
                            NearbyP2pManager.start(
                                (this.target as NearbyQrcodePage).p2pState.context)
                            (this.target as NearbyQrcodePage).permissionChecker.check()
                            return
                        }
                        "disappeared" -> {
                            NearbyP2pManager.stop((this.target as NearbyQrcodePage).p2pState.context)
                            (this.target as NearbyQrcodePage).refresh()
                        }
                    }
                }
                return
            }
            33 -> {
                try {
                    // Only "appeared" is handled. pendingFinish is set before finish(), and the
                    // flag stays set even when no activity is attached.
                    val str = event.params?.getString("status")
                    if (str == "appeared") {
                        (this.target as NearbyPairFragment).viewState().pendingFinish = true
                        val activity = (this.target as NearbyPairFragment).activity
                        if (activity != null) {
                            activity.finish()
                            return
                        }
                    }
                } catch (throwable: Throwable) {
                    // Any Throwable raised in this branch is logged and swallowed, so onEvent
                    // still returns normally.
                    ErrorLogger.log(throwable)
                }
                return
            }
        }
    }
}
