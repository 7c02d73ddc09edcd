/*
 * Receives an incoming link intent, checks that it carries a usable hierarchical URI, records
 * where it came from for analytics, and passes it to the current deep-link handler before closing
 * itself. State is shared through the DeepLinkSession and DeepLinkReporter singletons: onCreate
 * registers the link and its callbacks, and onDestroy clears them. If a link is already in
 * progress when a new one arrives, onCreate finishes the activities that link opened and keeps the
 * new intent in pendingIntent; onNewIntent does the same for intents that are not internal
 * callbacks. onDestroy then starts that saved intent, so a fresh instance processes the next link.
 */
package com.ss.android.ugc.aweme.deeplink

import app.feed.ActivityTracker
import app.feed.BaseAccountActivity
import app.feed.DeepLinkCallbacks
import app.feed.DeepLinkEventBus
import app.feed.DeepLinkFlags
import app.feed.DeepLinkHandler
import app.feed.DeepLinkInitializer
import app.feed.DeepLinkListener
import app.feed.DeepLinkParams
import app.feed.DeepLinkReporter
import app.feed.DeepLinkSession
import app.feed.DeepLinkSwitch
import app.feed.DeepLinkTracker
import app.feed.EventParamsBuilder
import app.feed.AppLogEventTracker
import app.feed.LazyTable
import app.feed.LoginEvent
import app.feed.ObserverAdapter
import app.feed.ParamFilter
import app.feed.CharSequenceSearchUtils
import app.feed.UnsupportedVersionHandler
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.main.homepage.MainActivity
import com.ss.android.ugc.aweme.push.interaction.PushService
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

open class DeepLinkActivityV2 : BaseAccountActivity() {
    /**
     * Handed to DeepLinkSession as the current callbacks when this activity takes a link.
     */
    val callbacks = DeepLinkCallbacks()
    /**
     * Intent to launch once this activity is destroyed; set when a newer link has to wait for the
     * current one to be torn down.
     */
    var pendingIntent: Intent? = null
    /**
     * Target URI: the open_url extra for SDK actions, otherwise the intent data.
     */
    var deepLinkUri: Uri? = null
    /**
     * Only assigned on the full onCreate path; the early returns leave it uninitialized.
     */
    lateinit var deepLinkParams: DeepLinkParams

