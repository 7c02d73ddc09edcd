/*
 * Handles the result of a login-status check: it updates the cached user id and then either saves
 * account info or finishes the owning sync task. Finishing marks the task done and posts each
 * pending callback to the Handler held by the task's pendingSyncConfig.
 */
package app.feed

import lambdas.CallbackRunnable
import android.os.Handler
import android.text.TextUtils
import com.ss.android.ugc.aweme.mini_lobby.tiktok.SyncTikTokLoginStatusCacheTask
import java.util.Collections

class LoginStatusSyncListener(var task: SyncTikTokLoginStatusCacheTask) : LoginStatusCallback {
    override fun onLoginStatusChanged(result: ResultEvent) {
        // A failed result and an empty user id are treated the same way: the cached user id
        // becomes an empty string.
        if (!result.success || TextUtils.isEmpty(result.userId)) {
            AccountCache.setUserId("")
            System.currentTimeMillis()
        } else {
            val userId = result.userId
            AccountCache.setUserId(userId)
            System.currentTimeMillis()
            // For this one package with a logged-in current account, the account info is saved
            // under "key_account_info" and the method returns early, so syncFinished is not set
            // and no pending callback is posted here.
            if (result.packageName == "com.ss.android.ugc.trill" && AccountCache.currentAccount().isLoggedIn == true) {
                SyncTikTokLoginStatusCacheTask.sanitizeResult(result)
                SharedAccountReadHolder.saveAccountInfo(
                    AppEnvironmentHolder.application,
                    Collections.singletonList(AccountInfoProvider.current()),
                    "key_account_info",
                    task.taskCallback
                )
                return
            }
        }
        // The result is sanitized on both the failure path and the success path before the task is
        // marked finished.
        SyncTikTokLoginStatusCacheTask.sanitizeResult(result)
        task.syncFinished = true
        for (callback in task.pendingCallbacks) {
            (task.pendingSyncConfig.value as Handler).post(CallbackRunnable(callback, 267))
        }
    }
}
