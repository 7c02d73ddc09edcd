/*
 * Resolves a shared post from a link intent and keeps its sharer's follow state current. load
 * validates the parsed link and stores the future provider. It registers this model with
 * userRepository, then runs two background tasks whose results a third task combines. onSuccess
 * writes the new follow status to the sharer, and to the author when they are the same user, then
 * broadcasts it. onError reverts a local fake follow and shows an error toast.
 */
package app.feed

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lambdas.CallableTask
import app.lambdas.FetchCallable
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.FollowStatus

class SharerFollowViewModel(b: Byte) : ViewModelBase(), FollowStatusCallback {

    var aweme: Aweme? = null
    var shareInfo: InvitationShareLinkParams? = null
    var requestSource: AwemeFutureProvider? = null
    val userRepository: RelationCallback = MapCallbackHandler()

    val resultLiveData = MutableLiveData<Pair<InviteResult, Aweme>>()
    /**
     * Read-only view of resultLiveData for observers.
     */
    val resultData: LiveData<Pair<InviteResult, Aweme>> = resultLiveData

    constructor() : this(0.toByte())

    /** 解析分享链接 → 开始加载 */
    fun load(intent: Intent, p: AwemeFutureProvider?) {
        val w = InvitationShareLinkParser.parse(intent)
        val sequence = w.id
        // Mode 0 needs a non-empty id, and mode 1 needs a non-empty shareUrl. Any other
        // combination returns before anything is stored.
        if (w.linkMode != 0 || sequence == null || sequence.isEmpty()) {
            if (w.linkMode != 1) return
            val sequence1 = w.shareUrl
            if (sequence1 == null || sequence1.isEmpty()) return
        }
        // Without a provider, nothing is stored and no listener is registered.
        if (p == null) return
        this.requestSource = p
        userRepository.handleResult(this)
        this.shareInfo = w

        val hf = TaskExecutor.submit(CallableTask(w, 168), ThreadPools.executor, null)
        val hf1 = TaskExecutor.submit(CallableTask(this, 167), ThreadPools.executor, null)
        // Combines the futures hf and hf1 on ThreadPools.executor; the continuation runs only on
        // success.
        TaskExecutor.submit(FetchCallable(this, hf, hf1, 16), ThreadPools.executor, null)
            .onSuccess(
                SharedTaskContinuation(
                    this,
                    7
                )
            )
    }

    /** 获取作品 (同步阻塞) */
    @Throws(Exception::class)
    fun fetchAweme(): Aweme {
        // Blocks the calling thread until the provider's future completes. It throws when there is
        // no provider or no future.
        val p = requestSource
        if (p != null) {
            val hf = p.getAwemeFuture()
            if (hf != null) {
                hf.await()
                return hf.result
            }
        }
        throw Exception("")
    }

    override fun onSuccess(status: FollowStatus?) {
        val aweme = this.aweme ?: return
        val sharer = aweme.sharer ?: return
        sharer.followStatus = status!!.followStatus
        val uid = this.aweme?.author?.uid
        // The author is updated too only when their uid equals the sharer's.
        if (uid == sharer.uid) {
            this.aweme?.author?.followStatus = status.followStatus
        }

        // 纳入事件总线
        AppEventCenter.instance.dispatchEvent(KeyValuePair("follow_author", this.aweme))
        // follow_profile
        val _uid = sharer.uid
        val _status = sharer.followStatus
        EventBus.post(
            EventFactory.newEvent(
                "follow_profile",
                MapUtils.mapOf("uid" to _uid, "status" to _status)
            )
        )
    }

    override fun onError(e: Exception) {
        // 弹出提示
        onCleared()
        val topActivity = ActivityStack.getTopActivity()
        // FollowException skips the fake-follow revert; any other error marks the sharer as not
        // fake-followed.
        if (e is FollowException) {
            // 忽略
        } else {
            val aweme = this.aweme
            if (aweme != null) {
                val sharer = aweme.sharer
                if (sharer != null) {
                    FakeFollowManager.updateFakeFollow(sharer, false, "link_sharer_dialog")
                }
            }
        }
        // The toast is shown for every error, as long as an activity is on top.
        if (topActivity != null) {
            FriendsRequestHelper.showErrorToast(topActivity, e)
        }
    }
}
