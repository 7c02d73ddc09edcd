/*
 * Maps an integer type to one of twenty two-argument callbacks: actions on a comment item
 * (copying, replying, mentioning, a bottom sheet with buttons, reporting), storing a currency
 * symbol, opening URLs, logging events, reacting to page changes around push-permission prompts
 * and the home tab, copying text, sharing a link, and setting a monitor scene. Callers get a
 * shared instance per type from getCached and then call invoke with the two values that type
 * expects. Each branch casts its own arguments, so an argument of the wrong kind throws
 * ClassCastException. The push-permission branches work together through PageState registrations
 * and PushPermissionState, and they unregister callbacks by hash code.
 */
package app.feed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.zhiliaoapp.musically.tg.R
import lambdas.ActivityRunnable
import java.util.Objects
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.jvm.functions.Function2

/**
 * An instance holds no state besides type, so one instance per type can be shared, and type alone
 * selects the branch in invoke.
 */
open class CallbackFactory(val type: Int) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    /**
     * Every handled type returns Unit; type 7 does nothing else, and a type outside 0..19 returns
     * null.
     */
    final override fun invoke(first: Any?, second: Any?): Any? {
        // Dispatch to appropriate lambda implementation
        return when (type) {
            0 -> {
                // For types 0 to 5, first must be a Context and second a CommentItem.
                val context = first as Context
                val item = second as CommentItem
                // Format: @nickname:content
                val formattedStr = "@" + UserDisplayNameHelper.getDisplayName(item.comment.user, true) + ":" + item.comment.text
                // Because of as? and ?., nothing is copied and no error is raised when no
                // clipboard service comes back; the same string serves as both the clip label and
                // the clip text.
                val clipboardManager = context.getSystemService("clipboard") as? ClipboardManager
                clipboardManager?.setPrimaryClip(ClipData.newPlainText(formattedStr, formattedStr))
                Unit
            }
            1 -> {
                val context = first as Context
                val item = second as CommentItem
                // When no input controller is registered for this context, the tap has no effect.
                val controller = CommentPanelRegistry.getInputController(context)
                if (controller != null) {
                    controller.setReplyTo(item.comment.cid, item.comment.replyId)
                }
                Unit
            }
            2 -> {
                val context = first as Context
                val comment: Comment = (second as CommentItem).comment
                // The sheet is built on itemContext's context rather than on the raw context, and
                // itemContext is also handed to the button row callback.
                val itemContext = CommentItemContext(context, comment)
                val dialogContext = itemContext.context
                val builder = BottomSheetBuilder(dialogContext)
                builder.setTitle(R.string.cpe)
                builder.setMessage(R.string.cpd)
                ButtonRowSectionKt.withButtonRow(builder, BoundCallback(itemContext, 80))
                // Cancelable, so the sheet can be dismissed without choosing a button.
                builder.cancelable = true
                BottomSheet(builder).dialog.show()
                Unit
            }
            3 -> {
                val context = first as Context
                val comment: Comment = (second as CommentItem).comment
                // Get controller from context
                val controller = CommentPanelRegistry.getFeedController(context)
                // Get video author UID
                val aweme: Aweme? = controller?.getAweme()
                // With no controller or no aweme this is null, and it is sent as an empty string,
                // like a null comment or user ID, so the parameter is still present.
                val authorUid = aweme?.authorUid
                // Open report reason page
                val reportUrl = Uri.parse("https://www.shortvideo.example/inapp/report/reasons")
                    .buildUpon()
                    .appendQueryParameter("report_type", "comment")
                    .appendQueryParameter("object_id", comment.cid ?: "")
                    .appendQueryParameter("owner_id", comment.user.uid ?: "")
                    .appendQueryParameter("video_owner_id", authorUid ?: "")
                    .appendQueryParameter("hide_nav_bar", "1")
                // The whole report address goes into the url parameter of the webview route, so
                // its own query string is encoded inside that one parameter.
                val webviewUri = Uri.parse("aweme://webview")
                    .buildUpon()
                    .appendQueryParameter("url", reportUrl.toString())
                AppRouter.router.open(webviewUri.toString())
                Unit
            }
            4 -> {
                val context = first as Context
                val item = second as CommentItem
                val controller = CommentPanelRegistry.getInputController(context)
                // Types 4 and 5 differ only in the controller method they call; both pass cid,
                // replyId and the item's text content, and both do nothing without a controller.
                controller?.appendMention(item.comment.cid, item.comment.replyId, item.textContent)
                Unit
            }
            5 -> {
                val context = first as Context
                val item = second as CommentItem
                val controller = CommentPanelRegistry.getInputController(context)
                controller?.setMentionTarget(item.comment.cid, item.comment.replyId, item.textContent)
                Unit
            }
            6 -> {
                (first as Number).toInt()
                val currencySymbol = second as String?
                CreativeToolLog.debug("EditLogicFragment getMarketplaceEnableCombination currencySymbol：$currencySymbol")
                // The symbol is stored only when the router's check accepts it; otherwise the log
                // line is the only effect.
                if (CoverSettings.router.check(currencySymbol))
                    MarketplaceCurrencyStore.setCurrencySymbol(currencySymbol)
                Unit
            }
            // Type 7 is a no-op.
            7 -> Unit
            8 -> {
                // The URL string goes to the app router as given, including null.
                val url = second as String?
                AppRouter.router.open(url)
                Unit
            }
            // Behaves exactly like type 6.
            9 -> {
                (first as Number).toInt()
                val currencySymbol = second as String?
                CreativeToolLog.debug("EditLogicFragment getMarketplaceEnableCombination currencySymbol：$currencySymbol")
                if (CoverSettings.router.check(currencySymbol))
                    MarketplaceCurrencyStore.setCurrencySymbol(currencySymbol)
                Unit
            }
            // Behaves exactly like type 8.
            10 -> {
                val url = second as String?
                AppRouter.router.open(url)
                Unit
            }
            11 -> {
                // The string and the map are passed through unchanged.
                AppEventLogger.logMap(first as String?, second as Map<*, *>?)
                Unit
            }
            12 -> {
                // Runs only when first is NOTIFICATION and second is not. showCallback is
                // registered before the state reset and before registeredCallback is dropped, so
                // the show callback is in place for the next change.
                if (first == "NOTIFICATION" && second != "NOTIFICATION") {
                    PageState.register(PushPermissionState.showCallback)
                    PushPermissionState.resetPermissionState()
                    PageState.unregister(PushPermissionState.registeredCallback.hashCode())
                }
                Unit
            }
            13 -> {
                // The reverse change of type 12. The guide appears only when permission is denied,
                // no guide is already showing, and an activity is current; showCallback is
                // unregistered whenever the change matches, so it acts once.
                if (first != "NOTIFICATION" && second == "NOTIFICATION") {
                    if (PushPermissionState.isPermissionDenied() && !PushPermissionState.isGuideShowing()) {
                        val activity = ActivityTracker.instance.getCurrentActivity()
                        if (activity != null) {
                            // Build and queue the push permission guide popup
                            val popupConfig = PopupEnvironment(activity)
                            popupConfig.manager.setTitle(R.string.e0u)
                            val buttonFactory = ActionBindingHandler(activity, 268)
                            val buttonRow = ButtonRowSection(popupConfig.context)
                            buttonFactory.invoke(buttonRow)
                            popupConfig.manager.contentSection = buttonRow
                            popupConfig.manager.cancelable = false
                            popupConfig.config.priority = PopupPriority.LOW
                            popupConfig.config.waitMode = WaitMode.CANCEL
                            popupConfig.config.listener = FunctionEventHandler(LambdaHandler.getCached(115))
                            // A requestCode of -1 means there is no message. A pending code is
                            // used once and reset to -1, so a later popup does not reuse it.
                            if (PushPermissionState.requestCode != -1) {
                                popupConfig.manager.setMessage(PushPermissionState.requestCode)
                                PushPermissionState.requestCode = -1
                            }
                            popupConfig.config.name = "push_permission_guide"
                            // The dialog is kept in PushPermissionState before it is posted, and
                            // the !! holds because the field was just assigned.
                            PushPermissionState.guideDialog = PushGuideDialog(popupConfig)
                            PopupManager.postCallback(PushPermissionState.guideDialog!!, null)
                        }
                    }
                    PageState.unregister(PushPermissionState.showCallback.hashCode())
                }
                Unit
            }
            14 -> {
                // Same trigger as type 12, but here the work is posted to the main looper with the
                // current activity. dismissCallback is unregistered whenever the trigger matches,
                // even when nothing was posted.
                if (first == "NOTIFICATION" && second != "NOTIFICATION") {
                    if (PushPermissionState.isPermissionDenied() && !PushPermissionState.isGuideShowing()) {
                        val activity = ActivityTracker.instance.getCurrentActivity()
                        if (activity != null) {
                            Handler(Looper.getMainLooper()).post(ActivityRunnable(activity, 158))
                        }
                    }
                    PageState.unregister(PushPermissionState.dismissCallback.hashCode())
                }
                Unit
            }
            15 -> {
                // Only a first value of "HOME" posts the shared runnable; any other value is
                // ignored.
                if (first == "HOME") MainThreadPoster.getHandler().post(HomeTabRunnable.instance)
                Unit
            }
            16 -> {
                // All three conditions must hold: the two values differ, the main activity is on
                // top, and first is not HOME. Work is scheduled before pending work is flushed.
                if (first != second && FeedbackUtils.isMainActivityTop() && first != "HOME") {
                    FeedbackUtils.scheduleActivityWork()
                    FeedbackUtils.flushPending()
                }
                Unit
            }
            17 -> {
                val text = second as String?
                val systemService = AppContextHolder.context.getSystemService("clipboard")
                // When the app context returns no clipboard service this throws
                // NullPointerException, so nothing is copied and no toast appears.
                Objects.requireNonNull(systemService, "")
                (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText(text, text))
                // The toast shows only after the clip was set.
                ToastHelper.create(AppContextHolder.context, R.string.d5l).show()
                Unit
            }
            18 -> {
                val shareTypeName = first as String?
                val uri = second as String?
                val activity = ActivityTracker.instance.getCurrentActivity()
                // Without a current activity, nothing is shared and nothing is logged. The value is
                // the link share's text (caption, link, promo text; ShareHelper.shareWithUrl).
                if (activity != null) {
                    val content = ShareUtils.createTextContent(uri)
                    ShareUtils.getShareIntent(shareTypeName).shareText(activity, content)
                    // The share is logged only after shareText returns, with fixed 0 and
                    // empty-string arguments.
                    ShareResultEventLogger.logShare(shareTypeName, 0, "", "")
                }
                Unit
            }
            19 -> {
                // The scene is set before message 3 is sent, so whatever handles that message sees
                // the new scene.
                MonitorController.currentScene = first as String?
                MonitorController.sendMessageToUi(3)
                Unit
            }
            else -> null
        }
    }

    companion object {
        /**
         * Holds one slot per type 0..19; getCached fills the slots lazily, and an empty slot is
         * null.
         */
        @JvmField
        val `arr` = AtomicReferenceArray<CallbackFactory?>(20)

        /**
         * Reads the slot, and if it is empty tries to install a new instance with compareAndSet
         * and then reads again. When two threads race, both get the winning instance and the
         * losing one is discarded. A type outside 0..19 makes the array throw
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun getCached(type: Int): CallbackFactory? {
            return `arr`.get(type) ?: run {
                `arr`.compareAndSet(type, null, CallbackFactory(type))
                `arr`.get(type)
            }
        }
    }
}
