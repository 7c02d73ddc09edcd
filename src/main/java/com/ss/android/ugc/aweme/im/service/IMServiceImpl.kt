/*
 * Implements IIMService by forwarding each call to shared singletons and static holders:
 * network-state readers, A/B test lookups, the per-user message and contact databases, the
 * websocket manager, and popup and push helpers. Most methods are thin forwards. The heavier paths
 * are hasUnread, a chain of gates for a red-dot decision, and sendMessage and sendContent, which
 * run a named database action, give its result to a MapListener and then log the cost on a
 * background executor. sendMessageWithCallback opens, closes or writes to a websocket channel.
 * firstStart is flipped by initFromActivity, and getInstance creates one shared instance when the
 * registry supplies none.
 */
package com.ss.android.ugc.aweme.im.service

import androidx.fragment.app.FragmentActivity
import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.SystemClock
import android.util.Base64
import android.widget.Toast
import app.feed.ABTestManager
import app.feed.PlayerKitAppContext
import app.feed.EventBusSubscriber
import app.feed.ParamUtils
import app.feed.MapReader
import app.feed.BridgeRuntime
import app.feed.CacheTask
import app.feed.LayeredConfigManager
import app.feed.ConnectStateReporter
import app.feed.AnchorLoadCallback
import app.feed.ContactSource
import app.feed.ConversationMethod
import app.feed.CurrentUserHolder
import app.feed.VideoMessage
import app.feed.DMPermissionState
import app.feed.DBAction
import app.feed.DbActionLambda
import app.feed.DMPermissionGuide
import app.feed.DbActionReporter
import app.feed.DbResult
import app.feed.DbResultCallback
import app.feed.DbResultFactory
import app.feed.DelayedHandler
import app.feed.DmByteArrayGate
import common.DmGuidanceSetting
import common.DmRedesignSetting
import app.feed.EventBus
import app.feed.AppEventLogger
import app.feed.ExecutorProvider
import app.feed.ExperimentHost
import app.feed.ExposeCallbackHandler
import app.feed.LocalTestFeatureFlags
import app.feed.ImDbAction
import app.feed.ImErrorInfo
import app.feed.ImFlagHolder
import app.feed.DbStatsProvider
import app.feed.ImStorageAction
import com.ss.android.ugc.aweme.websockets.WsManager
import app.feed.JsonParser
import app.feed.LazyFactory
import app.feed.LazyInitializer
import app.feed.LazyTable
import app.feed.LoginChecker2
import app.feed.LoginStateManager
import app.feed.MessageIdDataQuery
import app.feed.MessageMethod
import app.feed.MessagePermissionChecker
import app.feed.NetworkStateSnapshot
import app.feed.NetworkParamsBuilder
import app.feed.NetworkReceiverManager
import app.feed.NetworkStateHolder
import app.feed.NewUserDmGate
import app.feed.ObjectRef4
import app.feed.PermissionDialogHolder
import app.feed.PopupBinder
import app.feed.PopupTriggerScene
import app.feed.PopupManager
import app.feed.PopupPriority
import app.feed.PopupEvent
import app.feed.DMPermissionDialog
import app.feed.PopupType
import app.feed.PushNotifier
import app.feed.RecommendFriendsManager
import app.feed.FriendGuideManager
import app.feed.ProtectionStorage
import app.feed.RelationAuthCheck
import app.feed.MapListener
import app.feed.ResultReporter
import app.feed.ServiceRegistry
import app.feed.StartupTask
import app.feed.TaskExecutor
import app.feed.TaskResultHandler
import app.feed.TimeOffset
import app.feed.TtUpvoteExperiment
import app.feed.UnknownMethod
import app.feed.UserColumn
import app.feed.ValueType
import app.feed.WsChannelMsgBuilder
import app.feed.WsChannelMsgSizeChecker
import app.feed.WsFrameEncoder
import tasks.EventCallable
import Y.ACallableS0S1100000_1
import Y.ACallableS0S3001000_1
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.PrivacyService
import com.ss.android.ugc.aweme.im.api.IIMService
import com.ss.android.ugc.aweme.im.sdk.storage.database.SimpleMessage
import com.ss.android.ugc.aweme.im.sdk.storage.database.VideoInfo
import com.ss.android.ugc.aweme.profile.model.User
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedList
import kotlin.text.Charsets

