/*
 * Routes bus events to one of five behaviours chosen once by the constructor's kind value. Follow
 * and block changes are passed on through FollowManager, and kind 1 lowers the pending
 * search-session count and schedules a reset on the main thread. The remaining kinds clear the af
 * link, toggle the landing-page flag or dismiss the current zero-rating dialog, and any other kind
 * ignores every event.
 */
package app.feed

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.specact.TouchPointsManager

// Event listener whose behaviour is selected by [kind]: follow and block updates, search-session
// reset, af-link clearing, landing-page state and dialog dismissal.
class MiscEventHandler(val kind: Int) : EventBusSubscriber {
    override fun onEvent(event: Event) {
        when (kind) {
            0 -> {
                val eventName = event.name
                when (eventName) {
                    "follow_profile", "follower_removed", "update_follow" -> {
                        // Follow/unfollow: extract follow_status and uid from event params
                        val params = event.params ?: return
                        // Int.MIN_VALUE marks a missing status, so an event without follow_status
                        // is dropped.
                        val status = ParamUtils.getInt(params, "follow_status", Int.MIN_VALUE)
                        if (status == Int.MIN_VALUE) return
                        val uid = ParamUtils.getString(params, "uid", "")
                        if (uid.isEmpty()) return
                        // Only follower_removed passes a flag (0), while follow_profile and
                        // update_follow pass null.
                        val flag: Int? = when (eventName) {
                            "follower_removed" -> 0
                            else -> null
                        }
                        FollowManager.notifyListeners(uid, status, flag)
                    }

                    "conversation_setting_block" -> {
                        val params = event.params ?: return
                        val uid = ParamUtils.getString(params, "uid", "")
                        val blockStatus = ParamUtils.getInt(params, "block_status", -1)
                        // A block_status of -1 means absent, and any other value, including 0, is
                        // forwarded.
                        if (uid.isEmpty() || blockStatus == -1) return
                        // Notify every registered listener of the block status
                        synchronized(FollowManager.listeners) {
                            for (listener in FollowManager.listeners) {
                                listener.onEvent(uid, blockStatus)
                            }
                        }
                    }
                }
            }
            1 -> {
                // Each event lowers the count by one, with no check against zero.
                SearchSessionTracker.pendingSessionCount--
                SearchSessionTracker.clearEndToEndSession()
                // The reset runs 500 ms later on the main looper, whichever thread delivered the
                // event.
                Handler(Looper.getMainLooper()).postDelayed(SessionResetRunnable.INSTANCE, 500L)
            }
            2 -> {
                if (event.name == "clear_af_link") {
                    val manager = TouchPointsManager.instance
                    manager.afUrl = ""
                    manager.kevaRepo.clear()
                }
            }
            3 -> {
                val eventName = event.name
                when (eventName) {
                    "event_landing_page_open" -> {
                        // Event names other than open and close leave the flag unchanged.
                        EntranceStore.INSTANCE.freeModeFlagLoaded = true
                    }
                    "event_landing_page_close" -> {
                        EntranceStore.INSTANCE.freeModeFlagLoaded = false
                    }
                }
            }
            4 -> {
                val dialogWeakRef = ZeroRatingEntrance.currentDialog
                if (dialogWeakRef != null) {
                    dialogWeakRef.get()
                }
                val weakRef = ZeroRatingEntrance.currentDialog
                if (weakRef != null) {
                    // A dialog that has already been collected is skipped, not dismissed.
                    val dialog = weakRef.get() as Dialog?
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                }
                // The reference is cleared whether or not a dialog was dismissed, so a repeat
                // event finds nothing to dismiss.
                ZeroRatingEntrance.currentDialog = null
            }
        }
    }
}
