/*
 * Tracks reposts for one current aweme and informs listeners through the event bus. Adding a
 * repost first inserts a temporary entry locally and then calls publishUpvote. Removing one
 * updates the local count before calling deleteRepost on the API. After each local change, or a
 * swap of the current aweme, sendRepostEvent posts update_repost with the status and the
 * can_repost flag, but only for currentAweme. Several entry points return early unless the user is
 * in TtUpvoteExperiment group two. getInstance prefers a locator-provided service and otherwise
 * builds one shared instance.
 */
package com.ss.android.ugc.aweme.repost

import Y.ACallableS2S0200000_1
import android.net.Uri
import app.feed.AccountServiceDelegate
import app.feed.EventBus
import app.feed.EventFactory
import app.feed.ForegroundListener
import app.feed.CollectionReadUtils
import app.feed.NamedContinuation
import app.feed.ProfileServiceProxy
import app.feed.RecCardActionCallback
import app.feed.RecCardPanelListener
import app.feed.RepostApiHolder
import app.feed.RepostCallback
import app.feed.RepostContinuation
import app.feed.RepostDataCenterDelegate
import app.feed.RepostEventListener
import app.feed.RepostGroupConfig
import app.feed.RepostState
import app.feed.RepostUpvoteAction
import app.feed.ProviderFallbackServiceLocator
import app.feed.TaskExecutor
import app.feed.ThemedContext
import app.feed.TtUpvoteExperiment
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.InteractPermission
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.repost.model.EachRepostStruct
import com.zhiliaoapp.musically.tg.R

class RepostServiceImpl : ForegroundListener, IRepostService {
    /**
     * Set only by updateRepostState; other methods post events only when the aweme id they handle
     * matches this one's aid.
     */
    var currentAweme: Aweme? = null
    val repostListener: RepostEventListener

    init {
        repostListener = RepostEventListener(this)
    }

    /**
     * Builds a fresh RepostState keyed by the current uid on every read, or returns null when
     * there is no uid.
     */
    private val userRepostPrefs: RepostState?
        get() {
            val uid = AccountServiceDelegate.instance.getUid()
            if (uid != null) {
                return RepostState(uid)
            }
            return null
        }

    // 1: the only repost is mine, 0: the first repost is someone else's, 2: mine comes first among several
    override fun getRepostStatus(awemeId: String, eventType: String): Int {
        // Only the first entry is compared with the current uid, so later entries never change the
        // result. Missing repost data, a null list or an empty list all give -1.
        val repostData = RepostDataCenterDelegate.INSTANCE.getRepostData(awemeId, eventType + "_getRepostStatus") ?: return -1

        val allRepostStructDataList = repostData.allRepostStructDataList ?: return -1

        val first = CollectionReadUtils.first(allRepostStructDataList)
        val uid = first?.user?.uid
        // True when the first reposter's uid equals the current uid.
        val notRepostAwemeWithMyUid = uid == AccountServiceDelegate.instance.getUid()

        if (allRepostStructDataList.size == 1 && notRepostAwemeWithMyUid) {
            return 1
        }

        if (allRepostStructDataList.size > 0 && !notRepostAwemeWithMyUid) {
            return 0
        }

        return if (allRepostStructDataList.size > 0 && notRepostAwemeWithMyUid) {
            2
        } else -1

    }

    override fun appendRepostParams(builder: Uri.Builder, style: Int, aweme: Aweme?): Uri.Builder {
        if (!TtUpvoteExperiment.isUpvoteGroupTwo()) {
            return builder
        }
        if (aweme == null || aweme.aid == null) {
            return builder
        }
        val action = RepostUpvoteAction(this, builder, aweme, 4)

        // The builder is changed in place and returned. Style 1 runs the upvote action only, style
        // 2 also appends shrink_cell with the round-one flag, and any other style leaves the
        // builder as given.
        when (style) {
            1 -> action.run()

            2 -> {
                action.run()
                builder.appendQueryParameter("shrink_cell", RepostGroupConfig.isRoundOneEnabled().toString())
            }
        }
        return builder
    }