class IMServiceImpl : IIMService {
    /**
     * Casts the value held by cacheLazy to EventBusSubscriber, so a value of another type throws
     * ClassCastException here; initIM calls this once per subscription and registers the returned
     * object for four event names.
     */
    private fun getRouteHandler(): EventBusSubscriber {
        return cacheLazy.value as EventBusSubscriber
    }
    /**
     * Built from StartupTask(2) when the instance is constructed; in this class it is read only
     * through getRouteHandler.
     */
    @JvmField
    val cacheLazy = LazyFactory.create(StartupTask(2))

    /**
     * Only triggers a network-state read; the returned snapshot is not kept here, whereas
     * getUnreadCountInfo stores it into sNetworkStateLive.
     */
    override fun syncMessages() {
        NetworkReceiverManager.readNetworkState()
    }

    override fun getIMRouterService(): IIMRouterService {
        return IMRouterServiceImpl.getInstance()
    }

    /**
     * Sets the LayeredConfigManager.instance reference to null; readers of that field see null
     * until something assigns it again.
     */
    override fun refreshSessions() {
        LayeredConfigManager.instance = null
    }

    /**
     * Forwards to markMafSet on the current recommend-friends state; nothing else is touched here.
     */
    override fun clearCache() {
        RecommendFriendsManager.getCurrentState().markMafSet()
    }

    /**
     * Returns true only when every gate passes in order: logged in, not restricted, relation auth
     * on, CONTACT or FACEBOOK showable, mafSet flag unset, both showType 1 and showType 4 privacy
     * entries with resType 0, fewer than 3 prior shows, direct_message not 1 or 4, last sync over
     * a day old, page matching the show count, and last show over three days old; the first
     * failing gate returns false.
     */
    override fun hasUnread(page: String): Boolean {
        val state = RecommendFriendsManager.getCurrentState()
                if (!LoginStateManager.isLoggedIn()) return false
                if (ProtectionStorage.isRestricted()) return false
                if (!RelationAuthCheck.isRelationAuthEnabled()) return false
                if (!ExperimentHost.INSTANCE.canShow(ContactSource.CONTACT) &&
                    !ExperimentHost.INSTANCE.canShow(ContactSource.FACEBOOK)) return false

                // The flag is read with default false, so a state that never stored mafSetKey
                // passes this gate.
                if (state.getKeva().getBoolean(state.mafSetKey, false)) return false

                val result = PrivacyService.getInstance().getPrivacyItem("chatsets")

                // First scan: hasRedDot becomes true if any "chatsets" value has showType 1 and
                // resType 0; a null result or null values leaves it false and the method returns
                // below.
                var hasRedDot = false
                result?.values?.forEach {
                    if (it.showType == 1) {
                        if (it.resType == 0) {
                            hasRedDot = true
                        }
                    }
                }

                if (!hasRedDot) return false

                // Reset and scan again for showType 4, so both kinds of entry must be present for
                // the method to go on.
                hasRedDot = false
                result?.values?.forEach {
                    if (it.showType == 4) {
                        if (it.resType == 0) {
                            hasRedDot = true
                        }
                    }
                }

                if (!hasRedDot) return false
                // Show counts 0, 1 and 2 pass; from 3 upward the method always returns false, so
                // below the count is 0, 1 or 2.
                if (state.getShowCount() >= 3) return false

                val abConfig =
                        PrivacyService.getInstance().getPrivacyValue("direct_message")?.toInt()

                // A missing privacy value leaves abConfig null, which is neither 1 nor 4 and so
                // passes.
                if (abConfig == 1 || abConfig == 4) return false

                // With no holder or no sync time, nmtime is 0, which makes the one-day check below
                // pass on any real clock.
                val nmtime = PermissionDialogHolder.getInstance()?.getLatestSyncTime() ?: 0L

                // Now is the device clock plus TimeOffset.offset; 24*60*60*1000 is 86,400,000 ms,
                // so this holds when the latest sync is more than one day before that adjusted
                // time.
                if ((System.currentTimeMillis() + TimeOffset.offset - 24 * 60 * 60 * 1000) > nmtime) {
                    var cond = false
                    // Counts 0 and 2 show on "notification_page", the remaining count 1 on
                    // "personal_homepage"; for example, count 1 with page "notification_page"
                    // returns false.
                    when (state.getShowCount()) {
                        0, 2 -> {
                            cond = page == "notification_page"
                        }
                        else -> {
                            cond = page == "personal_homepage"
                        }
                    }

                    if (!cond) {
                        return false
                    } else {
                        val updateTime =
                            state.getKeva().getLong(state.lastShowTimeKey, 0)

                        // 3*24*60*60*1000 is 259,200,000 ms and fits in Int; a never-stored last
                        // show time reads as 0 and passes, while a show two days ago falls through
                        // to false.
                        if ((System.currentTimeMillis() + TimeOffset.offset - updateTime) > (3 * 24 * 60 * 60 * 1000)) {
                            return true
                        }
                    }
                }
                return false
    }

