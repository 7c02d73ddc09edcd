/*
 * Answers whether the signed-in user may use private chat, and with whom, using key-value stores
 * made by LoaderFactory and login state held on LoginStateManager. updateChatState and
 * canChatWithUser share one store per current uid, named dm_say_hi_<uid>. That store holds one
 * entry per other user, which is either a first-seen time in milliseconds or a negative relation
 * marker, and updateChatState writes only when no entry exists yet. isChatEnabled resolves a
 * per-uid setting once and memoizes it in LoginStateManager.pendingKeys. Listener registration and
 * removal lock on the shared listener list itself.
 */
package com.ss.android.ugc.aweme.im.service

import app.feed.AppContext
import app.feed.ConfigCenter
import app.feed.LoginChecker
import app.feed.LoginStateManager
import app.feed.LoaderFactory
import app.feed.LoginEventResultCallback
import app.feed.ServiceRegistry

import com.ss.android.ugc.aweme.profile.model.User

import java.util.concurrent.TimeUnit

/**
 * IM / private chat ability checks.
 */
class IMAbilityServiceImpl : IIMAbilityService {

    override fun registerListener(listener: LoginEventResultCallback?) {
        synchronized(LoginStateManager.listeners) {
            // Keeps the list free of duplicates. The check and the add share one lock, so two
            // concurrent registrations of the same listener cannot both pass the check.
            if (!LoginStateManager.listeners.contains(listener)) {
                LoginStateManager.listeners.add(listener)
            }
        }
    }

    override fun isIMAvailable(): Boolean {
        return LoginChecker.isLoggedIn()
    }

    override fun canChatWithUser(user: User?): Boolean {
        if (user == null) return false

        val uid = user.uid
        val followStatus = user.followStatus
        val currentUid = LoginStateManager.getCurrentUid() ?: return false
        if (currentUid.isEmpty() || uid.isEmpty()) return false
        // Only followStatus 2 can pass; every other status returns false before the store is read.
        if (followStatus != 2) return false

        val prefKey = "dm_say_hi_$currentUid"
        val userKey = "${currentUid}mutualRelation$uid"
        val loader = LoaderFactory.createLoader(AppContext.application, prefKey)
        val value = loader.getParam(userKey)

        // Stored value is a timestamp, or a negative marker for the relation state
        var relationValue: Long
        when (value) {
            // A missing entry counts as 0, which is allowed, and stamps the current time, so the
            // one-day window below applies from then on.
            null -> {
                relationValue = 0L
                loader.setParam(userKey, System.currentTimeMillis().toDouble())
            }
            is Long -> relationValue = value
            is Int -> relationValue = value.toLong()
            is Double -> relationValue = value.toLong()
            is Float -> relationValue = value.toLong()
            else -> return false
        }

        if (relationValue == -1L) return false
        // -1 blocks, while 0, -2 and -3 allow. Any other value is a timestamp that is allowed for
        // one day: an entry stored 10 h ago gives now-24 h < stored, so true; one stored 30 h ago
        // gives false.
        return relationValue == 0L ||
                relationValue == -2L ||
                relationValue == -3L ||
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1L) < relationValue
    }

    override fun canChatWithUid(uid: String?): Boolean {
        if (uid == null) return false
        val currentUid = ConfigCenter.instance.getCurrentUserId() ?: return false
        val key = "has_sent_message_${currentUid}_$uid"
        val loader = LoaderFactory.createLoader(AppContext.application, "")
        val result = loader.getParam(key)
        // An absent or non-Boolean value counts as not allowed.
        return if (result is Boolean) result else false
    }

    override fun unregisterListener(listener: LoginEventResultCallback?) {
        synchronized(LoginStateManager.listeners) {
            LoginStateManager.listeners.remove(listener)
        }
    }

    override fun updateChatState(user: User?) {
        val currentUid = LoginStateManager.getCurrentUid() ?: return
        if (currentUid.isEmpty()) return

        val prefKey = "dm_say_hi_$currentUid"
        // user must be non-null here. The key has the same format that canChatWithUser reads.
        val userKey = "${currentUid}mutualRelation${user!!.uid}"
        val loader = LoaderFactory.createLoader(AppContext.application, prefKey)
        val current = loader.getParam(userKey)

        // Existing entries are never overwritten: status 2 seeds a timestamp, 1 stores -3, 4
        // stores -2, and any other status writes nothing.
        when (user.followStatus) {
            2 -> {
                if (current == null) {
                    loader.setParam(userKey, System.currentTimeMillis().toDouble())
                }
            }
            1 -> {
                if (current == null) {
                    loader.setParam(userKey, -3)
                }
            }
            4 -> {
                if (current == null) {
                    loader.setParam(userKey, -2)
                }
            }
        }
    }

    override fun isChatEnabled(): Boolean {
        val currentUid = LoginStateManager.getCurrentUid() ?: return true
        if (currentUid.isEmpty()) return true

        if (!LoginChecker.isLoggedIn()) return true

        val cached = LoginStateManager.pendingKeys[currentUid]
        // A memoized answer for this uid skips both stores, so later changes in them are not seen
        // through this path while the entry exists.
        if (cached != null) return cached

        val key = "is_chat_function_off_$currentUid"
        val application = AppContext.application

        // Per-user setting first, then migrate the global one into it
        val perUidLoader = LoaderFactory.createLoader(application, "dm_setting_$currentUid")
        var stored = perUidLoader.getParam(key)
        if (stored == null) {
            val globalLoader = LoaderFactory.createLoader(application, "")
            stored = globalLoader.getParam(key)
            if (stored != null) {
                // Copies the global value into the per-uid store so that the next uncached read
                // finds it there.
                LoaderFactory.createLoader(application, "dm_setting_$currentUid").setParam(key, stored)
            } else {
                stored = null
            }
        }

        // Only the exact strings "true" and "false" are honored. Anything else, including no
        // value, triggers a user info refresh and defaults to true, which is then memoized.
        val result = when (stored) {
            "true" -> true
            "false" -> false
            else -> {
                LoginStateManager.refreshUserInfo()
                true
            }
        }

        LoginStateManager.pendingKeys[currentUid] = result
        return result
    }

    override fun showChatEntry() {
        LoginStateManager.refreshUserInfo()
    }

    companion object {
        // Returns the registered service if any, else a lazily created shared instance.
        @JvmStatic
        fun getIMAbilityService(): IIMAbilityService {
            val impl = ServiceRegistry.getService(IIMAbilityService::class.java, false)
            if (impl != null) return impl as IIMAbilityService
            // Uses the same double-checked lazy creation as in CardSchemaParseImpl, but always
            // asks the registry with false.
            if (ServiceRegistry.imAbilityServiceImpl == null) {
                synchronized(IIMAbilityService::class.java) {
                    if (ServiceRegistry.imAbilityServiceImpl == null) {
                        ServiceRegistry.imAbilityServiceImpl = IMAbilityServiceImpl()
                    }
                }
            }
            return ServiceRegistry.imAbilityServiceImpl as IMAbilityServiceImpl
        }
    }
}
