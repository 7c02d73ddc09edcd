/*
 * Reacts to nearby status events: on appeared it enables the transfer service and installs a
 * NearbyTransferManager for the target, and on destroy it disables the service, sends exit to the
 * current manager and decides on a follow prompt. The active flag pairs the two, so destroy acts
 * only after an appeared. Any exception thrown while handling is passed to ErrorResult.
 */
package app.feed

import Y.AppStateObserver
import android.os.Handler
import android.os.Looper

class NearbyStatusHandler : EventBusSubscriber {

    var active = false

    override fun onEvent(event: Event) {
        try {
            val p = event.params ?: return
            val type = p.getString("status") ?: return
            when (type) {
                "appeared" -> {
                    active = true
                    TransferServiceProxy.INSTANCE.enable()
                    event.params?.getMap("target")?.let {
                        val targetTransferId = it.getString("transferId")
                        val targetUid = it.getString("uid")
                        // An event for the peer that is already current keeps the existing
                        // manager; active and enable have already run before this return.
                        if (targetTransferId == NearbyStatusReporter.listener?.peerUid) {
                            return
                        }
                        val transferManager = NearbyTransferManager(targetUid, targetTransferId)
                        transferManager.statusListener = TransferStatusReporter()
                        NearbyStatusReporter.listener = transferManager
                    }
                }

                "destroy" -> {
                    // 用户离开附近
                    if (active) {
                        // active is cleared before the target is read, so a destroy without a
                        // target map still disables the service but leaves the listener set.
                        active = false
                        TransferServiceProxy.INSTANCE.disable()
                        event.params?.getMap("target")?.let {
                            val targetRealUid = it.getString("uid")
                            NearbyStatusReporter.listener?.sendExit()
                            NearbyStatusReporter.listener = null
                            val nickname = it.getString("nickname")
                            val avatarUrl = ParamUtils.getString(it, "avatarUrl", "") ?: ""
                            val secUid = ParamUtils.getString(it, "secUid", "") ?: ""
                            val followStatus = ParamUtils.getInt(it, "followStatus", 0)
                            val followerStatus = it.getInt("followerStatus")
                            val sendCount = ParamUtils.getInt(it, "sendCount", 0)
                            val receiveCount = ParamUtils.getInt(it, "receiveCount", 0)
                            val isSentOrReceived = receiveCount > 0 || sendCount > 0
                            // The follow task is posted only when followStatus is 0 or 4; any
                            // other value counts as already following.
                            val isAlreadyFollowing = followStatus != 0 && followStatus != 4
                            // The guide check wins over the follow prompt: when it applies, an
                            // AppStateObserver is queued and the follow task is skipped;
                            // shouldShow ends false only when neither applies.
                            if (ProfileEntranceGuide.shouldShowGuide()) {
                                ActivityTracker.resumedActivities.add(AppStateObserver(4))
                                ProfileEntranceGuide.shouldShow = true
                            } else if (isSentOrReceived && !isAlreadyFollowing) {
                                Handler(Looper.getMainLooper()).postDelayed(
                                    NearbyFollowTask(
                                        targetRealUid,
                                        secUid,
                                        avatarUrl,
                                        nickname,
                                        followStatus,
                                        followerStatus
                                    ),
                                    3_000
                                )
                                ProfileEntranceGuide.shouldShow = true
                            } else {
                                ProfileEntranceGuide.shouldShow = false
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorResult(e)
        }
    }
}