    var viewCache: HashMap<Int, View?>? = null
    /**
     * Caches view lookups by id. A miss is stored as null, which the next call treats as absent,
     * so an id with no view is searched again on every call.
     */
    override fun getViewById(paramInt: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var viewFromCache = viewCache!![paramInt]
        if (viewFromCache == null) {
            viewFromCache = this.findViewById<View?>(paramInt)
            viewCache!![paramInt] = viewFromCache
        }
        return viewFromCache
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (DeepLinkSession.currentLink != null) {
            val theActivity: Activity? = DeepLinkSession.currentLink?.activity
            if (theActivity != null) {
                // Collect the activities from the top of the stack down to the one that started
                // the running deep link (MainActivity is skipped) and finish them.
                val activityStack = ActivityStack.getActivityStack()
                val activities: MutableList<Activity?> = ArrayList()
                for (index in activityStack.indices.reversed()) {
                    val activity = activityStack[index]
                    if (activity is MainActivity) {
                        continue
                    }
                    activities.add(activity)
                    if (activity == theActivity) {
                        break
                    }
                }

                // With more than two activities, the topmost one is moved to the end of the list
                // so it is finished last; for example [C, B, A] becomes [B, A, C].
                if (activities.size > 2) {
                    activities.add(activities.removeAt(0))
                }

                for (activity in activities) {
                    activity!!.finish()
                }
            }
            // The new intent is started only from onDestroy, after the old link's screens are
            // gone.
            pendingIntent = intent
            return
        }

        var valid = false
        val intent = intent
        run parse@{
            if (intent != null) {
                val action = intent.action
                // A result of 0 means the action starts with the SDK prefix; only such actions may
                // take their target from the open_url extra.
                if (!ParamFilter.isNullOrEmpty(action) && CharSequenceSearchUtils.indexOfString(
                        action!!,
                        "com.ss.android.sdk.",
                        0,
                        false,
                        6
                    ) == 0
                ) {
                    val uriStr = intent.getStringExtra("open_url")
                    if (!ParamFilter.isNullOrEmpty(uriStr)) {
                        try {
                            this.deepLinkUri = Uri.parse(uriStr)
                        } catch (e: Exception) {
                            valid = false
                            // A parse failure leaves valid false and skips the fallback to the
                            // intent data.
                            return@parse
                        }
                    }
                }

                if (this.deepLinkUri == null) {
                    this.deepLinkUri = intent.data
                }
                // Only hierarchical URIs pass, because Uri.getQueryParameter throws on opaque ones
                // such as tel:123.
                if (this.deepLinkUri != null && !this.deepLinkUri!!.isOpaque) {
                    valid = true
                }
            }
        }
        // An unusable link closes the screen and reports a parse failure without touching session
        // state.
        if (!valid) {
            if (!isFinishing) {
                finish()
            }
            DeepLinkReporter.reportEvent("uri_parse", 2001, null)
            return
        }

        DeepLinkInitializer.init(this)

        val intent1 = intent
        val isFromAf = TextUtils.equals(intent1.getStringExtra("dl_from"), "af")
        val isFromFB = TextUtils.equals(intent1.getStringExtra("dl_from"), "facebook")
        val isFromSelf = intent1.getBooleanExtra("is_from_self", false)
        val isFromNotification = intent1.getBooleanExtra("from_notification", false)
        // The checks run in this order, so an intent with dl_from=af and from_notification=true is
        // reported as appsflyer.
        DeepLinkReporter.source = if (isFromAf) "appsflyer"
        else if (isFromFB) "facebook"
        else if (isFromNotification) "push"
        else if (isFromSelf) "self"
        else "other"

        intent1.getData()?.let { uri ->
            DeepLinkReporter.pageName = (uri.host + uri.path).let {
                when {
                    it.startsWith("user/homepage") -> "mine"
                    it.startsWith("discovery") -> "discovery"
                    it.startsWith("user/find_friends") -> "friends"
                    it.startsWith("profile") -> "others_homepage"
                    it.startsWith("detail") || it.startsWith("item") -> "detail"
                    it.startsWith("live") -> "live"
                    it.startsWith("notification") -> "notification"
                    it.startsWith("challenge/detail") -> "challenge_detail"
                    it.startsWith("music/detail") -> "music_detail"
                    it.startsWith("webview") -> "webview"
                    it.startsWith("messages/group") -> "message_group"
                    else -> it
                }
            }
        }
        DeepLinkReporter.isLocal = intent1.getBooleanExtra("is_local", false)
        DeepLinkReporter.linkVersion = "new"

        val intent2 = intent
        val dataUri = intent2.data
        // Timing starts only for links that are neither skipped nor short links. The event id is
        // appended to the intent data as ugdp_id, while the url logged below is the earlier
        // dataUri without it.
        if (!DeepLinkReporter.isSkipped(dataUri) && !intent2.getBooleanExtra("is_short_link", false)) {
            DeepLinkReporter.startTime = System.currentTimeMillis()
            DeepLinkReporter.eventId = UUID.randomUUID().toString()
            intent2.getData()?.let { uri ->
                intent2.data =
                    uri.buildUpon().appendQueryParameter("ugdp_id", DeepLinkReporter.eventId).build()
            }
            val sharerBiz = dataUri?.takeUnless { it.isOpaque }?.getQueryParameter("sharer_biz") ?: ""
            val eventParams = EventParamsBuilder()
            eventParams.params["url"] = dataUri?.toString()
            eventParams.params["type"] = DeepLinkReporter.source
            eventParams.params["startTime"] = DeepLinkReporter.startTime
            eventParams.params["linkVersion"] = DeepLinkReporter.linkVersion
            eventParams.params["event_id"] = DeepLinkReporter.eventId
            eventParams.params["sharer_biz"] = sharerBiz
            eventParams.params["is_local"] = DeepLinkReporter.isLocal
            AppLogEventTracker.logEventV3("deep_link_start", eventParams.build())
        }

        // deepLinkUri was read before ugdp_id was appended, and Uri is immutable, so these params
        // keep the URI without that parameter.
        this.deepLinkParams = DeepLinkParams(this, this.deepLinkUri, this.intent)

        val isFromAf2 = TextUtils.equals(intent.getStringExtra("dl_from"), "af")
        val isFromNotification2 = intent.getBooleanExtra("from_notification", false)

        // Forced on unless a special activity is being tracked, in which case the existing setting
        // is kept.
        DeepLinkSwitch.enabled =
            if (ActivityTracker.getSpecialActivity() != null) DeepLinkSwitch.enabled else true

        this.deepLinkParams.params["msg_id"] = intent.getLongExtra("msg_id", 0)
        this.deepLinkParams.params["is_from_af"] = isFromAf2
        this.deepLinkParams.params["is_from_fb"] =
            TextUtils.equals(intent.getStringExtra("dl_from"), "facebook")
        // The extra may arrive as a Boolean or as its String form; anything else counts as false.
        val extras: BaseBundle? = intent.extras
        this.deepLinkParams.params["is_from_self"] = when (val fromSelf = extras?.get("is_from_self")) {
            null -> false
            is String -> fromSelf.toBoolean()
            else -> (fromSelf as? Boolean) ?: false
        }
        this.deepLinkParams.params["is_from_notification"] = isFromNotification2
        this.deepLinkParams.params["notification_id"] =
            intent.getStringExtra("from_notification_uuid") ?: ""
        // The opaque check is repeated here because the intent data can be opaque even when
        // deepLinkUri came from open_url.
        this.deepLinkParams.params["gd_label"] =
            intent.data?.takeUnless { it.isOpaque }?.getQueryParameter("gd_label") ?: ""
        this.deepLinkParams.params["rule_id"] = intent.getStringExtra("rule_id") ?: ""
        this.deepLinkParams.params["from_token"] = intent.getStringExtra("from_token") ?: ""
        intent.getStringArrayListExtra("pre_o_urls")?.let {
            deepLinkParams.params["pre_o_urls"] = it
        }

        // Reads back the Boolean stored under is_from_notification above.
        DeepLinkFlags.isFromNotification =
            deepLinkParams.params["is_from_notification"] as Boolean
        DeepLinkTracker.fromAf = isFromAf2
        DeepLinkTracker.fromNotification = isFromNotification2
        this.deepLinkUri?.let {
            SpecActServiceImpl.getInstance().setZeroRatingUri(it)
        }

        // register this deep link with the session and pass it to the current handler
        with(DeepLinkSession) {
            currentCallbacks = callbacks
            currentLink = deepLinkParams

            // The listener and event-bus observer are set up on the first link of a session.
            // initialized becomes true only when a new listener is created here, and onDestroy
            // resets it and removes the observer so the next link repeats this setup.
            if (!initialized) {
                if (listener == null) {
                    listener = DeepLinkListener(currentCallbacks)
                    initialized = true
                }
                observer = ObserverAdapter(LazyTable.getEntry(112))
                DeepLinkEventBus.observable.addObserver(observer)
            }

            // A link no handler takes, or one asking for a newer app, opens the main page instead.
            val handler: DeepLinkHandler? = getHandler()
            if (handler != null && !UnsupportedVersionHandler.needsNewerVersion(deepLinkParams.uri)) {
                // The handler also receives itself as the second argument.
                handler.handle(deepLinkParams, handler)
            } else {
                UnsupportedVersionHandler().resolve(deepLinkParams, HashMap())
            }
        }
        // The page the link opens has been started: the deep-link screen closes.
        if (!isFinishing) {
            finish()
        }

        // Clearing runs after the link has been dispatched and the screen has been asked to
        // finish.
        if (intent.getBooleanExtra("clear_all_notifications", false)) { // clear all notifications
            PushService.createIPushApibyMonsterPlugin(false).clearAll(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        with(DeepLinkSession) {
            listener = null
            initialized = false
            // Clearing currentLink lets the next deep link take the full path rather than the
            // early-return branch in onCreate.
            currentLink = null
            observer?.let {
                DeepLinkEventBus.observable.deleteObserver(it)
            }
        }

        // Launches an intent held back by onCreate or onNewIntent now that this instance is gone,
        // then drops it so it starts only once.
        pendingIntent?.let {
            startActivity(it)
            pendingIntent = null
        }
    }

    /**
     * An intent carrying inner_from is an internal callback and keeps this activity alive.
     * require_login reports a login step and notifies the session observers with an empty
     * LoginEvent; other values are ignored.
     */
    override fun onNewIntent(paramIntent: Intent?) {
        super.onNewIntent(paramIntent)
        if (paramIntent != null) {
            paramIntent.getStringExtra("inner_from")
            val innerFrom = paramIntent.getStringExtra("inner_from")
            if (innerFrom != null) {
                when (innerFrom) {
                    "require_login" -> {
                        DeepLinkReporter.reportEvent("LoginNode")
                        DeepLinkEventBus.observable.notifyObservers(LoginEvent("", ""))
                    }
                }
                return
            }
        }
        // Not an internal callback: finish and relaunch the new intent once destroyed.
        finish()
        // Saved after finish is requested; onDestroy runs later and starts it. A null intent
        // leaves nothing to start.
        pendingIntent = paramIntent
    }
}
