/*
 * Reports TikTok one-tap login state and manages listeners for its background sync. isLoggedIn and
 * getOneTapConfig read a status snapshot from OneTapStore, while the callback methods and
 * isOneTapAvailable work on the task from SyncTaskProvider. canShowOneTap requires OneTapFlags to
 * be on, the account login flag to be off and the layered setting "tiktok_one_login_v2" to be
 * non-zero. refreshOneTap clears the un-login counter both in preferences and in memory.
 * getInstance prefers a located service and otherwise lazily creates one shared instance.
 */
package com.ss.android.ugc.aweme.mini_lobby.tiktok

import app.feed.AccountServiceDelegate
import app.feed.LayeredConfigManager
import app.feed.OneTapFlags
import app.feed.OneTapInfo
import app.feed.OneTapStore
import app.feed.ProviderFallbackServiceLocator
import app.feed.SyncTaskProvider

import com.ss.android.ugc.aweme.mini_lobby_api.ITikTokOneTapService

/**
 * TikTok one-tap login service implementation.
 * Manages one-tap login status, UID retrieval, and login callbacks.
 */
class TikTokLoginServiceImpl : ITikTokOneTapService {

    override fun isLoggedIn(): Boolean {
        val state = OneTapStore.getStatus()
        // All three must hold: for example, status 1 and loggedOut false with an empty uid still
        // give false, and loggedOut must be exactly false.
        return state.status == 1 &&
                state.loggedOut == false &&
                !state.uid.isNullOrEmpty()
    }

    override fun getOneTapConfig(): OneTapInfo {
        val state = OneTapStore.getStatus()
        return OneTapInfo(
            state.uid,
            state.nickname,
            state.avatar,
            state.token
        )
    }

    override fun addLoginCallback(callback: (() -> Unit)?) {
        val provider = SyncTaskProvider.getTask()
        callback?.let {
            // Null callbacks are ignored, and removal matches by equals, so pass the same function
            // object that was added.
            provider.pendingCallbacks.add(it)
        }
    }

    override fun removeLoginCallback(callback: (() -> Unit)?) {
        val provider = SyncTaskProvider.getTask()
        callback?.let {
            provider.pendingCallbacks.remove(it)
        }
    }

    override fun isOneTapAvailable(): Boolean {
        return SyncTaskProvider.getTask().syncFinished
    }

    override fun canShowOneTap(): Boolean {
        if (OneTapFlags.isEnabled() &&
            !AccountServiceDelegate.instance.isLoginFlagEnabled()
        ) {
            LayeredConfigManager.getInstance()
            // A missing key falls back to 0, which keeps one-tap hidden.
            if (LayeredConfigManager.getInt(true, "tiktok_one_login_v2", 0) != 0) {
                return true
            }
        }
        return false
    }

    override fun refreshOneTap() {
        // Reset the stored un-login counter
        OneTapStore.getPrefs().storeInt("un_login_times", 0)
        OneTapStore.unLoginTimes = 0
    }

    override fun isOneTapEnabled(): Boolean {
        // This always returns true, independent of the flags that canShowOneTap checks.
        return true
    }

    companion object {
        @JvmStatic
        fun getInstance(): ITikTokOneTapService {
            var instance = ProviderFallbackServiceLocator.getService(ITikTokOneTapService::class.java, false)
            if (instance != null) {
                return instance as ITikTokOneTapService
            }
            // Double-checked locking on the interface class ensures that concurrent first callers
            // create a single TikTokLoginServiceImpl.
            if (ProviderFallbackServiceLocator.tikTokOneTapService == null) {
                synchronized(ITikTokOneTapService::class.java) {
                    if (ProviderFallbackServiceLocator.tikTokOneTapService == null) {
                        ProviderFallbackServiceLocator.tikTokOneTapService = TikTokLoginServiceImpl()
                    }
                }
            }
            return ProviderFallbackServiceLocator.tikTokOneTapService as TikTokLoginServiceImpl
        }
    }
}