    /**
     * Returns the NewUserDmGate flag, the same value isInitialized returns.
     */
    override fun isLoggedIn(): Boolean {
        return NewUserDmGate.isNewUserDmEnabled()
    }

    /**
     * Adds query parameters only for the "push_notifications" and "dm_messages" hosts; any other
     * host, including null, leaves the builder unchanged, and a null builder makes the safe calls
     * no-ops.
     */
    override fun appendUriParams(
        host: String?,
        uri: Uri?,
        builder: Uri.Builder?
    ) {
         when (host) {
                "push_notifications" -> {
                    builder?.appendQueryParameter(
                        "enable_repost", "${TtUpvoteExperiment.isUpvoteGroupTwo()}"
                    )
                }
                "dm_messages" -> {
                    // Both settings are cast to Number before toInt, so a setting holding another
                    // type throws ClassCastException; the two parameters are chained on the same
                    // builder.
                    builder?.appendQueryParameter(
                        "dm_messages_redesign", "${(DmRedesignSetting.settingLazy.value as Number).toInt()}"
                    )?.appendQueryParameter(
                        "dm_messages_guidance", "${(DmGuidanceSetting.settingLazy.value as Number).toInt()}"
                    )
                }
            }
    }

    override fun updateParams(typeMap: MutableMap<String, String>) {
        // Prefers the cached snapshot and reads a fresh one only when the cache is null, without
        // storing it back; putAll overwrites any keys the caller already had with the same names.
        val value = NetworkReceiverManager.sNetworkStateLive
        val networkState = value ?: NetworkReceiverManager.readNetworkState()
        typeMap.putAll(NetworkParamsBuilder.buildNetworkParams(networkState))
    }

