/*
 * Drives a follow button for one bound user and reacts to follow results. bindUser stores a clone
 * of the user, and updateButtonState maps followStatus and followerStatus to a text resource,
 * which it posts to the UI executor. For status 2 it starts a background fetch instead.
 * onFollowClicked branches on the same status: it sends a follow request, shows a two-choice
 * dialog, or opens a chat. The init block registers this presenter with userRepository, so results
 * come back through onSuccess. onSuccess writes the new statuses into currentUser, refreshes the
 * button and broadcasts the change on the app event center and the event bus.
 */
package app.feed

import android.app.AlertDialog
import android.content.Context
import app.lambdas.CallableTask
import app.lambdas.EventCallable
import app.lambdas.FetchCallable
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.zhiliaoapp.musically.tg.R

class FollowPresenter(
    @JvmField val context: Context,
    @JvmField val view: RelationViewStatusCallback
) : FollowView, FollowStatusCallback {

    /**
     * When non-null, a click while followStatus is 2 opens a chat instead of sending a follow
     * request. It becomes "message" after a "sayhi" chat is opened.
     */
    var lastPageRef: String? = null
    /**
     * Passed to openUserChat and logged as enter_from; a null value is logged as "".
     */
    @JvmField var enterFrom: String? = null
    /**
     * Every method that reads this returns early when it is null, so nothing happens before
     * bindUser gives it a user.
     */
    @JvmField var currentUser: User? = null
    /**
     * Receives the follow request map in sendFollowRequest and reports back to this presenter,
     * which init registers as its handler.
     */
    val userRepository: RelationCallback = MapCallbackHandler()

    companion object {
        @JvmStatic
        fun reportEvent(s: String, map: Map<String, String>) {
            // Submits the event on the AppLogEventTracker executor, so the caller does not run the
            // logging work itself.
            TaskExecutor.submit(EventCallable(map, s, 44), AppLogEventTracker.executor, null)
        }
    }

    init {
        SharedViewClickDispatcher(this, 218)
        // Registered during construction, so the handler is in place before any bindUser or click.
        userRepository.handleResult(this)
    }

    /**
     * Submits the same kind of background fetch that updateButtonState starts for status 2.
     */
    private fun loadRelationStatus(user: User, status: RelationViewStatus) {
        TaskExecutor.submit(FetchCallable(this, status, user, 15), ThreadPools.executor, null)
    }

    // ===== 更新按钮状态 =====
    private fun updateButtonState() {
        val user = currentUser ?: return
        val followStatus = user.followStatus
        val followerStatus = user.followerStatus

        // Status 0 picks one of two texts, depending on whether followerStatus is 1. Statuses 1
        // and 4 have fixed texts. Any other status except 2 leaves the button untouched.
        val textResId: Int = when (followStatus) {
            0 -> {
                if (followerStatus == 1) R.string.d97 else R.string.d94
            }
            1 -> R.string.d9j
            2 -> {
                // Status 2 gets no text here. It submits a fetch on the ThreadPools executor and
                // returns before any UI update.
                val status = RelationViewStatus(null, followStatus, followerStatus, null, 9)
                TaskExecutor.submit(
                    FetchCallable(this, status, user, 15),
                    ThreadPools.executor,
                    null
                )
                return
            }
            4 -> R.string.d9h
            else -> return
        }

        // Both statuses go along with the text, so the UI-side task receives the full relation and
        // not just a string.
        TaskExecutor.submit(
            StatusCallable<Any>(this, textResId, followStatus, followerStatus),
            TaskExecutor.uiExecutor,
            null
        )
    }

    // ===== FollowView 接口 =====
    override fun getCurrentUser(): User? = currentUser

    // ===== FollowStatusCallback 接口 =====
    override fun onSuccess(status: FollowStatus?) {
        val user = currentUser ?: return
        if (status == null) return

        user.followStatus = status.followStatus
        // A followerStatus of -1 keeps the stored value. Only followStatus is always overwritten.
        if (status.followerStatus != -1) {
            user.followerStatus = status.followerStatus
        }

        // Status 4 queues an extra UI-executor task ahead of the button refresh.
        if (status.followStatus == 4) {
            TaskExecutor.submit(CallableTask(this, 166), TaskExecutor.uiExecutor, null)
        }

        // Runs after the statuses are written, so the button and chat state read the new values.
        updateButtonState()
        MessagePermissionChecker.instance.updateChatState(user)

        val uid = user.uid
        val followStatus = user.followStatus
        val _user_followFrom_Status = FollowStatus(uid, followStatus)
        // The broadcast carries this presenter's context hashCode as followFrom.
        _user_followFrom_Status.followFrom = context.hashCode()

        // 纳入事件总线
        AppEventCenter.instance.dispatchEvent(KeyValuePair("follow_user_lynx", _user_followFrom_Status))
        // update follow
        val _key_values = linkedMapOf<String, Any?>()
        // A null uid is sent as "", so the "uid" key is always present.
        _key_values["uid"] = uid ?: ""
        _key_values["follow_status"] = followStatus
        EventBus.post(EventFactory.newEvent("update_follow", _key_values))
    }

    /**
     * Failures are dropped; the button keeps its last state.
     */
    override fun onError(exc: Exception) {
    }

    // ===== 公开方法 =====
    override fun bindUser(user: User?) {
        // Holds a clone rather than the caller's instance. A null user clears the binding, and
        // updateButtonState then returns without changing the button.
        this.currentUser = user?.clone()
        updateButtonState()
    }

    override fun onFollowClicked() {
        val user = currentUser ?: return
        // Statuses 0 and 1 send a request with isFollow false and true respectively. Status 4
        // shows a dialog whose choice is handled by UserConfirmDialogListener. Status 2 depends on
        // lastPageRef. Other statuses ignore the click.
        when (user.followStatus) {
            0 -> {
                sendFollowRequest(user, false)
            }
            1 -> {
                sendFollowRequest(user, true)
            }
            4 -> {
                val items = arrayOf(
                    context.getString(R.string.cls),
                    context.getString(R.string.cln)
                )
                val dialog = AlertDialog.Builder(context)
                    .setItems(items, UserConfirmDialogListener(this, user))
                    .create()
                dialog.show()
            }
            2 -> {
                val ref = lastPageRef
                if (ref != null) {
                    val status = RelationViewStatus(null, 2, user.followerStatus, ref, 1)
                    // The chat opens with the status's extraText. Only a "sayhi" value switches
                    // lastPageRef to "message" for later clicks.
                    IMServiceFacade.instance.service.openUserChat(null, user, enterFrom, null, null, status.extraText)
                    if (status.extraText == "sayhi") {
                        lastPageRef = "message"
                        status.text = context.getString(R.string.cn7)
                        status.extraText = lastPageRef
                    }
                } else {
                    sendFollowRequest(user, true)
                }
            }
        }
    }

    /**
     * Builds the request map, hands it to userRepository.validateParams, then logs a "follow"
     * event. For example, a click at status 0 passes isFollow false, so "type" is "1".
     */
    fun sendFollowRequest(user: User, isFollow: Boolean) {
        val map = MapUtils.mapOf(
            "user_id" to user.uid,
            "sec_user_id" to user.secUid,
            "type" to (if (isFollow) "0" else "1"),
            "enter_from" to "0",
            "previous_page" to "-1"
        )
        userRepository.validateParams(map)
        val eventParams = EventParams()
        eventParams.put("enter_from", enterFrom ?: "")
        eventParams.put("enter_method", "inner_push")
        // author_id and group_id both carry the current account uid; a missing uid is logged as
        // "".
        eventParams.put("author_id", AccountServiceDelegate.instance.getUid() ?: "")
        eventParams.put("group_id", AccountServiceDelegate.instance.getUid() ?: "")
        eventParams.put("to_user_id", user.uid ?: "")
        eventParams.put("impr_id", user.requestId ?: "")
        eventParams.put("follow_type", FriendsRequestHelper.getUserRelation(user))
        eventParams.put("request_id", user.requestId ?: "")
        val map1 = linkedMapOf<String, Any?>()
        map1["impr_id"] = user.requestId ?: ""
        eventParams.put("log_pb", map1)
        var relType = ""
        // relation_type stays "" unless matchedFriendStruct and its relationType are both present.
        if (user.matchedFriendStruct != null && user.matchedFriendStruct!!.relationType != null) {
            relType = user.matchedFriendStruct!!.relationType!!
        }
        eventParams.put("relation_type", relType)
        val map2 = eventParams.params
        TaskExecutor.submit(
            EventCallable(map2, "follow", 44),
            AppLogEventTracker.executor,
            null
        )
    }
}
