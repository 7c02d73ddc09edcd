/*
 * Runs one of twenty-three small jobs (task types 0 to 22), chosen by taskType, from three inputs
 * whose meaning differs per branch: payload, key and source. Each branch casts payload to the type
 * it expects, so a wrong payload type makes that cast throw, and any other taskType returns null.
 * The jobs are jank sample reporting, building and storing list responses, merging paged data into
 * stored sections, follow and comment requests, recommend popup decisions, preload query parameter
 * caching, profile updates and many analytics events. Branches 1 and 2 share
 * EventBusPoster.updatingKeys: branch 1 sets its key's flag true before building a response and
 * false after storing it, and branch 2 clears the flag named by source.
 */
package Y

import androidx.fragment.app.FragmentActivity
import android.net.Uri
import android.os.SystemClock
import app.feed.ABTestManager
import app.feed.AccountSessionHolder
import app.feed.ActivityTracker
import app.feed.AppContext
import app.feed.AvatarHelper
import app.feed.AvatarUploadViewModel
import app.AwemeSyncSetting
import app.feed.BindPhoneTipCache
import app.feed.PreloadQueryParamCache
import app.feed.CommentCursorRequest
import app.feed.CommentList
import app.feed.CommentListFetcher
import app.feed.ConfigQueryParam
import app.feed.ContinuationCallback
import app.DevicePerformance
import app.feed.DeviceSimHelper
import app.feed.ErrorCode
import app.feed.ErrorResult
import app.feed.EventBus
import app.feed.EventBusPoster
import app.feed.EventFactory
import app.feed.EventLogger
import app.feed.EventParams
import app.feed.EventParamsBuilder
import app.feed.AppLogEventTracker
import app.feed.ExperimentHost
import app.feed.KotlinResultErrorReporter
import app.feed.FeatureProvider
import common.FollowRepository
import app.FollowRequest
import app.feed.FollowUsersMethod
import app.feed.ApiCallResponse
import app.feed.JankDataManager
import app.JankEvent
import app.JankReporter
import app.LoginChecker2
import app.feed.JsonAwemeParser
import app.feed.GsonTreeConverter
import app.feed.UrlListUtils
import app.feed.LoginUtils
import app.feed.MainThreadRunner
import app.feed.MapUtils
import app.feed.NewUserDetector
import app.feed.PopupScene
import app.feed.PagedResponse
import app.feed.PopupTriggerScene
import app.feed.PopupTracker
import app.feed.LoaderFactory
import app.feed.JsbPreloadConfig
import app.feed.PreloadJsbConfig
import app.feed.PreloadJsbSettings
import app.feed.ProfileApiHolder
import app.feed.ProfileRepository
import app.feed.ProfileServiceProxy
import app.feed.ProfileTabTracker
import app.feed.RecommendDialogStore
import app.feed.RecommendPopupHelper
import app.feed.RecommendPopupManager
import app.feed.RegionProvider
import app.SocialFeatureSwitch
import app.feed.StackSampler
import app.StackTraceFormatter
import app.feed.StorageQueryParam
import app.feed.StringSearch
import app.feed.SurlLinkParser
import app.feed.TabConstants
import app.feed.TaskExecutor
import app.feed.TimeOffset
import app.feed.TouchPoint
import app.feed.TouchPointLimits
import app.TrendingWordsHelper
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.friends.service.IFollowService
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.specact.pendant.SpecActPendantManager
import org.json.JSONObject

import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Runs one of several small background tasks, chosen by [taskType].
 */
