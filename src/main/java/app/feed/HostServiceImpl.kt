/*
 * Implements DataFreeService by handing each host need to the app's own singletons. These cover
 * Retrofit services for the API host or a named URL, error parsing into a code and message pair,
 * and config fetches and refreshes through ChannelJobScheduler under the zero-rating channel key.
 * They also cover event reporting, executors, and a check on whether a popup may show now. Most
 * methods are one-line delegations; parseError and isEnabledFlag hold the logic.
 */
package app.feed


import androidx.fragment.app.FragmentActivity
import android.app.Activity
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.bytedance.ttnet.utils.RetrofitUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.IHomePageService
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.main.homepage.autoscroll.AutoScrollServiceImpl
import com.ss.android.ugc.aweme.utils.GsonHolder
import com.ss.android.ugc.aweme.zero.rating.ZeroRatingServiceImpl
import Y.ARunnableS0S0200000_1
import java.io.EOFException
import java.io.IOException
import java.util.concurrent.Executor

class HostServiceImpl : DataFreeService {
    override fun getGson(): Gson = GsonHolder.getInstance().getGson()

    /**
     * Each call asks RetrofitFactory for a builder on ApiUrls.apiHost and creates the service from
     * it; nothing is cached here.
     */
    override fun <T> getService(clazz: Class<T>): T {
        val retrofit =
            RetrofitFactory.getInstance().createBuilder(ApiUrls.apiHost)
        return retrofit.create(clazz)
    }

    override fun <T> getServiceByName(urlName: String, clazz: Class<T>): T =
        RetrofitUtils.LB(urlName, clazz)

    /**
     * Maps a throwable to a (code, message) pair. The message defaults to the throwable's
     * toString, or empty for null. The branches are tested in order, so a subclass takes the first
     * type it matches: an EOFException is also an IOException but gets -10010, not -10014.
     * Anything unmatched, including null, yields -1.
     */
    override fun parseError(error: Throwable?): Pair<Int, String> {
        var errorMsg = error?.toString() ?: ""
        val httpCode: Int = if (error is EOFException) {
            -10010
        } else if (error is IllegalArgumentException) {
            -10012
        } else if (error is HttpException) {
            errorMsg = error.errorMessage ?: ""
            error.statusCode
        } else if (error is RateLimitException) {
            -10015
        } else if (error is JsonSyntaxException) {
            -10016
        } else if (error is CodedException) {
            // A BaseResponse payload gives status_code, or -1 when the cast yields null, and a
            // message such as "busy,logId:abc". Any other payload keeps the exception's own code
            // and its toString message.
            if (error.payload is BaseResponse) {
                val response = error.payload as? BaseResponse
                errorMsg = "${response?.status_msg},logId:${response?.extra?.logid ?: ""}"
                response?.status_code ?: -1
            } else {
                error.code
            }
        } else if (error is NetworkException) {
            // A positive HTTP code wins; zero or a negative value falls back to fallbackCode.
            if (error.httpCode > 0) error.httpCode else error.fallbackCode
        } else if (error is IOException) {
            -10014
        } else {
            -1
        }
        return Pair(httpCode, errorMsg)
    }

    /**
     * The fetch is left to ChannelJobScheduler under the zero-rating channel key, the same key
     * that refresh and isDebug use.
     */
    override fun fetchConfig(kv: ConfigCallback) {
        ChannelJobScheduler.INSTANCE.schedule(ZeroRatingServiceImpl.CHANNEL_KEY, ConfigFetchTask(kv))
    }

