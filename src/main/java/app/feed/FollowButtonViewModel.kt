/*
 * Keeps the displayed state of one sharer's follow button in step with follow results. bind stores
 * a clone of the user, publishes the name and avatar, and sets the button text from the follow
 * status. onSuccess, shareLinkSharer and, when it has a fake status, onError all send status
 * changes to updateFollowStatus, which rewrites the stored user and publishes the button again.
 * Every update is dropped until bind has stored a user.
 */
package app.feed


import android.content.Context
import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.zhiliaoapp.musically.tg.R

class FollowButtonViewModel : FollowStatusCallback {
    private val userInfoData = SettableLiveData<VideoExposeSharerInfoState>()
    val userInfo: LiveData<VideoExposeSharerInfoState> = userInfoData
    private val buttonStateData = SettableLiveData<VideoExposeSharerButtonState>()
    val buttonState: LiveData<VideoExposeSharerButtonState> = buttonStateData
    /**
     * Read once at construction, not on each access; while buttonState is still empty it falls
     * back to empty text with visible and enabled both false.
     */
    val buttonStateValue: VideoExposeSharerButtonState = buttonState.value ?: VideoExposeSharerButtonState("", R.attr.a66, R.attr.a24, false, false)
    val stateBinding: RelationCallback = MapCallbackHandler().apply { callback = this@FollowButtonViewModel }

    @JvmField var aweme: Aweme? = null
    private var user: User? = null
    private var videoLinkInfo: InvitationShareLinkParams? = null
    var context: Context? = null

    init {
        // Gives userInfo an empty name and a null avatar before any bind.
        if (userInfo.value == null) {
            userInfoData.value = VideoExposeSharerInfoState("", null)
        }
    }

    fun getCurrentUid(): String {
        return user?.uid ?: ""
    }

    fun bind(aweme: Aweme?, user: User, videoLinkInfo: InvitationShareLinkParams?) {
        // Later status changes made by updateFollowStatus go to this stored clone, while the
        // refresh data below keeps the argument itself.
        this.user = user.clone()
        this.videoLinkInfo = videoLinkInfo

        VideoExposeRefreshHolder.refreshData = VideoExposeRefreshData(aweme, user, videoLinkInfo)

        userInfoData.value = VideoExposeSharerInfoState(user.nickname, user.avatarThumb)

        val buttonState = buttonStateValue
        buttonStateData.value = VideoExposeSharerButtonState.create(getFollowText(user), buttonState.iconRes, buttonState.colorRes, buttonState.visible, buttonState.enabled)
        // Publishes again and replaces the value just set: enabled is false, the default attrs are
        // used, and visible is true only when the follow status is above zero.
        updateButton(false, R.attr.a66, R.attr.a24)
    }

    /** Binds the aweme's sharer again, as bind does. */
    fun update(aweme: Aweme?, user: User, videoLinkInfo: InvitationShareLinkParams?) = bind(aweme, user, videoLinkInfo)

    /**
     * Uses the application when context is unset. Status 0 picks d97 only when followerStatus is
     * 1, and d94 otherwise. Statuses 1, 2 and 4 each have their own string, and any other value,
     * such as 3, also gets d94.
     */
    private fun getFollowText(user: User): String {
        val status = user.getFollowStatus()
        val followerStatus = user.followerStatus
        val ctx = context ?: AppEnvironmentHolder.application
        return when (status) {
            0 -> if (followerStatus == 1) ctx.getString(R.string.d97) else ctx.getString(R.string.d94)
            1 -> ctx.getString(R.string.d9j)
            2 -> ctx.getString(R.string.d36)
            4 -> ctx.getString(R.string.d9h)
            else -> ctx.getString(R.string.d94)
        }
    }

    private fun updateButton(enabled: Boolean, iconRes: Int, colorRes: Int) {
        val user = this.user ?: return
        val followStatus = user.getFollowStatus() > 0
        val followText = getFollowText(user)
        buttonStateData.value = VideoExposeSharerButtonState.create(followText, iconRes, colorRes, followStatus, enabled)
    }

    override fun onSuccess(result: FollowStatus?) {
        result ?: return

        updateFollowStatus(result)
        // The author is updated only when its uid matches the result, but the follow_author event
        // is dispatched either way, and aweme may be null.
        if (aweme?.author?.uid == result.userId) {
            aweme?.author?.setFollowStatus(result.followStatus)
        }
        AppEventCenter.get().dispatchEvent(KeyValuePair("follow_author", aweme))
        EventBus.post(EventFactory.newEvent("follow_profile", mutableMapOf(
            "uid" to result.userId,
            "status" to result.followStatus
        )))
    }

    fun shareLinkSharer(user: User) {
        val params = mutableMapOf(
            "user_id" to user.uid,
            "sec_user_id" to user.secUid,
            "rec_type" to (user.matchedFriendStruct?.recType ?: "1-4"),
            "video_link_id" to videoLinkInfo?.linkId,
            "video_link_item_id" to videoLinkInfo?.id,
            "link_sharer" to "0",
            "type" to "1",
            "enter_from" to "21",
            "previous_page" to "0"
        )
        if (FollowSourceFeatureFlags.isEnabled()) {
            params["from"] = "21"
        }

        // Applies a fake follow status at once, before the parameters go to stateBinding; onError
        // reverts it through updateFakeFollow with false.
        updateFollowStatus(FakeFollowManager.updateFakeFollow(user, true, "link_sharer_card"))
        stateBinding.validateParams(params)
    }

    override fun onError(e: Exception) {
        var fakeFollowStatus: FollowStatus? = null
        val activity = ActivityUtils.getActivity(context)
        // A FollowException skips the revert and only shows the toast, which needs an activity
        // resolved from context.
        if (e !is FollowException) {
            val u = user
            if (u != null) {
                fakeFollowStatus = FakeFollowManager.updateFakeFollow(u, false, "link_sharer_card")
            }
        }
        if (fakeFollowStatus != null) {
            updateFollowStatus(fakeFollowStatus)
        }
        if (activity != null) {
            FriendsRequestHelper.showErrorToast(activity, e)
        }
    }

    fun updateFollowStatus(follow: FollowStatus) {
        val user = this.user ?: return
        if (user.uid == null || user.uid != follow.userId) return

        // changed becomes the enabled flag of the button. For example, a stored 0 and an incoming
        // 1 give changed true, and statuses 1 and 2 take the a24 and a7e attrs.
        val changed = follow.followStatus != user.getFollowStatus()
        user.setFollowStatus(follow.followStatus)
        aweme?.sharer = user

        when (follow.followStatus) {
            1, 2 -> updateButton(changed, R.attr.a24, R.attr.a7e)
            else -> updateButton(changed, R.attr.a66, R.attr.a24)
        }
    }
}