    override fun repostAweme(awemeId: String, panelListener: RecCardPanelListener, changeState: Boolean) {
        // When changeState is false and the current user's repost has text, confirmation runs on
        // TaskExecutor with a themed context over the top activity, and this method returns
        // without deleting. Every other path shows the panel and deletes at once.
        if (!changeState) {
            val repostData = RepostDataCenterDelegate.INSTANCE.getRepostData(awemeId, "RepostServiceImpl.hasRepostComment")
            val uid = AccountServiceDelegate.instance.getUid()
            if (repostData != null) {
                val allRepostStructDataList = repostData.allRepostStructDataList
                if (allRepostStructDataList != null) {
                    for (struct in allRepostStructDataList) {
                        val user = struct.user
                        if (user?.uid == uid) {
                            val text = struct.text
                            // A repost with a real comment asks for confirmation before deletion
                            if (text != null && text.length != 0 && struct.text != "empty") {
                                val topActivity = ActivityStack.getTopActivity()
                                val callback = RepostCallback(this, panelListener, awemeId)
                                val context = ThemedContext(topActivity, R.style.si)
                                TaskExecutor.execute(ACallableS2S0200000_1(callback, context, 72), TaskExecutor.executor, null)
                                return
                            }
                        }
                    }
                }
            }
        }
        panelListener.onShowPanel()
        deleteRepost(awemeId)
    }

    override fun bindRepostListener(awemeId: String, listener: RecCardActionCallback) {
        val repost = userRepostPrefs
        // The first call for a uid reads the flag with default true, so it only calls onSecondary
        // and stores false, and nothing is published; later calls take the publish path.
        if (repost != null && repost.repo.getBoolean(repost.firstRepostKey, true)) {
            listener.onSecondary()
            val repost1 = userRepostPrefs
            if (repost1 != null) {
                repost1.repo.storeBoolean(repost1.firstRepostKey, false)
            }
            return
        }
        listener.onPrimary()
        var aweme: Aweme? = null
        // aweme stays null unless the current aweme has this id, and it is handed to the publish
        // continuation.
        if (currentAweme != null && currentAweme!!.aid == awemeId) {
            aweme = currentAweme
        }
        // Falls back to the account's current user when the profile service has none. With no user
        // at all, no temporary entry is added but the API call still runs.
        var user: User? = ProfileServiceProxy.INSTANCE.getUser(false)
        if (user == null) {
            user = AccountServiceDelegate.instance.getCurrentUser()
        }
        if (user != null) {
            // The temporary entry uses id temp_repost_ plus the aweme id and a time in whole
            // seconds, so 12345678 ms becomes 12345.
            val repostId = "temp_repost_$awemeId"
            val clonedUser = user.clone()
            // The avatar is patched on the clone, not on the user fetched above; a missing
            // thumbnail is built from avatarUrl, used as both its single URL and its uri.
            if (clonedUser.avatarThumb == null) {
                val avatarThumb = UrlModel()
                val urlList = ArrayList<String>()
                urlList.add(clonedUser.avatarUrl)
                avatarThumb.urlList = urlList
                avatarThumb.uri = clonedUser.avatarUrl
                clonedUser.avatarThumb = avatarThumb
            }
            val eachRepostStruct = EachRepostStruct(repostId, awemeId, System.currentTimeMillis() / 1000, clonedUser)
            RepostDataCenterDelegate.INSTANCE.setEachRepost(awemeId, eachRepostStruct, 0, false)
            val current = currentAweme
            if (current != null && current.aid == awemeId) {
                sendRepostEvent(current, getRepostStatus(current.aid, "sendUpdateRepostEvent"), isReposted(current))
            }
        }
        val api = RepostApiHolder.getApi()
        val continuation = RepostContinuation<Any, Any>(this, awemeId, aweme)
        api.publishUpvote(awemeId, null, null, null).continueWith(continuation)
    }