class ACallableS0S2100000_1(payload: Any?, key: String?, source: String?, taskType: Int) : Callable<Any?> {
    /**
     * Most branches return Unit. Branch 6 returns a CommentList or null, branch 9 an unposted
     * event, branch 19 the removal result or null, and branches 13 and 22 the task they schedule.
     * Branch 5 returns an ErrorResult instead of throwing. Branches 5, 6 and 19 wait on a request
     * before going on; branch 5 passes a one-second bound to its wait.
     */
    override fun call(): Any? {
        when (this.taskType) {
            0 -> {
                // Here key holds the total jank count and source the total jank time, both as
                // text. They are copied into every per-sample event and into the summary event at
                // the end.
                val jankDataManager = this.payload as JankDataManager
                val totalJankCount = this.key
                val totalJankTime = this.source

                // Computed once before the loop, so every sample event reports the same isPoor
                // value.
                jankDataManager.isPoor = DevicePerformance.isPoorDevice()

                // A null sample map skips all per-sample events, but the new-user check and the
                // summary event below still run.
                val samples = StackSampler.INSTANCE.samples

                // Incremented before use, so the first sample gets jankRank "1", the second "2",
                // and so on, in the order the map yields its values.
                var index = 0

                if (null != samples) {
                    for (stacks in samples.values as Iterable<Array<StackTraceElement>>) {
                        index++

                        val element = if (stacks.size > 0) {
                            // Starts from frame 0 and is replaced by each later frame that matches
                            // either prefix. With three frames where only the second matches, the
                            // second is used. With no match, frame 0 stays.
                            var selectedStack = StackTraceFormatter.format(stacks[0])

                            // The last frame from the app's own packages wins.
                            for (stack in stacks) {
                                val methodName = StackTraceFormatter.format(stack)

                                if (StringSearch.contains(methodName, "com.ss", false) || StringSearch.contains(methodName, "com.bytedance", false)) {
                                    selectedStack = methodName
                                }

                            }

                            JankEvent.create(selectedStack)
                        } else {
                            JankEvent.create("empty stack")
                        }

                        element.putFilter("keyReason", "true")
                        element.put("log_type", "jankData" as Any)
                        element.put("totalJankCount", totalJankCount)
                        element.put("totalJankTime", totalJankTime)
                        element.put("jankRank", index.toString())
                        element.put("isAd", "false")
                        element.put("isPoor", jankDataManager.isPoor.toString())

                        // Takes one queued entry per sample, so the Nth sample is paired with the
                        // Nth queued value. When the queue returns null, block_duration is left
                        // out of that event.
                        val blockTime = jankDataManager.timestamps.poll()

                        if (null != blockTime) {
                            element.put("block_duration", blockTime)
                        }

                        JankReporter.report(element)
                    }
                }

                // The check has to run before isNewUser is read. A new user is sent as "1", any
                // other user as "2".
                NewUserDetector.check(AppContext.application)
                val isNewUser = if (NewUserDetector.isNewUser) {
                    "1"
                } else {
                    "2"
                }

                val params = EventParamsBuilder()
                params.map.put("ui_block_times", totalJankCount)
                params.map.put("ui_block_duration", totalJankTime)
                params.map.put("is_new_user", isNewUser)

                // Sent once per call, whether or not any sample events were reported.
                EventLogger.logEventV3("ui_sample_report_first", params.map)
                return Unit
            }
            1 -> {
                // key must be non-null here because of the !! operator. Its flag stays true until
                // the result has been stored at the end of this branch.
                EventBusPoster.updatingKeys.put(this.key!!, true)

                // source picks the parser. payload is the raw response map, whose "list" entry is
                // required and must hold maps.
                val json = JsonAwemeParser.forKey(this.source)

                val requestInfoObject = this.payload as Map<*, *>

                val result = json.createResponse()
                // log_pb is optional, and only its impr_id is copied into the response.
                val logMap = requestInfoObject.get("log_pb") as? Map<*, *>
                if (logMap != null) {
                    val logPb = LogPbBean()
                    logPb.imprId = logMap.get("impr_id") as String?
                    result.setLogPb(logPb)
                }
                val rid = requestInfoObject.get("rid") as? String
                if (rid != null) {
                    result.setRequestId(rid)
                }
                val backtrace = requestInfoObject.get("backtrace") as? String
                // A missing or non-string backtrace becomes an empty string.
                result.setBacktrace(backtrace ?: "")
                val data = requestInfoObject.get("list") as List<*>
                val items = ArrayList<Aweme>()
                for (video in data) {
                    items.add(json.parseItem(video as Map<*, *>) as Aweme)
                }
                result.setItems(items)
                // Accepts a Boolean, or a String that parses to 1. For example "1" gives true, "0"
                // gives false, and "yes" makes toInt throw, which is caught as false. A missing
                // value also gives false.
                result.setIsHasMore(try {
                    val hasMore = requestInfoObject["has_more"] as? Boolean
                    if (hasMore != null) {
                        hasMore
                    } else {
                        val hasMore1 = requestInfoObject["has_more"] as? String
                        hasMore1 != null && hasMore1.toInt() == 1

                    }
                } catch (e: Throwable) {
                    false
                })

                // max_cursor wins unless it is zero, and then cursor is used. For example
                // max_cursor "0" with cursor "25" gives 25. Values that are not Strings count as
                // absent, and text that is not a number throws and yields 0.
                result.setMaxCursor(try {
                    val maxCursor = requestInfoObject["max_cursor"] as? String
                    var maxCursorValue = 0L
                    if (maxCursor != null) {
                        maxCursorValue = maxCursor.toLong()
                    }

                    var cursorValue = 0L
                    val cursor = requestInfoObject["cursor"] as? String
                    if (cursor != null) {
                        cursorValue = cursor.toLong()
                    }

                    if (maxCursorValue != 0L) maxCursorValue else cursorValue
                } catch (e: Throwable) {
                    0L
                })
                // The response is stored under key and source before the flag is cleared, so
                // anything that sees the flag false also finds the stored list.
                EventBusPoster.putListItems(this.key, this.source, result)
                EventBusPoster.updatingKeys.put(this.key!!, false)

                // Called only after the flag has been set back to false.
                MainThreadRunner.runAfterKeyCheck(this.key, false)
                return Unit
            }
            2 -> {
                // key picks the parser, source names the section, and payload is the page to merge
                // into that section.
                val json = JsonAwemeParser.forKey(this.key)
                val section = this.source
                val data = this.payload as PagedResponse<*>

                // An existing section gets the page's items appended, and has_more, max_cursor and
                // cursor overwritten. Its backtrace changes only when the page has one.
                if (json.sections.containsKey(section)) {
                    val sectionMap = json.sections[section] as MutableMap<String?, Any?>?
                    json.appendItems(sectionMap, data.items)
                    var map = json.sections[section] as MutableMap<String?, Any?>?
                    map?.put("has_more", data.isHasMore)
                    map = json.sections[section] as MutableMap<String?, Any?>?
                    map?.put("max_cursor", json.getCursorValue("max_cursor", data))

                    map = json.sections[section] as MutableMap<String?, Any?>?
                    map?.put("cursor", json.getCursorValue("cursor", data))

                    val backtrace = data.backtrace
                    if (null != backtrace) {
                        map = json.sections[section] as MutableMap<String?, Any?>?

                        map?.put("backtrace", backtrace)
                    }
                } else {
                    // A missing section is built from defaults (empty list, position -1, has_more
                    // true, max_cursor -1, empty backtrace) and then filled from the page.
                    // Afterwards only position, and backtrace when the page has none, keep their
                    // defaults.
                    val map = json.sections as MutableMap<String?, Any?>?
                    if (null != map) {
                        val newSection = mutableMapOf<String?, Any?>()
                        newSection.put("list", ArrayList<Any?>())
                        newSection.put("position", -1)
                        newSection.put("has_more", true)
                        newSection.put("max_cursor", -1L)
                        newSection.put("backtrace", "")

                        // A page with null items leaves the new section's list empty.
                        if (null != data.items) {
                            json.appendItems(newSection, data.items)
                        }

                        newSection.put("has_more", data.isHasMore)
                        newSection.put("max_cursor", json.getCursorValue("max_cursor", data))
                        newSection.put("cursor", json.getCursorValue("cursor", data))

                        val backtrace = data.backtrace
                        if (null != backtrace) {
                            newSection.put("backtrace", backtrace)
                        }

                        map.put(section, newSection)
                    }
                }

                // source must be non-null here because of the !! operator. The flag is keyed by
                // the section name, not by key.
                EventBusPoster.updatingKeys.put(this.source!!, false)
                return Unit
            }
            3 -> {
                val aweme = this.payload as Aweme
                val requestId = aweme.requestId

                // key is only the fallback request id, used when the item has none. Because &&
                // short-circuits, key!! is evaluated only when the item's request id is null or
                // empty.
                if ((null == requestId || requestId.isEmpty()) && this.key!!.length > 0) {
                    aweme.setRequestId(this.key)
                }

                // checkCurrentAweme runs only while AwemeSyncSetting is disabled.
                if (!AwemeSyncSetting.enabled()) {
                    EventBusPoster.checkCurrentAweme()
                }

                val id = aweme.aid
                val sourceId = this.source

                val params = mutableMapOf<String?, Any?>()
                params.put("aweme_id", id)

                // source_id is added only when source is non-empty.
                if (null != sourceId && sourceId.length != 0) {
                    params.put("source_id", sourceId)
                }

                // The update event is posted first, and then the same Aweme is pushed into
                // RecommendDialogStore.
                EventBus.post(EventFactory.newEvent("update_aweme", params))
                RecommendDialogStore.instance.update(aweme)
                return Unit
            }
            4 -> {
                // Five values are read from LoginUtils and passed by position to logUidIssue. The
                // call also gets the ErrorCode payload, key, source and the current time in
                // milliseconds as text, and nulls in the third, ninth and tenth positions.
                val value = LoginUtils.getRequestUrl()
                val threadStatus = LoginUtils.getLoginLogId()
                val deviceInstanceId = LoginUtils.getLoginTimestamp()
                val uid = LoginUtils.getLoginDataSaved()
                val token = LoginUtils.getUserId()

                LoginUtils.logUidIssue(
                    "jsb_save",
                    this.payload as ErrorCode,
                    null,
                    this.key,
                    this.source,
                    value,
                    threadStatus,
                    deviceInstanceId,
                    null,
                    null,
                    uid,
                    token,
                    System.currentTimeMillis().toString()
                )

                return Unit
            }
            5 -> {
                // The outer try turns any throwable into an ErrorResult return value, so the
                // caller gets a value instead of an exception.
                var result: Any?
                try {
                    (this.payload as FollowUsersMethod).tracker.requestCount.incrementAndGet()
                    try {
                        val service: IFollowService = FollowRepository.service
                        // Follows the user whose user_id is key and sec_user_id is source, with
                        // type "1".
                        val response = service.follow2(
                            MapUtils.fromPairs(
                                arrayOf(
                                    Pair("user_id", this.key),
                                    Pair("sec_user_id", this.source),
                                    Pair("type", "1")
                                )
                            ), false
                        )
                        response.waitFor(1L, TimeUnit.SECONDS)

                        val status = response.result
                        // Only a non-null result counts as a success. It increments successCount
                        // and pushes the returned follow status to ProfileServiceProxy for the
                        // same key and source.
                        if (status != null) {
                            (this.payload as FollowUsersMethod).tracker.successCount.incrementAndGet()
                            val servicePubDataModel = FollowStatus()
                            servicePubDataModel.followStatus = status.followStatus
                            ProfileServiceProxy.INSTANCE.updateFollowStatus(this.key, this.source, servicePubDataModel)
                        } else {
                            response.error.message
                        }
                    } catch (e: Throwable) {
                        // Catching here means a failed request still reaches the limit check
                        // below.
                        KotlinResultErrorReporter.handle(e)
                    }

                    val followMethod = this.payload as FollowUsersMethod
                    // Uses >=, so with count 3 the third attempt and every later one set
                    // nextAllowedTime to the current time plus TimeOffset.millis and schedule a
                    // follow-up task on the AppLogEventTracker executor.
                    if (followMethod.tracker.requestCount.get() >= followMethod.tracker.count) {
                        followMethod.tracker.nextAllowedTime = System.currentTimeMillis() + TimeOffset.millis
                        TaskExecutor.call(ACallableS4S0100000_1(followMethod, 25), AppLogEventTracker.getExecutor(), null)
                    }
                    result = Unit
                } catch (e: Throwable) {
                    result = ErrorResult(e)
                }
                return result
            }
            6 -> {
                return try {
                    // key is passed as the first request argument and source as the last comment
                    // id. The page size comes from the CommentCursorRequest payload, and the item
                    // id is fixed at 0. Only Exception is caught, so an Error still propagates.
                    val api = CommentListFetcher.getCommentApi()
                    val requestLogPb = this.key
                    val itemID = 0L
                    val cursor = this.payload as CommentCursorRequest
                    val fetchCount = cursor.pageSize
                    val lastCommentID = this.source

                    // A blocking network call. Any Exception, including a failed ApiCallResponse.check,
                    // makes this branch return null.
                    val response = CommentListFetcher.fetchCommentList(api, requestLogPb, itemID, fetchCount, lastCommentID).execute()
                    ApiCallResponse.check(response)
                    response.body as CommentList
                } catch (e: Exception) {
                    null
                }
            }
            7 -> {
                // Only the notification and user tabs go on. Any other key returns at once without
                // touching payload.
                val tabKey = this.key

                val enterFrom: String
                if (tabKey == TabConstants.tabNotification) {
                    enterFrom = "notification_page"
                } else if (tabKey == TabConstants.tabUser) {
                    enterFrom = "personal_homepage"
                } else {
                    return Unit
                }

                val scene = when (enterFrom) {
                    "notification_page" -> {
                        201
                    }
                    "personal_homepage" -> {
                        301
                    }
                    else -> {
                        null
                    }
                }

                // When the evaluator reports any popup to show, ExperimentHost handles it and the
                // branch returns. The login and frequency checks below are skipped.
                if (scene != null && RecommendPopupHelper.evaluatePopup(scene).showAny) {

                    val topActivity =
                        ActivityTracker.instance.topActivity
                    // The popup can only be shown over a FragmentActivity. Otherwise the payload is
                    // finished instead of being shown.
                    if (topActivity !is FragmentActivity) {

                        val data = this.payload as PopupTriggerScene?
                        if (data != null) {
                            ExperimentHost.INSTANCE.onClickAction(data)
                        }

                        return Unit
                    } else {
                        val sceneHost =
                            if (this.key == TabConstants.tabNotification) 201 else 301
                        ExperimentHost.INSTANCE.reportEvent(
                            sceneHost,
                            topActivity,
                            this.payload as PopupTriggerScene?,
                            null
                        )

                        return Unit
                    }
                }
                // source is the tab the trigger came from, and key is the tab now open.
                val triggerSource = this.source
                val currentTab = this.key

                SystemClock.elapsedRealtime()
                // Leaving this block early falls back to the default handling below.
                run checks@{
                    // The auto popup is tried only for a logged-in user coming from the home tab
                    // into the notification or user tab.
                    if (AccountManager.instance().isLoggedIn() &&
                        triggerSource == TabConstants.tabHome &&
                        (currentTab == TabConstants.tabNotification || currentTab == TabConstants.tabUser)
                    ) {
                        ABTestManager.getInstance()
                        // The popup also needs this experiment flag, which defaults to false, and
                        // the home page service must not ask to skip popups.
                        val enableLocalization = ABTestManager.getBoolean(
                            true,
                            "enable_recommend_popup_inbox_profile",
                            false
                        )
                        if (enableLocalization && !HomePageServiceImpl.getHomePageService(false).shouldSkipPopup()) {
                            val dialogStore = AccountSessionHolder.getAccountInfo()

                            // There are two gates. With the social switch on, the popup is blocked
                            // once dialogShown is set and is limited to a daily count. With it
                            // off, the popup may show at most once per day after the last shown
                            // time.
                            if (SocialFeatureSwitch.isEnabled()) {
                                if (dialogStore.dialogShown) {
                                    return@checks
                                }

                                // The daily limit comes from the stored feature value and defaults
                                // to 1 when the store is missing or expired, the key is absent, or
                                // the text is not a number. A stored "0" blocks the popup. With
                                // "3" and two shows today it goes on; with three shows it stops.
                                val varCount = try {
                                    val featureStore = FeatureProvider.getFeatures()
                                    if (featureStore != null && !featureStore.isExpired(1)) {
                                        val value2 = featureStore.keva.getString("key_feature_value:1", null)
                                        if (value2 != null) {
                                            val count = value2.toInt()
                                            if (count == 0) {
                                                return@checks
                                            }
                                            count
                                        } else {
                                            1
                                        }
                                    } else {
                                        1
                                    }
                                } catch (e: Exception) {
                                    1
                                }

                                if (dialogStore.getShowTimesToday() >= varCount) {
                                    return@checks
                                }
                            } else {
                                // For example, last shown at T allows the popup again once the
                                // current time plus TimeOffset.millis reaches T + 86,400,000. A
                                // stored 0 (never shown) allows it at once.
                                val diffMillis = TimeUnit.DAYS.toMillis(1L)
                                val lastShown = dialogStore.keva.getLong(
                                    "dialog_last_shown_timestamp",
                                    0L
                                )
                                val value = lastShown + diffMillis
                                if (System.currentTimeMillis() + TimeOffset.millis < value) {
                                    return@checks
                                }
                            }

                            val closeStore = AccountSessionHolder.getAccountInfo()
                            // After two or more closes without action, the popup is blocked until
                            // the stored maximum timestamp. Once that time has passed, the close
                            // count is reset and the flow goes on.
                            if (closeStore.keva.getInt("dialog_close_without_action_in_times", 0) >= 2) {
                                val value3 = closeStore.keva.getLong(
                                    "dialog_close_without_action_in_times_maximum_timestamp",
                                    0L
                                )
                                if (System.currentTimeMillis() + TimeOffset.millis < value3) {
                                    return@checks
                                }
                                closeStore.resetCloseCount()
                            }

                            // payload becomes RecommendPopupManager.callback before the isShowing
                            // check, so the callback is replaced even when a popup is already
                            // showing. In that case the payload's action runs instead.
                            val options = this.payload as PopupTriggerScene?
                            val eventParams = mutableMapOf<String, String>()
                            eventParams.put("enter_from", enterFrom)
                            eventParams.put("enter_method", "auto_pop_up")
                            RecommendPopupManager.callback = options

                            if (RecommendPopupManager.isShowing) {
                                if (options != null) {
                                    ExperimentHost.INSTANCE.onClickAction(options)
                                }
                                return Unit
                            }
                            // The scene is tracked before loading, and the load is given an empty
                            // permission array and the same enter_from and enter_method
                            // parameters.
                            PopupTracker.track(PopupScene.INBOX_PROFILE_POPUP)
                            RecommendPopupManager.loadWithPermissions(
                                emptyArray<Int>(),
                                PopupScene.INBOX_PROFILE_POPUP,
                                eventParams,
                                RecommendPopupManager.callback
                            )
                            return Unit
                        }
                    }
                }

                // Reached when any check above leaves early or does not apply. LoginChecker2 takes
                // enterFrom if it can handle it; otherwise the payload's action runs directly.
                if (LoginChecker2.instance.canHandle(enterFrom)) {
                    LoginChecker2.instance.handle(enterFrom, this.payload as PopupTriggerScene?)
                } else {
                    val callback = this.payload as PopupTriggerScene?
                    if (callback != null) {
                        ExperimentHost.INSTANCE.onClickAction(callback)
                    }
                }
                return Unit
            }
            8 -> {
                val uri = Uri.Builder()
                    .scheme("schema")
                    .authority("author")
                    .path("path")
                var parsed = false
                // Only the "preload_jsb" entry with a non-empty string value is parsed, and only
                // when key is non-null. A HashMap holds at most one such entry.
                for (entry in this.payload as HashMap<*, *>) {

                    val key = this.key
                    val extraKey = entry.key
                    val extraValue = entry.value as String?
                    if (null == key || null == extraValue || extraValue.isEmpty() || "preload_jsb" != extraKey) continue

                    try {
                        // For each provider, the JSON may hold an array named after it. Each
                        // element needs a non-empty "key" and "type", while "repo" defaults to an
                        // empty string.
                        val result = JSONObject(extraValue)
                        for (setting in SurlLinkParser.SURL_PARAM_PROVIDERS) {
                            val jsonStr = result.optJSONArray(setting.getName())
                            if (null != jsonStr) {
                                val size = jsonStr.length()
                                for (index in 0 until size) {
                                    val item = jsonStr.optJSONObject(index)
                                    var ID: String? = null
                                    var Type: String? = null
                                    var Repo: String? = ""
                                    if (null != item) {
                                        ID = item.optString("key", "")
                                        Type = item.optString("type", "")
                                        val repo = item.optString("repo", "")
                                        if (null != repo) {
                                            Repo = repo
                                        }
                                    }

                                    if (null != ID && ID.isNotEmpty() && null != Type && Type.isNotEmpty()) {
                                        setting.appendQuery(ID, Type, Repo, uri)
                                    }
                                }
                            }

                        }
                        // Set only after the whole JSON has been processed. Invalid JSON throws,
                        // is caught, and leaves parsed false, so the built-in settings below are
                        // used.
                        parsed = true
                    } catch (e: Exception) {
                    }
                }

                // Without a "preload_jsb" entry, the built-in schema settings are used.
                if (!parsed) {
                    // Falls back to PreloadJsbSettings.preloadConfig when the settings lookup
                    // returns null or throws.
                    val preloadJsbSettings = try {
                        val settings = SettingsManager.L().L(
                            "preload_jsb_for_build_in_schema",
                            PreloadJsbConfig::class.java,
                            PreloadJsbSettings.preloadConfig
                        ) as PreloadJsbConfig?
                        if (null != settings) {
                            settings
                        } else {
                            PreloadJsbSettings.preloadConfig
                        }
                    } catch (e: Exception) {
                        PreloadJsbSettings.preloadConfig
                    }

                    // Configs and then storage items for key are appended to the same builder.
                    SurlLinkParser.appendSurlParams(
                        preloadJsbSettings.configs,
                        ConfigQueryParam.INSTANCE,
                        this.key,
                        uri
                    )
                    SurlLinkParser.appendSurlParams(
                        preloadJsbSettings.storageItems,
                        StorageQueryParam.INSTANCE,
                        this.key,
                        uri
                    )
                }

                // Every rule whose key list contains this.key adds a parameter named by the rule's
                // key. Its value comes from the rule's factory, invoked at this moment.
                JsbPreloadConfig.serviceRules.forEach {
                    if (UrlListUtils.contains(
                            it.value.keys,
                            this.key
                        )
                    ) {
                        uri.appendQueryParameter(
                            it.key, it.value.factory.invoke()
                        )
                    }
                }

                // Copies every non-null query value. When a name was appended more than once,
                // getQueryParameter returns only its first value.
                val cacheParameterMap = HashMap<String?, String?>(4)

                val builtUri = uri.build()
                builtUri.queryParameterNames.forEach { name ->
                    val value = builtUri.getQueryParameter(name)

                    if (null != value) {
                        cacheParameterMap.put(name, value)
                    }

                }

                // With no parameters the cache is left untouched, so an earlier entry for source
                // is kept.
                if (cacheParameterMap.isNotEmpty()) {
                    PreloadQueryParamCache.cache.put(this.source, cacheParameterMap)
                }
                return Unit
            }
            9 -> {
                // The event is only built and returned here, not posted. It nests the id, a Gson
                // tree map of the Aweme, and key and source as enter_from and enter_method.
                val videoInfo = this.payload as Aweme
                return EventFactory.newEvent(
                    "IMSetContent",
                    MapUtils.mapOfPairs(
                        arrayOf(
                            Pair("type", "video"),
                            Pair(
                                "contentObj", MapUtils.mapOfPairs(
                                    arrayOf(
                                        Pair("id", videoInfo.aid),
                                        Pair("aweme", GsonTreeConverter.toMap(videoInfo)),
                                        Pair(
                                            "ext", MapUtils.mapOfPairs(
                                                arrayOf(
                                                    Pair("enter_from", this.key),
                                                    Pair("enter_method", this.source)
                                                )
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    )
                )
            }
            10 -> {
                // Branches 10, 11 and 12 share the same parameters from the Aweme, key and source,
                // and differ only in event name.
                EventLogger.logEventV3(
                    "trending_words_click", TrendingWordsHelper.buildParams(this.payload as Aweme, this.key, this.source)
                )
                return Unit
            }
            11 -> {
                EventLogger.logEventV3(
                    "trending_words_show_masked", TrendingWordsHelper.buildParams(this.payload as Aweme, this.key, this.source)
                )
                return Unit
            }
            12 -> {
                EventLogger.logEventV3(
                    "trending_words_show", TrendingWordsHelper.buildParams(this.payload as Aweme, this.key, this.source)
                )
                return Unit
            }
            13 -> {
                // Entries with a null key are dropped, while null values are kept.
                val pairs = ArrayList<Pair<String, String?>>()
                for (entry in (this.payload as FollowRequest).params.entries) {
                    val paramKey = entry.key
                    val paramValue = entry.value
                    if (paramKey != null) {
                        pairs.add(Pair(paramKey, paramValue))
                    }
                }
                val filteredParams = MapUtils.toMap(pairs)

                // The continuation runs on the UI executor. The branch returns null when follow2
                // returns null.
                return FollowRepository.service.follow2(filteredParams, false)?.continueWith(
                    ContinuationCallback(this, 71), TaskExecutor.uiExecutor, null
                )
            }
            14 -> {
                // key is the event name to log.
                val logLabel = this.key
                val video = this.payload as Aweme

                // to_group_id and reply_comment_id are null when the Aweme has no reply struct.
                // Otherwise its ids are turned into text.
                val params = MapUtils.mapOfPairs(
                    arrayOf(
                        Pair("enter_from", this.source),
                        Pair("group_id", video.aid),
                        Pair("author_id", video.authorUid),
                        Pair("to_group_id", video.videoReplyStruct?.let { "${it.awemeId}" }),
                        Pair("reply_comment_id", video.videoReplyStruct?.let { "${it.commentId}" })
                    )
                )

                EventLogger.logEventV3(logLabel, params)
                return Unit
            }
            15 -> {
                val logLabel = this.key

                // Payload entries are added after the defaults, so a payload "enter_from" or
                // "enter_method" replaces them. A null payload keeps only the two defaults.
                val params = mutableMapOf<Any?, Any?>(
                    "enter_from" to "personal_homepage", "enter_method" to this.source
                )
                (this.payload as Map<*, *>?)?.forEach { entry ->
                    params.put(entry.key, entry.value)
                }
                EventLogger.logEventV3(logLabel, params)
                return Unit
            }
            16 -> {
                val logLabel = this.key
                val userInfo = this.payload as User

                // link is the bio URL when source is exactly "weblink", and the bio email for any
                // other source, including null.
                val params = MapUtils.mapOfPairs(
                    arrayOf(
                        Pair("enter_from", ProfileTabTracker.getEnterFrom(userInfo.getUid())),
                        Pair("author_id", userInfo.getUid()),
                        Pair("link_type", this.source),
                        Pair("link", if (this.source == "weblink") userInfo.bioUrl else userInfo.bioEmail)
                    )
                )

                EventLogger.logEventV3(logLabel, params)
                return Unit
            }
            17 -> {
                // key and source are both passed to the loader, and whatever it returns is pushed
                // into the view model's upload result.
                val result = AvatarHelper.loadBitmap(this.key, this.source)
                (this.payload as AvatarUploadViewModel).uploadResult.update(result)
                return Unit
            }
            18 -> {
                // Runs only when key is the current account's uid. For any other user the branch
                // does nothing.
                if (ProfileRepository.accountService.uid == this.key) {
                    val store = LoaderFactory.createLoader(AppContext.application, "")
                    // source is stored as text under "userInfo" followed by the uid.
                    store.setParam("userInfo" + this.key, this.source as Any?)

                    val userInfo = this.payload as User
                    ExperimentHost.INSTANCE.onUserChanged(userInfo)
                    BindPhoneTipCache.getSession().setFollowerCount(userInfo.followerCount)

                    // Keeps a high-water mark: with a stored 100, a following count of 120 stores
                    // 120, while 80 leaves 100.
                    if (BindPhoneTipCache.getSession().maxFollowCount < userInfo.followingCount) {
                        BindPhoneTipCache.getSession().setMaxFollowCount(userInfo.followingCount.toLong())
                    }
                }
                return Unit
            }
            19 -> {
                // Waits for removal of a follower, with key and source as the two arguments.
                val response = ProfileApiHolder.getProfileApi().removeFollower(this.key, this.source)
                response.waitForCompletion()
                val followRemoveResponse = response

                // A result that is not faulted and non-null is returned as is. Otherwise the
                // payload callback runs and null is returned.
                if (!followRemoveResponse.isFaulted() && followRemoveResponse.result != null) {
                    return followRemoveResponse.result
                }
                (this.payload as () -> Unit).invoke()
                return null
            }
            20 -> {
                // Only the exact text "NOTIFICATION" gives scene 201; any other key, including
                // null, gives 301.
                val scene = if (this.key == "NOTIFICATION") 201 else 301
                // When the scene should show, the popup needs a FragmentActivity on top, and
                // otherwise the payload's action runs. When it should not show, the friends action
                // gets source, key and payload.
                if (ExperimentHost.INSTANCE.shouldShow(scene)) {

                    val topActivity =
                        ActivityTracker.instance.topActivity
                    val data = this.payload as PopupTriggerScene?

                    if (topActivity is FragmentActivity) {
                        ExperimentHost.INSTANCE.reportEvent(
                            scene, topActivity, data, null
                        )
                    } else {
                        if (data != null) {
                            ExperimentHost.INSTANCE.onClickAction(data)
                        }
                    }
                } else {
                    ExperimentHost.INSTANCE.sendFriendsAction(
                        this.source, this.key, this.payload as PopupTriggerScene?
                    )
                }
                return Unit
            }
            21 -> {
                val params = EventParams()
                // The region is lowercased with the device's default locale.
                params.put("region", RegionProvider.region().lowercase(Locale.getDefault()))

                val touchPoint = this.payload as TouchPoint

                params.put("campaign", touchPoint.eventParams.campaign)
                params.put("gameplay", touchPoint.eventParams.gameplay)
                params.put("touch_point_id", touchPoint.touchpointId)
                params.put("touch_point_name", touchPoint.touchpointName)
                params.put("launch_plan_id", touchPoint.launchPlanId)
                params.put("pop_name", this.key)
                params.put("vv_cnt", DeviceSimHelper.simCacheCount)
                params.put("cold_start_cnt", DeviceSimHelper.simCacheVersion)
                params.put("status", this.source)
                // Login state is sent as "1" or "0".
                params.put("is_login", if (AccountManager.instance().isLoggedIn()) "1" else "0")
                EventLogger.logEventV3("touch_point_show", params.map)
                return Unit
            }
            22 -> {
                // The three flags are cleared first, so both limit checks below start from a fresh
                // state.
                TouchPointLimits.frequencyChecked = false
                TouchPointLimits.dailyChecked = false
                TouchPointLimits.limitChecked = false
                val pendantManager = this.payload as SpecActPendantManager

                val isPopupShown = TouchPointLimits.checkCloseLimit(
                    pendantManager.pendant
                )
                val shouldShowPendant = TouchPointLimits.checkDailyLimit(
                    pendantManager.pendant
                )

                // Both check results are handed to a follow-up task on the UI executor, and the
                // branch returns what TaskExecutor.call returns.
                return TaskExecutor.call(
                    ACallableS0S0120000_1(this, isPopupShown, shouldShowPendant, 2), TaskExecutor.uiExecutor, null
                )
            }
            else -> return null
        }
    }

    /**
     * Fixed at construction. It selects the branch that call() runs.
     */
    @JvmField
    val taskType: Int = taskType
    /**
     * payload, key and source are public mutable fields read only when call() runs, so changing
     * them before then changes the task's input.
     */
    @JvmField
    var payload: Any? = payload
    @JvmField
    var key: String? = key
    @JvmField
    var source: String? = source
}