    /**
     * An empty sessionId or a null query result gives an empty list. Otherwise each pair's second
     * element is parsed as a SimpleMessage, and its content is parsed as VideoInfo. A VideoMessage
     * is built from the pair's first element, the session id and the item id. Rows with empty
     * content or no itemId are skipped, and the output keeps the query's order.
     */
    override fun getSessionList(sessionId: String, cursor: String): List<VideoMessage> {
        SystemClock.elapsedRealtime()
        val dao = DbStatsProvider.getDbStats(LoginStateManager.getCurrentUid()).getMessageStore()
        return if (sessionId.isNotEmpty()) {
            // The cast accepts only a LinkedList or null; a query returning another collection
            // type throws ClassCastException out of this method.
            val pairs = dao.db.query(MessageIdDataQuery(cursor, sessionId)) as LinkedList<Pair<String, String>>?
            if (pairs != null) {
                val list = LinkedList<VideoMessage>()
                for (pair in pairs) {
                    // A parse failure on one row drops just that row; the loop goes on with the
                    // next pair.
                    try {
                        val mContent =
                            JsonParser.fromJson(pair.second, SimpleMessage::class.java).content
                        val message = if (!(mContent == null || mContent.isEmpty())) {
                            val mVideoInfo = JsonParser.fromJson(mContent, VideoInfo::class.java)
                            if (!mVideoInfo.itemId.isNullOrEmpty()) {
                                VideoMessage(pair.first, sessionId, mVideoInfo.itemId)
                            } else {
                                null
                            }
                        } else {
                            null
                        }

                        if (message != null) {
                            list.add(message)
                        }
                    } catch (e: Exception) {
                    }
                }
                pairs.size
                list.size
                list
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    /**
     * Ignores the argument and always stops network listening, for both true and false.
     */
    override fun setEnabled(enabled: Boolean) {
        NetworkReceiverManager.stopNetworkListening()
    }

    /**
     * useByteBuffer is true only when the caller passed useByteBuffer=true and the byte-array gate
     * is on; the two other entries come from the new-user DM gate and an A/B flag that defaults to
     * false.
     */
    override fun buildParams(params: MapReader): Map<String, Any> {
        val map: MutableMap<String, Any> = LinkedHashMap()
                map["useByteBuffer"] = if (ParamUtils.getBoolean(params, "useByteBuffer", false)) DmByteArrayGate.isDmByteArrayEnabled() else false
                map["enableDm"] = NewUserDmGate.isNewUserDmEnabled()
                ABTestManager.getInstance()
                map["enableIMSdkMonitor"] = ABTestManager.getBoolean(true, "enableIMSdkMonitor", false)
        return map
    }

    override fun initFromActivity(context: Activity) {
        // Holds the activity in PushNotifier until release clears it.
        PushNotifier.appContext = context
        // On the first call only, a positive im_pre_connect_delay posts message 1 to the main
        // handler after that many seconds; every later call shows a push with "warm_start"
        // instead.
        if (firstStart) {
            ABTestManager.getInstance()
            val preConnectDelay = ABTestManager.getInt(true, "im_pre_connect_delay", 0)
            if (preConnectDelay > 0) {
                // Int times Long yields a Long, so a delay of 5 becomes 5000 ms and large settings
                // do not overflow Int.
                PushNotifier.mainHandler.sendEmptyMessageDelayed(1, preConnectDelay * 1000.toLong())
            }
        } else {
            PushNotifier.showPush(3000, false, "warm_start")
        }
        firstStart = false
    }

    /**
     * Undoes initFromActivity's context assignment and disables PushNotifier.
     */
    override fun release() {
        PushNotifier.appContext = null
        PushNotifier.setEnabled(false)
    }

    override fun isDebugMode(): Boolean {
        return MessagePermissionChecker.instance.isIMAvailable()
    }

    override fun clearSession(triggerSrc: String?) {
        // A null trigger source is passed on as an empty string.
        PushNotifier.showPush(0, false, if (triggerSrc != null) triggerSrc else "")
    }

    /**
     * The sessionId is not read; the only effect is marking the friend guide as shown, and that
     * happens only when its instance exists and the flag is enabled.
     */
    override fun removeSession(sessionId: String) {
        val instance = FriendGuideManager.INSTANCE
        if (instance != null && (ImFlagHolder.isFlagEnabled())) {
            instance.shownThisSession = true
        }
    }

    /**
     * A serviceId other than 1, 2 or 3 matches no branch, so the method returns without ever
     * calling the callback.
     */
    override fun sendMessageWithCallback(
        serviceId: Int,
        context: MapReader,
        callback: MapListener,
        bridgeScope: BridgeRuntime
    ) {
        SystemClock.elapsedRealtime()
                // 1: open the channel, 2: close it, 3: send a frame over it
                when (serviceId) {
                    1 -> {
                        // An error from starting observation is reported with code -3 and its
                        // message. The connection status of the first flow's channel is reported
                        // afterwards in both cases.
                        val check = NetworkStateHolder.observeNetworkChanges()
                        if (check.hasError()) {
                            NetworkStateHolder.sendResultWithCode(callback, -3, check.error, LinkedHashMap())
                        } else {
                            NetworkStateHolder.sendSuccessResult(callback, LinkedHashMap(), "")
                        }
                        ConnectStateReporter.reportState(
                            WsManager.getInstance().getStatus(NetworkStateHolder.getFirstFlow().channelId)
                        )
                        return
                    }
                    2 -> {
                        // Closing always reports success, whatever stopObserving did.
                        NetworkStateHolder.stopObserving()
                        NetworkStateHolder.sendSuccessResult(callback, LinkedHashMap(), "close channel success")
                        return
                    }
                    3 -> {
                        // Sending needs a connected first flow; without one the callback gets code
                        // -100 and nothing is built.
                        if (!WsManager.getInstance().isConnected(NetworkStateHolder.getFirstFlow())) {
                            NetworkStateHolder.sendResultWithCode(callback, -100, "no connection established", LinkedHashMap())
                            return
                        }
                        // A ByteArray "payload" is decoded as a complete frame. A payload of any
                        // other type leaves bytes empty, so the frame is then assembled from
                        // "extra" and a string payload.
                        var bytes = ByteArray(0)
                        if (context.has("payload")) {
                            val ba = context.getValue("payload")
                            if (ba.type == ValueType.ByteArray) {
                                bytes = ba.getBytes()
                            }
                        }
                        var msg: WsChannelMsg? = null
                        if (bytes.isNotEmpty()) {
                            try {
                                val decode = WsFrameEncoder.instance.decode(bytes)
                                // The decoded frame gets 1340 in LFFFF, the same value the builder
                                // and sendMessage use. If decoding throws, msg stays null and the
                                // callback gets -3 with an empty message.
                                decode.LFFFF = 1340
                                msg = decode
                            } catch (e: Exception) {
                                // ignore
                            }
                        } else {
                            val builder = WsChannelMsgBuilder(1340)
                            val b = ParamUtils.getMap(context, "extra")
                            if (b != null) {
                                builder.service = ParamUtils.getInt(b, "service", 0)
                                builder.method = ParamUtils.getInt(b, "method", 0)
                                try {
                                    // logid and seqid arrive as strings; an empty or non-numeric
                                    // string makes toLong throw, which is caught and leaves the
                                    // builder's value unchanged. The same rule applies to seqid
                                    // below.
                                    builder.logId =
                                        ParamUtils.getString(b, "logid", "").toLong()
                                } catch (e: Exception) {
                                    // ignore
                                }
                                try {
                                    builder.seqId =
                                        ParamUtils.getString(b, "seqid", "").toLong()
                                } catch (e: Exception) {
                                    // ignore
                                }
                                builder.payloadEncoding = "pb"
                                builder.payloadType = "pb"
                                val headers = ParamUtils.getMap(b, "headers")
                                // Null header values are skipped; every other value is converted
                                // with toString.
                                if (headers != null) {
                                    val headersMap = headers.toMap()
                                    if (headersMap != null) {
                                        for ((key, value) in headersMap) {
                                            if (value != null) {
                                                builder.addHeader(key, value.toString())
                                            }
                                        }
                                    }
                                }
                            }
                            val payload =
                                ParamUtils.getString(context, "payload", "")
                            val dataType = ParamUtils.getString(context, "dataType", "")
                            // With dataType "base64" the payload is Base64-decoded, and malformed
                            // input becomes null, so no frame is built and the callback gets -3.
                            // Any other dataType sends the UTF-8 bytes as they are; for example,
                            // "abc" becomes 3 bytes.
                            val payloadBytes: ByteArray? = if (dataType == "base64") {
                                try {
                                    Base64.decode(payload, Base64.DEFAULT)
                                } catch (e: Exception) {
                                    null
                                }
                            } else {
                                payload.toByteArray(Charsets.UTF_8)
                            }
                            if (payloadBytes != null) {
                                builder.payload = payloadBytes
                                msg = try {
                                    builder.buildMsg()
                                } catch (e: Exception) {
                                    null
                                }
                            }
                        }
                        if (msg != null) {
                            // An oversized frame notifies sListener.onFailure when a listener is
                            // set, but the frame is still sent on the next line.
                            if (WsChannelMsgSizeChecker.isOversized(msg)) {
                                val observer = NetworkStateHolder.sListener
                                if (observer != null) {
                                    observer.onFailure()
                                }
                            }
                            val check = WsManager.getInstance().sendMessage(msg, 1340)
                            if (check.hasError()) {
                                NetworkStateHolder.sendResultWithCode(callback, -3, check.error, LinkedHashMap())
                            } else {
                                NetworkStateHolder.sendSuccessResult(callback, LinkedHashMap(), "")
                            }
                        } else {
                            NetworkStateHolder.sendResultWithCode(callback, -3, "", LinkedHashMap())
                        }
                        return
                    }
                }
    }

    override fun isInitialized(): Boolean {
        return NewUserDmGate.isNewUserDmEnabled()
    }

    /**
     * An empty uid becomes an UnknownMethod with "uid is empty", so execute() always yields a
     * result. A result with an error goes to the callback as code and msg. A successful one goes
     * as code 1 with either a single data value or items plus cursor and hasMore.
     */
    override fun sendMessage(context: MapReader, callback: MapListener) {
        val startTime = SystemClock.elapsedRealtime()
                val uid = ParamUtils.getString(context, "uid", "")
                var localDMMessage: ImDbAction
                if (uid.isEmpty()) {
                    localDMMessage = UnknownMethod(uid, "", "uid is empty", context)
                } else {
                    val fetchPath = ParamUtils.getString(context, "action", "")
                    // Each action name is routed to the handler that owns that table. Unknown
                    // names get an UnknownMethod, so execute() always returns a result
                    // carrying an error instead of throwing here.
                    localDMMessage = when (fetchPath) {
                        "upsertMessage", "deleteMessage", "getMessages", "getAllLatestMessages" -> {
                            MessageMethod(uid, fetchPath, context)
                        }
                        "upsertConversation", "getAllConversations", "deleteConversation", "deleteConversationAndMessages", "updateUnreadCount" -> {
                            ConversationMethod(uid, fetchPath, context)
                        }
                        "upsertCursor", "getCursor", "upsertConfig", "getConfig", "clearAll" -> {
                            ImStorageAction(uid, fetchPath, context)
                        }
                        else -> {
                            UnknownMethod(uid, fetchPath, "action is unsupported", context)
                        }
                    }
                }
                val result = localDMMessage.execute()
                SystemClock.elapsedRealtime()
                val error = result.error
                if (error != null) {
                    // A null error message is sent as an empty string, so the map never holds a
                    // null value.
                    val map = mapOf("code" to error.code, "msg" to (error.message ?: ""))
                    callback.onMap(map)
                    if (LocalTestFeatureFlags.isRealApi()) {
                        // The error toast is shown only when LocalTestFeatureFlags.isRealApi() is true.
                        // The callback has already received the error either way.
                        Toast.makeText(PlayerKitAppContext.application, "IMDB ERROR:${error.code} , ${error.message}", Toast.LENGTH_LONG).show()
                    }
                } else {
                    result.items?.size
                    // When hasData() is true the payload is {"data": data}. Otherwise it is the
                    // item list (empty if null), the cursor ("" if null) and hasMore; for example,
                    // two items and cursor "c" give
                    // {"code":1,"data":{"data":[…],"cursor":"c","hasMore":…}}.
                    callback.onMap(mapOf("code" to 1, "data" to if (result.hasData()) {mapOf("data" to (result.data ?: ""))} else {mapOf("data" to (result.items?: ArrayList<Any>()), "cursor" to (result.cursor?: ""), "hasMore" to result.hasMore)}))
                }
                val requestCost = SystemClock.elapsedRealtime() - startTime
                // The report is skipped when the result is not ready, or when it has an error
                // while retryCount is above 20. retryCount starts at 0 and this class never
                // changes it, so the second case depends on code outside this method raising the
                // field.
                if (!result.ready || (result.error != null && retryCount > 20)){
                   return
                }else {
                    // Reporting runs on the AppEventLogger executor after the callback has already
                    // been answered; it carries the action, the result and the measured cost in
                    // ms.
                    TaskExecutor.execute(DbActionReporter<Any>(this, localDMMessage, result, requestCost), AppEventLogger.getExecutor(), null)
                }
    }

    override fun initIM(context: Application) {
        // The "boot_finish" push comes first, then the same handler object from getRouteHandler is
        // subscribed to four event names.
        PushNotifier.showPush(0, false, "boot_finish")
        EventBus.subscribe("follow_profile", getRouteHandler())
        EventBus.subscribe("update_follow", getRouteHandler())
        EventBus.subscribe("user_block", getRouteHandler())
        EventBus.subscribe("user_block_status_changed", getRouteHandler())
    }

    override fun openUserChat(user: User, eventPage: String) {
        // The work runs on the ExecutorProvider executor, and its continuation runs
        // TaskResultHandler.INSTANCE on TaskExecutor.callbackExecutor.
        TaskExecutor.execute(ACallableS0S1100000_1(user, eventPage, 24), ExecutorProvider.get(), null).continueWith(TaskResultHandler.INSTANCE, TaskExecutor.callbackExecutor, null)
    }

    override fun openChatWithListener(
        conversationId: String,
        callback: PopupTriggerScene?
    ) {
        // Acts as a toggle. While a popup is marked showing, the state is cleared with the
        // callback. Otherwise the popup is marked showing, a CacheTask for the conversation is
        // scheduled 500 ms later, and the callback is stored for openConversation to pick up.
        val state = RecommendFriendsManager.getCurrentState()
                if (state.popupShowing) {
                    RecommendFriendsManager.clearRecommendState(callback)
                } else {
                    state.popupShowing = true
                    val task = CacheTask(conversationId, 6)
                    DelayedHandler.runDelayed(500L) { task() }
                    DMPermissionState.dmPermissionSetting = callback
                }
    }

    /**
     * Builds a high-priority RECOMMEND_FRIENDS dialog and sets its handler and event observer.
     * Only a WeakReference is kept in DMPermissionState, so the state does not hold the dialog
     * alive. The dialog is then posted with the callback stored by openChatWithListener, or with
     * null when none is stored.
     */
    override fun openConversation(activity: FragmentActivity, param: DMPermissionGuide) {
        val request = DMPermissionDialog()
                request.base.name = "DMPermissionDialog"
                request.base.type = PopupType.RECOMMEND_FRIENDS
                request.base.priority = PopupPriority.HIGH
                request.handler = LazyInitializer(param, 396)

                // Only the Function1 type is checked by this cast at runtime; a mismatch in the
                // parameter type would show up only when the observer is invoked.
                @Suppress("UNCHECKED_CAST")
                PopupBinder.observe(request, LazyTable.getArray(129) as (PopupEvent) -> Unit)
                DMPermissionState.popupDialogRef = WeakReference(request)

                val pendingCallback = DMPermissionState.dmPermissionSetting
                if (pendingCallback != null) {
                    PopupManager.postCallback(request, pendingCallback)
                    ExperimentHost.INSTANCE.onClickAction(
                        pendingCallback
                    )
                } else {
                    PopupManager.postCallback(request, null)
                }
    }

    override fun getSessionTitle(sessionId: String): String? {
        // The message store is looked up before the empty check, so an empty sessionId still opens
        // it but returns null without querying.
        val dao = DbStatsProvider.getDbStats(LoginStateManager.getCurrentUid()).getMessageStore()
                if (sessionId.isEmpty()) {
                    return null
                }
                // DbActionLambda writes the title into sessionRes.element; if the query never sets
                // it, null is returned, and the query's own return value is not read.
                val sessionRes = ObjectRef4<String?>()
                sessionRes.element = null
                dao.db.query(DbActionLambda(sessionRes, sessionId, 15))
                return sessionRes.element
    }

    override fun getUnreadCountInfo(): NetworkStateSnapshot {
        // One read happens unconditionally. The cached snapshot is then returned, and a second
        // read fills the cache when it is null.
        NetworkReceiverManager.readNetworkState()
                var unreadCountInfo = NetworkReceiverManager.sNetworkStateLive
                if (unreadCountInfo == null) {
                    unreadCountInfo = NetworkReceiverManager.readNetworkState()
                    NetworkReceiverManager.sNetworkStateLive = unreadCountInfo
                }
                return unreadCountInfo
    }

    /**
     * Only the "contacts" table is handled, for "upsert" and "query"; anything else gets code -3.
     * currentUser!! throws NullPointerException when no current user is set. Each result goes to
     * the listener through ResultReporter and is then logged with its cost on the AppEventLogger
     * executor.
     */
    override fun sendContent(action: DBAction, callback: MapListener) {
        val currentUser = CurrentUserHolder.getCurrentUser()
                val dbCallback: DbResultCallback = ResultReporter(callback)
                val start = SystemClock.elapsedRealtime()
                val db = currentUser!!.sessionKeys.getCacheHolder()
                val r: DbResult<*> = when (action.name) {
                    "upsert" -> {
                        if (action.params?.tableName == "contacts") {
                            val contactDao = db.openDatabase()
                            val valuesMap = action.params?.options
                            // Null or empty options give -3 with an empty message, before the
                            // database is queried; a null query result becomes -403 "db
                            // exception".
                            if (valuesMap == null || valuesMap.size() == 0) {
                                DbResultFactory.ofError(ImErrorInfo(-3, ""))
                            } else {
                                SystemClock.elapsedRealtime()
                                val r = contactDao.helper.query(ExposeCallbackHandler(valuesMap, 294)) as DbResult<*>?
                                r ?: DbResultFactory.ofError(ImErrorInfo(-403, "db exception"))
                            }
                        } else {
                            DbResultFactory.ofError(ImErrorInfo(-3, "unsupported db params"))
                        }
                    }
                    "query" -> {
                        if (action.params?.tableName == "contacts") {
                            val contactDao = db.openDatabase()
                            val columns = action.params?.columns
                            val s0 = action.params?.filter
                            SystemClock.elapsedRealtime()
                            // A filter of type "count" goes to the count handler. Any other
                            // filter, including a null one, goes to AnchorLoadCallback along with
                            // the requested columns.
                            val r = if (s0?.type == "count") {
                                contactDao.helper.query(ExposeCallbackHandler(s0, 293)) as DbResult<*>?
                            } else {
                                contactDao.helper.query(AnchorLoadCallback(s0, columns, 43)) as DbResult<*>?
                            }
                            r ?: DbResultFactory.ofError(ImErrorInfo(-403, "db exception"))
                        } else {
                            DbResultFactory.ofError(ImErrorInfo(-3, "unsupported db params"))
                        }
                    }
                    else -> {
                        DbResultFactory.ofError(ImErrorInfo(-3, "unsupported db action"))
                    }
                }
                dbCallback.onResult(r)
                val cost = SystemClock.elapsedRealtime() - start
                val taskR = r
                TaskExecutor.execute(EventCallable(action, taskR, cost, 2), AppEventLogger.getExecutor(), null)
    }

    override fun isIMEnabled(): Boolean {
        ABTestManager.getInstance()
        // True only when dm_enable_pull_video_message_from_net is true; the flag defaults to
        // false.
        if (ABTestManager.getBoolean(false, "dm_enable_pull_video_message_from_net", false)) {
            return true
        }
                return false
    }

    /**
     * Starts at 0; read only by sendMessage's check that decides whether to report.
     */
    @JvmField
    var retryCount = 0

    /**
     * True until the first initFromActivity call on this instance, which selects the pre-connect
     * branch there.
     */
    @JvmField
    var firstStart = true

    companion object {
        @JvmStatic
        fun getInstance(): IIMService {
            val service = ServiceRegistry.getService(IIMService::class.java, false)
            if (service != null) {
                return service as IIMService
            }
            if (ServiceRegistry.imService == null) {
                synchronized(IIMService::class.java) {
                    if (ServiceRegistry.imService == null) {
                        ServiceRegistry.imService = IMServiceImpl()
                    }
                }
            }
            return ServiceRegistry.imService as IMServiceImpl
        }

        @JvmStatic
        fun sendDmEventWithKey(uid: String, event: String, followStatus: Int) {
            val currentUid = LoginStateManager.getCurrentUid()
            if (currentUid.isEmpty()) {
                return
            }
            TaskExecutor.execute(ACallableS0S3001000_1(followStatus, currentUid, uid, event, 0), ExecutorProvider.get(), null)
        }

        @JvmStatic
        fun sendDmEvent(uid: String, followStatus: Int) {
            // Uses the follow-status column's key as the event name.
            sendDmEventWithKey(uid, UserColumn.COLUMN_FOLLOW_STATUS.key, followStatus)
        }
    }
}
