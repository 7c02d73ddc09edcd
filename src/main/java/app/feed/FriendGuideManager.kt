/*
 * Decides whether to show a friend guide prompt and schedules related work on a main-thread
 * Handler. shouldShowGuide needs an enabled flag, no show this session, a current user with at
 * most a configured number of friends, and enough days since the last-use seconds in that user's
 * DmLastUseStore. runWhenIdle and show act only while showState is 0, and getCacheFor keeps only
 * the store of the most recent uid.
 */
package app.feed

import Y.ACallableS4S0100000_1
import Y.ARunnableS0S0200000_1
import Y.ARunnableS2S0100000_1
import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.service.ProfileServiceImpl

class FriendGuideManager(val tag: String) {
    var showState: Int = 0
    val handler = Handler(Looper.getMainLooper())
    val delayedTask = ARunnableS2S0100000_1(this, 185)
    var lastShownTime: Int? = null
    var shownThisSession: Boolean = false
    var cache: DmLastUseStore? = null

    companion object {
        var INSTANCE: FriendGuideManager? = null
        /**
         * Read once when the companion initializes; the setting is truncated to Int and later used
         * as the postDelayed delay in milliseconds.
         */
        val promptDelay: Long = (ImSettingHolderG.settingLazy.value as Number).toInt().toLong()

        init {
            // Companion initializers run in declaration order, so promptDelay is already read when
            // this call runs.
            LayeredConfigManager.ensureInit()
        }

        /**
         * Uses the profile service's user first and falls back to the account manager, returning
         * null when both have none.
         */
        fun getCurrentUser(): User? {
            var service = ProfileServiceImpl.getInstance()
            var user = service.getUser(false)
            if (user == null) {
                var account = AccountManager.getInstance()
                user = account.getCurrentUser()
            }
            return user
        }
    }

    private fun fetchAsync() {
        TaskExecutor.execute(ACallableS4S0100000_1(this, 107), AppLogEventTracker.getExecutor(), null)
    }

    fun getCacheFor(uid: String): DmLastUseStore {
        var store = cache
        // Only one store is cached, so alternating uids "a", "b", "a" builds a new store on every
        // call.
        if (store == null || store.userId != uid) {
            store = DmLastUseStore(uid)
            cache = store
        }
        return store
    }

    fun runWhenIdle(callback: () -> Unit) {
        if (showState == 0) {
            var task = ARunnableS0S0200000_1(callback, this, 51)
            handler.postDelayed(task, promptDelay)
        }
    }

    /**
     * The delayed guide prompt (PushNotifier.hideFloatingPush): like runWhenIdle's task, it runs
     * the show action only while no guide has been shown (showState 0).
     */
    fun show(action: () -> Any?) {
        if (showState != 0) return
        action()
    }

    fun shouldShowGuide(): Boolean {
        var enabled = ImFlagHolder.isFlagEnabled()
        if (!enabled || shownThisSession) return false

        var user = getCurrentUser() ?: return false
        var uid = user.uid
        var cache = getCacheFor(uid)
        var lastUse = cache.repo.getInt(cache.keyName, 0)

        // Zero means nothing is stored yet; seeding it with now makes a positive day interval fail
        // until that interval passes.
        if (lastUse == 0) {
            var timeMs = System.currentTimeMillis() + StartTime.timestamp
            var lastSec = (timeMs / 1000L).toInt()
            cache.saveLastUseSeconds(lastSec)
            lastUse = lastSec
        }

        var friendCountLazy = ImSettingHolderI.settingLazy
        var friendMax = (friendCountLazy.value as Number).toInt()
        var followCount = user.friendCount

        // Example: friendMax 5 and friendCount 7 return false before the interval is read; with
        // interval 3, elapsed must exceed 259200 seconds; an interval of 0 or less skips the time
        // check.
        return followCount <= friendMax && run {
            var intervalLazy = ImSettingHolderJ.settingLazy
            var dayInterval = (intervalLazy.value as Number).toInt()
            if (dayInterval > 0) {
                var timeMs = System.currentTimeMillis() + StartTime.timestamp
                var nowSec = timeMs / 1000L
                var elapsed = nowSec - lastUse
                elapsed > dayInterval * 24 * 3600
            } else {
                true
            }
        }
    }

    fun rescheduleDelayed() {
        // Removing first leaves one pending delayedTask, so each call pushes it back to 3 s from
        // now.
        handler.removeCallbacks(delayedTask)
        handler.postDelayed(delayedTask, 3000L)
    }

    fun recordFirstOpen() {
        if (lastShownTime == null) {
            // No StartTime offset is added here, unlike shouldShowGuide; every later call submits
            // the same callable as fetchAsync.
            var nowSec = (System.currentTimeMillis() / 1000L).toInt()
            lastShownTime = nowSec
        } else {
            TaskExecutor.execute(ACallableS4S0100000_1(this, 107), AppLogEventTracker.getExecutor(), null)
        }
    }
}
