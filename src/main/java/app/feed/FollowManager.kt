/*
 * Turns a user's follow and follower status codes into one relation code, and passes follow events
 * on to registered listeners. Initialization registers one MiscEventHandler for four event-bus
 * topics. notifyListeners uses lastEvent to drop a quick repeat of the same event, and
 * Companion.clear resets that record. sendFollowUpdate posts an update_follow event with the user
 * ids and new status. The listener list is guarded by synchronizing on the list itself.
 */
package app.feed

import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User

object FollowManager {
    val DEFAULT_FOLLOW_STATE = 0
    val eventHandler: EventBusSubscriber
    val listeners: MutableList<UserFollowChangeListener> = mutableListOf()
    /**
     * Volatile because it is read and written outside the listeners lock. With a timestamp of 0,
     * the time test fails for any current clock, so the first event gets through.
     */
    @Volatile var lastEvent: ValueTriple<String, Int, Long> = ValueTriple("", Int.MIN_VALUE, 0L)

    init {
        eventHandler = MiscEventHandler(0)
        EventBus.register("follow_profile", eventHandler)
        EventBus.register("update_follow", eventHandler)
        EventBus.register("follower_removed", eventHandler)
        EventBus.register("conversation_setting_block", eventHandler)
    }

    /**
     * Any followerStatus other than 1 gives 0. Otherwise followStatus 3 maps to 2, 4 maps to 4,
     * and every other value maps to 1. Example: (3, 1) gives 2, and (3, 0) gives 0.
     */
    fun mapFollowStatus(followStatus: Int, followerStatus: Int): Int {
        if (followerStatus != 1) {
            return 0
        }
        return when (followStatus) {
            3 -> 2
            4 -> 4
            else -> 1
        }
    }

    /**
     * Decision table: (0, 1) gives 1, (1, 0) gives 2, (1, 1) gives 3, followStatus 2 gives 3
     * whatever the follower status, followStatus 4 gives 4, and every other pair gives
     * DEFAULT_FOLLOW_STATE.
     */
    fun resolveRelation(user: User): Int {
        val followStatus = user.followStatus
        val followerStatus = user.followerStatus

        if (followStatus == 0 && followerStatus == 0) {
            return DEFAULT_FOLLOW_STATE
        } else if (followStatus == 0) {
            return if (followerStatus != 1) {
                DEFAULT_FOLLOW_STATE
            } else {
                1
            }
        }

        if (followStatus == 1) {
            return if (followerStatus != 0) {
                if (followerStatus == 1) {
                    3
                } else DEFAULT_FOLLOW_STATE
            } else {
                2
            }
        }

        if (followStatus == 2) {
            return 3
        }
        return if (followStatus == 4) {
            4
        } else DEFAULT_FOLLOW_STATE
    }

    fun addListener(listener: UserFollowChangeListener) {
        synchronized(listeners) {
            // Duplicates, judged by equals, are ignored.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
                return
            }
            return
        }
    }

    @JvmStatic
    fun notifyListeners(operationType: String, secondaryOperation: Int, value: Int?) {
        val triple = ValueTriple(operationType, secondaryOperation, System.currentTimeMillis())
        // Drop a repeat of the last event that arrives within 100 ms
        if (triple.first == lastEvent.first && triple.second == lastEvent.second && triple.third - 100 < lastEvent.third) {
            return
        }

        lastEvent = triple

        // Callbacks run on the caller's thread while the lock is held and the list is being
        // iterated.
        synchronized(listeners) {
            for (listener in listeners) {
                listener.onEventValue(operationType, secondaryOperation, value)
            }
        }
    }

    fun removeListener(listener: UserFollowChangeListener) {
        synchronized(listeners) {
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                // Matches by identity (===) rather than equals, and removes every identical entry.
                if (iterator.next() === listener) {
                    iterator.remove()
                }
            }
        }
    }

    @JvmStatic
    fun sendFollowUpdate(userId: String?, secUserId: String?, status: FollowStatus) {
        // A null or empty id on either side stops the call before any event is sent.
        if (userId == null || userId.length == 0) {
            return
        }
        if (secUserId == null || secUserId.length == 0) {
            return
        }

        // The raw status goes to AppEventCenter first. The map is then posted on update_follow, a
        // topic this object's own handler is registered for.
        AppEventCenter.getInstance().dispatchEvent(KeyValuePair("follow_user_lynx", status))
        val map = mutableMapOf<String, Any>()
        map["sec_uid"] = secUserId
        map["uid"] = userId
        map["follow_status"] = status.followStatus
        EventBus.post(EventFactory.newEvent("update_follow", map))
    }

    /** Java reaches the reset as FollowManager.Companion.clear() (FriendsCleanupTask). */
    object Companion {
        /** Forgets the last event, so the next one is never dropped as a repeat. */
        @JvmStatic
        fun clear() {
            FollowManager.lastEvent = ValueTriple("", Int.MIN_VALUE, 0L)
        }
    }
}
