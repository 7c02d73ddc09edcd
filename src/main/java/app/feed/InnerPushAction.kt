/*
 * Bundles thirteen small deferred actions behind one Function0. Each action casts target to the
 * receiver it needs and takes actionType as its string argument. invoke dispatches on caseIndex,
 * runs the chosen private method and returns Unit, or returns null for any index outside 0..12.
 * Several cases block the calling thread on a network or service response before posting to a
 * handler or calling a listener; others only register a lifecycle observer or log an event. Each
 * case assumes target has the type its branch casts to, and a mismatch throws ClassCastException.
 */
package app.feed


import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import Y.ChangeObserver
import app.lambda.ObjectPairRunnable
import app.lambda.RegisterNavBack
import com.ss.android.ugc.aweme.innerpush.api.InnerPushApi
import com.zhiliaoapp.musically.tg.R
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/** Deferred actions; [caseIndex] selects which one [invoke] runs. */
class InnerPushAction(
    @JvmField var target: Any?,
    @JvmField var actionType: String?,
    @JvmField val caseIndex: Int,
) : LambdaBase(0), Function0<Any?> {

    /**
     * Every handled index returns Unit, so a caller can tell a case that ran (Unit) from an
     * unknown index (null); for example, caseIndex 13 runs nothing and yields null.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> { handleAction(); Unit }
        1 -> { fetchNickname(); Unit }
        2 -> { (target as ResetByEmailFragment).openCodeVerification(actionType, true); Unit }
        3 -> { checkAwemeState(); Unit }
        4 -> { openPlayStore(); Unit }
        5 -> { reportLoading(); Unit }
        6 -> { deleteComment(); Unit }
        7 -> { updateImage(); Unit }
        // Cases 8 and 10 differ only in the numeric tag given to ChangeObserver; both register it
        // on the shared lifecycle callbacks, with this action as the observer's payload.
        8 -> { ActivityTracker.lifecycleCallbacks.register(ChangeObserver(this, 366)); Unit }
        9 -> { showPopup(); Unit }
        10 -> { ActivityTracker.lifecycleCallbacks.register(ChangeObserver(this, 367)); Unit }
        11 -> { logClick(); Unit }
        12 -> { acceptFollow(); Unit }
        else -> null
    }

    private fun handleAction() {
        val actionHolder = target as ActionHolder
        actionHolder.handle(actionType, true)
    }

    /**
     * Waits up to 5 seconds for the commit user info, then posts one of three follow-ups to the
     * NearbyHolder's handler: ObjectPairRunnable tag 0 when the nickname is empty, tag 1 when it
     * is present, or RegisterNavBack tag 18 when the wait times out. A null future posts nothing.
     */
    private fun fetchNickname() {
        val future = ProfileServiceProxy.INSTANCE.fetchCommitUserInfo(actionType)
        if (future != null) {
            // Blocks the calling thread; isCompleted below separates a finished future from a
            // timed-out wait.
            future.waitForCompletion(5L, TimeUnit.SECONDS)
            if (future.isCompleted()) {
                val stringUtils = CharSequenceSearchUtils.INSTANCE
                val response = future.getResult()
                val user = response?.user
                val nickName = user?.get("nickname")?.asString
                // A null response, a null user or a missing nickname all reach this branch,
                // because each safe call yields null.
                if (StringUtils.isEmpty(nickName)) {
                    val holder = target as NearbyHolder
                    holder.handler.post(ObjectPairRunnable(future, this, 0))
                } else {
                    val startCallRunnable = target as NearbyHolder
                    startCallRunnable.handler.post(ObjectPairRunnable(future, this, 1))
                }
            } else {
                val runnable = target as NearbyHolder
                runnable.handler.post(RegisterNavBack(this, 18))
            }
        }
    }

    /**
     * For "current_aweme", the current aweme state is refreshed first so the lookup below reads
     * it; any key absent from pageStates stores null in the holder.
     */
    private fun checkAwemeState() {
        if (actionType == "current_aweme") {
            EventBusPoster.checkCurrentAweme()
        }
        val holder = target as AnimatorRef<Any?>
        holder.element = EventBusPoster.pageStates[actionType]
    }

    /**
     * Opens the store only when its package is installed; the click is logged afterwards in every
     * case, whether the store is installed or launching it threw.
     */
    private fun openPlayStore() {
        val activity = target as Activity
        try {
            if (FeatureGate.isAppInstalled(activity, LoadingErrorPopupConstants.storePackage)) {
                val uri = Uri.parse(
                    "${LoadingErrorPopupConstants.marketUriPrefix}com.zhiliaoapp.musically.go",
                )
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage(LoadingErrorPopupConstants.storePackage)
                intent.addFlags(268435456)
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            // Any failure while building or starting the intent is printed and swallowed, so the
            // log call below still runs.
            e.printStackTrace()
        }
        LoadingErrorPopupConstants.logPopupClick(
            "loading_error_popup_click",
            actionType,
            "wrong_app_version",
            "go_to_play_store",
        )
    }

    /**
     * Timestamps are keyed by the context's hashCode, and a report is sent only when all three are
     * non-negative; for example, first 10, second 25 and third -1 skips the report.
     */
    private fun reportLoading() {
        val context = target as Context
        val uri = actionType
        val hash = context.hashCode()
        val first = PageLoadTracker.getTimestamp(hash, PageLoadTracker.firstMap)
        val second = PageLoadTracker.getTimestamp(hash, PageLoadTracker.secondMap)
        val third = PageLoadTracker.getTimestamp(hash, PageLoadTracker.thirdMap)
        if (first >= 0 && second >= 0 && third >= 0) {
            PageLoadTracker.reportPageLoading(first, second, third, uri)
        }
        // Clears the context's timestamps whether or not a report was sent.
        PageLoadTracker.clearTimestamps(target as Context)
    }

    /**
     * Blocks until the delete call finishes; on success nothing is shown.
     */
    private fun deleteComment() {
        val presenter = (target as ClipPresenter).repository
        val response = presenter.api.deleteComment(actionType)
        FunctionTaskExecutors.awaitResult(response)
        val success = !response.isFaulted()
        if (!success) {
            // A faulted response with no error throws here instead of showing a toast, and an
            // error that is not an ApiException throws ClassCastException on the next line.
            val error = response.getError() ?: throw NullPointerException("")
            val message = (error as ApiException).errorMessage
            val result = Pair(success, message)
            if (!result.first) {
                (target as ClipPresenter).showToast(
                    ToastMessageItem(result.second, R.string.dpf),
                )
            }
        }
    }

    /**
     * Puts the parsed URI in the first slot and clears the other two, so only one image stays set.
     */
    private fun updateImage() {
        val fragment = target as SequencePublishProgressFragment
        fragment.imageHolder.setFirstImageUri(UriFileUtils.parseUri(actionType))
        fragment.imageHolder.setSecondImageUri(null)
        fragment.imageHolder.setThirdImageUri(null)
    }

    private fun showPopup() {
        val activity = ActivityTracker.instance.getCurrentActivity()
        // A HomeTabActivity gets the activity-bound popup; any other case uses the plain show.
        if (activity is HomeTabActivity) {
            RecommendPopupManager.showDialog(actionType, activity, target as PopupTriggerScene)
        } else {
            RecommendPopupManager.dispatch(actionType, target as PopupTriggerScene)
        }
    }

    /**
     * Builds the inner_push_click payload from the current aweme and the push message in target,
     * then sends it through AppEventLogger. rule_id is added only when positive, from_user_id only
     * when the template has users (taking the first one), and client_inner and uid only for
     * locally created pushes.
     */
    private fun logClick() {
        val json = JSONObject()
        val aweme = PushStatusReporter.currentAweme()
        json.put("enter_from", "")
        // With no current aweme, group_id and author_id are put as null, and JSONObject.put treats
        // a null value as removing the key.
        json.put("group_id", aweme?.aid)
        json.put("author_id", aweme?.getAuthorUid())
        val pushLabelContainer = target as InnerPushMessage
        json.put("push_label", PushStatusReporter.getPushLabel(pushLabelContainer))
        json.put("action_type", actionType)
        if (pushLabelContainer.ruleId > 0L) {
            json.put("rule_id", pushLabelContainer.ruleId.toString())
        }
        json.put("push_from", pushLabelContainer.getTracker().source?.value)
        json.put("receive_interval", pushLabelContainer.getTracker().durationMillis)
        pushLabelContainer.getTracker()
        json.put("show_interval", 0L)
        val template = pushLabelContainer.uiTemplate
        val peers = template?.fromUsers
        if (!peers.isNullOrEmpty()) {
            json.put("from_user_id", template?.fromUsers?.get(0)?.getUid())
        }
        if (pushLabelContainer.source == PushPlatform.FROM_LOCAL) {
            json.put("client_inner", 1)
            json.put("uid", AccountServiceDelegate.instance.getCurUserId())
        }
        val eventTracker = pushLabelContainer.eventTracker
        // Extra log fields are merged into the payload only when the message carries an event
        // tracker.
        if (eventTracker !== null) {
            PushStatusReporter.appendLogExtra(eventTracker, json)
        }
        AppEventLogger.logEventV3("inner_push_click", json)
    }

    /**
     * Blocks on the follow-request call; a faulted response calls onHide on the listener, and a
     * success calls onShow.
     */
    private fun acceptFollow() {
        val action = actionType
        val listener = target as PopupListener
        val response = InnerPushApi.getApi().acceptFollowRequest(action)
        response.await()
        if (response.isFaulted()) {
            response.getError().message
            listener.onHide()
        } else {
            listener.onShow()
        }
    }
}