    /**
     * Returns true only for a logged-in user when the author uid differs from theirs, and the
     * aweme is not an ad, private or deleted, and its interact permission has upvote 0. A null
     * permission gives false, and the result is sent as can_repost.
     */
    override fun isReposted(aweme: Aweme): Boolean {
        val isLogin = AccountServiceDelegate.instance.isLoggedIn()
        if (!isLogin) {
            return false
        }
        val mid = AccountServiceDelegate.instance.getUid()
        // isMy is true when the author is someone else.
        val isMy = aweme.getAuthorUid() != mid
        val isAd = aweme.isAd()
        val isSelfPrivate = aweme.isPrivate()
        val interactPermission: InteractPermission? = aweme.interactPermission
        val allowUpvote = interactPermission != null && interactPermission.upvote == 0

        return !isSelfPrivate && isMy && !isAd && !aweme.isDelete() && allowUpvote
    }

    override fun clearRepostCache() {
        if (!TtUpvoteExperiment.isUpvoteGroupTwo()) {
            return
        }
        // In group two this registers the service as a logout listener with the account service.
        AccountServiceDelegate.instance.addLogoutListener(this)
    }

    override fun updateRepostState(model: Aweme) {
        if (!TtUpvoteExperiment.isUpvoteGroupTwo()) {
            return
        }
        // The previous aweme is captured before the swap so its count is refreshed, while the list
        // is fetched for the new one.
        val aweme = currentAweme
        currentAweme = model
        if (aweme != null && aweme.aid != null) {
            RepostDataCenterDelegate.INSTANCE.fetchRepostCount(aweme.aid, repostListener)
        }
        RepostDataCenterDelegate.INSTANCE.fetchRepostList(model.aid, repostListener)

        sendRepostEvent(model, getRepostStatus(model.aid, "sendUpdateRepostEvent"), isReposted(model))
    }

    fun deleteRepost(awemeId: String) {
        // Local state changes before the API call, so the event shows the removal without waiting
        // for the server; the continuation gets only the aweme id.
        removeRepostLocally(awemeId)
        RepostApiHolder.getApi().deleteRepost(awemeId).continueWith(NamedContinuation<Any, Any>(awemeId))
    }

    fun removeRepostLocally(awemeId: String) {
        val mid = AccountServiceDelegate.instance.getUid()
        // With no uid nothing is updated and no event is posted.
        if (mid != null) {
            RepostDataCenterDelegate.INSTANCE.updateRepostCount(awemeId, mid)
            val aweme = currentAweme
            if (aweme != null && aweme.aid == awemeId) {
                sendRepostEvent(aweme, getRepostStatus(aweme.aid, "sendUpdateRepostEvent"), isReposted(aweme))
            }
        }
    }

    override fun onAccountChanged() {
        // Both the status and can_repost depend on the current uid, so an account change posts the
        // event again for the current aweme.
        val aweme = currentAweme
        if (aweme != null) {
            sendRepostEvent(aweme, getRepostStatus(aweme.aid, "sendUpdateRepostEvent"), isReposted(aweme))
        }
    }

    override fun onAccountCleared() {

    }


    companion object {

        @JvmStatic
        fun getInstance(): IRepostService {
            // A service registered with the locator wins. Otherwise a single RepostServiceImpl is
            // created under double-checked locking on the IRepostService class object and kept in
            // the locator's field.
            val service = ProviderFallbackServiceLocator.getService(IRepostService::class.java, false)
            if (service != null) {
                return service as IRepostService
            }

            if (ProviderFallbackServiceLocator.repostServiceInstance == null) {
                synchronized(IRepostService::class.java) {
                    if (ProviderFallbackServiceLocator.repostServiceInstance == null) {
                        ProviderFallbackServiceLocator.repostServiceInstance = RepostServiceImpl()
                    }
                }
            }

            return ProviderFallbackServiceLocator.repostServiceInstance as RepostServiceImpl
        }

        @JvmStatic
        fun sendRepostEvent(aweme: Aweme, repostStatus: Int, canRepost: Boolean) {
            // LinkedHashMap keeps the keys in insertion order in the event payload.
            val map = LinkedHashMap<String, Any?>()
            map.put("aweme_id", aweme.aid)
            map.put("repost_status", repostStatus)
            map.put("can_repost", canRepost)
            EventBus.post(EventFactory.newEvent("update_repost", map))
        }
    }
}
