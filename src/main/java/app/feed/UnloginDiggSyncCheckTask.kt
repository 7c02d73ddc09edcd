/*
 * Starts the signed-out like sync when it is needed: the need_sync flag is set, no sync is
 * running, and the current user is the stored one.
 */
package app.feed

import java.util.concurrent.Callable

class UnloginDiggSyncCheckTask<V> : Callable<Unit> {

    companion object {
        @JvmStatic
        val instance = UnloginDiggSyncCheckTask<Any>()
    }

    override fun call() {
        if (!UnloginDiggSync.repo.getBoolean("unlogin_digg_sync_need_sync", false)) {
            return
        }
        if (UnloginDiggSync.syncing) {
            return
        }
        val userId = AccountServiceDelegate.instance.userId
        // An empty or null user id never matches, so the stored default of "" cannot start a sync.
        if (userId?.isNotEmpty() == true && userId == UnloginDiggSync.repo.getString("unlogin_digg_sync_user_id", "")) {
            UnloginDiggSync.startSync()
        }
    }
}
