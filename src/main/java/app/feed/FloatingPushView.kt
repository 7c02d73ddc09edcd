/*
 * Shows an in-app push banner at the top of the current activity's window and slides it away
 * again. show binds the content, restarts a 5-second message on hideHandler and logs a show event.
 * If no banner is up, it also adds a SwipeNotificationView to the decor view with a slide-in
 * animation; a repeated show only rebinds the visible view. dismiss animates the view upward,
 * cancels the pending message and drops the view and parent references.
 */
package app.feed

import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.service.NotificationService
import android.view.ViewGroup

class FloatingPushView {

    companion object {
        /**
         * Set to true by show; nothing in this class resets it.
         */
        @JvmField var sShown: Boolean = false

        /**
         * Logs eventName with enter_from, push_id and is_ad. is_ad is 1 only when the home page
         * service enables ad pushes and the aweme is an ad.
         */
        @JvmStatic
        fun reportPushShow(
            eventName: String,
            pushId: String,
            enterFrom: String,
            aweme: Aweme?
        ) {
            val service = HomePageServiceImpl.getHomePageService(false)
            val params = LinkedHashMap<String, String>()
            params["enter_from"] = enterFrom
            params["push_id"] = pushId
            val isAd = aweme != null && aweme.isAd
            params["is_ad"] = if (service.isAdPushEnabled() && isAd) "1" else "0"
            AppLogEventTracker.logMap(eventName, params)
        }
    }

    var isShowing: Boolean = false
    var pushData: NotificationContent? = null
    var pushView: SwipeNotificationView? = null
    var parentView: ViewGroup? = null

    /**
     * Message 1 on this main-looper handler is the pending 5-second timer; show restarts it and
     * dismiss removes it.
     */
    val hideHandler = FloatingPushHideHandler(this, Looper.getMainLooper())

    // Java callers pass null when nothing has to run after the dismiss animation.
    fun dismiss(onComplete: (() -> Unit)?) {
        pushView?.let { view ->
            if (isShowing) {
                // A null onComplete becomes a no-op, so the callback always has something to run.
                val callback = AdWebPanelTask(this, onComplete ?: {}, 16)
                // Moves the content above the top edge by its height plus the screen height; for
                // example, 200 + 1920 gives -2120.
                val distance = -view.measuredHeight.toFloat() - view.screenHeight
                val animator = ObjectAnimator.ofFloat(view.contentView, "translationY", 0f, distance)
                animator.setDuration(300L)
                animator.addUpdateListener(ValueReachedListener(distance, callback))
                animator.start()
            }
        }
        // These lines run even when nothing is showing. The references are cleared at once while
        // the animation keeps running on the view it was started on.
        hideHandler.removeMessages(1)
        pushView = null
        parentView = null
    }

    fun show(contentData: NotificationContent?) {
        val activity = ActivityTracker.instance.getCurrentActivity() ?: return
        if (contentData == null) return

        pushData = contentData
        parentView = activity.window?.decorView as? ViewGroup

        val aweme = AwemeProviderRegistry.getAwemeForActivity(activity)

        hideHandler.removeMessages(1)
        hideHandler.sendEmptyMessageDelayed(1, 5000L)

        // When already showing, only the content and the timer are renewed; no event is logged and
        // no view is added.
        if (isShowing) {
            pushView?.bind(contentData)
            return
        }

        val extraUrl = Uri.parse(contentData.tag)
        // host + path of the tag URI is the key checked against notifications already shown. The
        // result picks enter_from and is passed to the click handler.
        val url = extraUrl.host + extraUrl.path

        val notificationShown = NotificationService.getInstance().isNotificationShown(url)

        reportPushShow(
            "camera_inapp_push_show",
            contentData.extra,
            if (notificationShown) "camera_promotion" else "chat",
            aweme
        )

        isShowing = true
        sShown = true

        val swipeView = SwipeNotificationView(activity)
        swipeView.bind(contentData)

        // Slides in from 80 dp plus the screen height above its final place.
        val translationAnimator = ObjectAnimator.ofFloat(
            swipeView.contentView,
            "translationY",
            -DensityUtils.dpToPx(swipeView.context, 80.0f) - swipeView.screenHeight,
            0.0f
        )
        translationAnimator.setDuration(300L)
        translationAnimator.start()

        @Suppress("UNCHECKED_CAST")
        swipeView.actionListener = PushClickHandler(notificationShown, aweme, this, contentData) as (Int) -> Unit

        pushView = swipeView

        // 48 is Gravity.TOP.
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = 48
        // The banner sits below the status bar of whichever activity is current at this moment.
        layoutParams.topMargin = DensityUtils.getStatusBarHeight(ActivityTracker.instance.getCurrentActivity())

        parentView?.addView(pushView, layoutParams)
    }
}