    /**
     * Needs a current or top activity; with neither, nothing is shown. The entrance is shown on
     * the main thread: directly if already there, otherwise posted to a main-looper handler as a
     * runnable built from the entrance info and activity.
     */
    override fun reportEntrance(l: EntranceInfo) {
        val activity: Activity =
            ActivityTracker.instance.getCurrentActivity() ?: ActivityStack.getTopActivity() ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ZeroRatingEntrance.showEntrance(activity, l)
        } else {
            Handler(Looper.getMainLooper()).post(
                ARunnableS0S0200000_1(
                    l,
                    activity,
                    122
                )
            )
        }
    }

    /**
     * The event name is handed to SchemeRouter.route rather than logged.
     */
    override fun reportEventName(event: String) {
        SchemeRouter.route(event)
    }

    /**
     * reportEvent posts the built event to EventBus, while reportEventAsync passes the map
     * straight to AppEventLogger.
     */
    override fun reportEvent(event: String, log: Map<String, String>) {
        EventBus.post(EventFactory.newEvent(event, log))
    }

    override fun reportEventAsync(event: String, log: Map<String, String>) {
        AppEventLogger.logMap(event, log)
    }

    override fun isDebug(): Boolean {
        return ChannelJobScheduler.INSTANCE.isScheduled(ZeroRatingServiceImpl.CHANNEL_KEY)
    }

    /**
     * Runs the zero-rating channel job that fetchConfig scheduled; isDebug above reports whether
     * such a job is scheduled.
     */
    override fun refresh() {
        ChannelJobScheduler.INSTANCE.run(ZeroRatingServiceImpl.CHANNEL_KEY)
    }

    override fun getExecutor(): Executor {
        return LegoExecutor.mainExecutor
    }

    override fun getBackgroundExecutor(): Executor {
        return AppEventLogger.getExecutor()
    }

    override fun isOnline(): Boolean {
        // Returns Wi-Fi state, while isForeground below returns the inverse of the tracker's background flag.
        return ConfigUtils.isWifiConnected()
    }

    override fun isForeground(): Boolean = !ActivityTracker.background
    /**
     * Returns true only when every check passes. The checks are: no busy home page, no visible
     * home screen and no creative-tool activity as the current activity. There must also be no
     * dialog, popup queue, special activity or push popup, no shrunken visible frame, no comment
     * panel and no auto-scroll.
     */
    override fun isEnabledFlag(): Boolean {
        val currentActivity = ActivityTracker.instance.getCurrentActivity()
        if (currentActivity != null) {
            val homeService: IHomePageService? =
                HomePageServiceImpl.getHomePageService(false)
            val shouldReport: Boolean =
                homeService?.isPageBusy() == true || (currentActivity is FragmentActivity && HomeStateHolder.of(
                    currentActivity
                ).isHomeVisible()
                    ) || CreativeToolActivityNames.activityClassNames.any { name ->
                    currentActivity.componentName.className == name
                }
            // Any of the three conditions above returns false at once, before the shared popup
            // flags are read.
            if (shouldReport) {
                return false
            }
        }
        // Continues only when no dialog, popup queue or special activity is active and no push
        // popup is showing.
        if (!DialogShowState.isShowing && !PopupQueueState.isShowing && !SpecActState.isActive()
            && !PushManagerHolder.instance.isShowing()
        ) {
            // The activity is read again; if it, its window or its decor view is null, the frame
            // check is skipped and the remaining checks still decide.
            val currentActivity2 = ActivityTracker.instance.getCurrentActivity()
            if (currentActivity2 != null) {
                val window: Window? = currentActivity2.window
                if (window != null) {
                    val decorView: View? = window.decorView
                    if (decorView != null) {
                        // Example: with a decor view 2000 px tall, a visible frame whose bottom is
                        // at 1200 px is below 1500 and returns false.
                        val rect = Rect()
                        decorView.getWindowVisibleDisplayFrame(rect)
                        // Visible frame under three quarters of the window height, e.g. a keyboard is open
                        if (rect.bottom < decorView.height * 0.75) {
                            return false
                        }
                    }
                }
            }
            val homePageService2 =
                HomePageServiceImpl.getHomePageService(false)
            // A showing comment panel or active auto-scroll still returns false here.
            if (!homePageService2.isCommentShowing()
                && !AutoScrollServiceImpl.getInstance().isAutoScrolling()
            ) {
                return true
            }
        }
        return false
    }

    override fun isTestMode(): Boolean {
        return ConfigCenter.instance.isCompleted()
    }

}
