/*
 * Handles zero_rating push links: it tracks the click, submits data-free reports chosen by the
 * type query parameter, then brings an app screen forward and finishes the link activity.
 * Reporting failures go to ErrorReporter and never stop navigation. Navigation failures fall back
 * to a fresh main intent.
 */
package app.feed

import android.app.Activity
import android.net.Uri
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.deeplink.DeepLinkActivityV2
import java.util.concurrent.Callable

/**
 * Reports zero-rating push clicks, then returns to the app.
 */
class ZeroRatingHandler : BaseDeepLinkHandler() {

    /**
     * Fetched and cast once per handler; the same callback is handed to every report submitted in
     * handle.
     */
    val callback: Function2<String, Map<String, String>, Unit> = CallbackFactory.getCached(11) as Function2<String, Map<String, String>, Unit>

    override fun matches(host: String, path: String): Boolean {
        return host == "zero_rating"
    }

    override fun getPageType(uri: Uri): String? {
        return "zero_rating"
    }

    override fun handle(activity: Activity, uri: Uri, isFromSDK: Boolean) {
        SchemaTracker.track("zero_rating", uri, isFromSDK)

        try {
            val pushTypeStr = uri.getQueryParameter("type")
            if (pushTypeStr != null) {
                // A non-numeric type throws here and is caught below; a code that matches neither
                // push type submits nothing.
                val pushType = Integer.parseInt(pushTypeStr)
                when (pushType) {
                    PushType.SERVER_CLAIM_PUSH.code -> {
                        val token = SimOperatorProvider.getToken(AppContext.getApplication())
                        DataFreeReporter.submitClaimTask(
                            token,
                            ClientActionType.ACTION_TYPE_ENTER,
                            EventTracker.getExecutor(),
                            callback
                        )
                    }
                    PushType.LOCAL_ACTIVE_PUSH.code -> {
                        val token = SimOperatorProvider.getToken(AppContext.getApplication())
                        val lastCheck = EntranceStore.INSTANCE.lastCheckTime
                        // The last check time is loaded lazily: if not yet cached, it is read from
                        // the store under "last_launch_time" (0 if absent) and cached on
                        // EntranceStore.
                        val cal = if (lastCheck == null) {
                            val store = EntranceStore.INSTANCE.getKevaStore()
                            EntranceStore.INSTANCE.lastCheckTime = store.getLong(
                                "last_launch_time", 0L
                            )
                            EntranceStore.INSTANCE.lastCheckTime
                        } else {
                            lastCheck
                        }
                        // Today is taken as the current time shifted by StartTime.timestamp; the
                        // launch task gets true when the last check falls on another day.
                        val isSameDay = DateUtils.isSameDay(
                            cal ?: 0L,
                            System.currentTimeMillis() + StartTime.timestamp
                        )
                        DataFreeReporter.submit(
                            EventTracker.getExecutor(),
                            DataFreeAppLaunchTask<Unit>(callback, token, !isSameDay) as Callable<Unit>
                        )
                        // This push type also submits the claim task asynchronously, using a
                        // freshly read token.
                        DataFreeReporter.submitClaimTaskAsync(
                            SimOperatorProvider.getToken(AppContext.getApplication()),
                            ClientActionType.ACTION_TYPE_ENTER,
                            EventTracker.getExecutor(),
                            callback
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }

        val mainIntent = runCatching {
            val activityStack = ActivityStack.getActivityStack()
            // With one activity or none, only a new main intent can be started.
            if (activityStack.size <= 1) {
                val intent = IntentFactory.create(activity)
                activity.startActivity(intent)
            } else {
                val list = ArrayUtils.toList(activityStack)
                val iterator = list.iterator()
                val mainActivity = iterator.next()
                // If the first stack entry is the deep link activity itself, the next one is
                // brought forward instead; the stack has at least two entries here, so the second
                // next call finds an element.
                val isDeepLinkActivity = mainActivity is DeepLinkActivityV2
                if (isDeepLinkActivity) {
                    val secondActivity = iterator.next()
                    val intent = IntentFactory.create(activity, secondActivity)
                    activity.startActivity(intent)
                } else {
                    val intent = IntentFactory.create(activity, mainActivity)
                    activity.startActivity(intent)
                }
            }
        }.getOrElse { ErrorResult(it) }

        val error = ResultErrorUtils.getError(mainIntent)
        // When an error is found, the user still gets a fresh main intent.
        if (error != null) {
            val intent = IntentFactory.create(activity)
            activity.startActivity(intent)
        }
        // The link activity is finished on every path.
        activity.finish()
    }
}
