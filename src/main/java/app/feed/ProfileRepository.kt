/*
 * Singleton cache of the signed-in user's profile, kept in state as a parsed User, its raw JSON
 * and a separate settings JSON. Profile-related bus events and logout are routed to it, and each
 * bus event is handed to a pool task. fetchMyProfile and loadCachedUser fill user and rawJson,
 * while fetchUserSettings and loadCreationSettings fill userJson. updateUser passes new users to
 * pendingListeners and the viewer view model. updateUser, updateSettings and both settings loaders
 * do nothing while state.fromCache is false; onPause sets it, and onReset clears it with all
 * cached data.
 */
package app.feed

import tasks.ProfileTaskCallable
import Y.ACallableS0S2100000_1
import Y.ACallableS4S0100000_1
import android.os.Looper
import android.os.SystemClock
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.account_api.IAccountService
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Repository for profile data.
 */
object ProfileRepository : EventBusSubscriber, ForegroundListener {

    @JvmField
    val accountService: IAccountService = AccountManager.getAccountService()
    var state: ProfileUserLoadState = ProfileUserLoadState(ConfigCenter.instance.isCompleted(), 4)
    var cache: ProfileCacheEntry = ProfileCacheEntry()
    /**
     * Runs on the main looper; handleFieldEvent schedules message 1 on it, and onReset cancels
     * everything queued.
     */
    val handler = ProfileMessageHandler(Looper.getMainLooper())
    /**
     * Guarded by synchronizing on the list itself wherever it is iterated.
     */
    val pendingListeners = ArrayList<UserInfoCallback>()

    init {
        EventBus.register("update_profile_self", this)
        EventBus.register("follower_removed", this)
        EventBus.register("update_follow", this)
        EventBus.register("private_state_changed", this)
        EventBus.register("private_setting_update", this)
        EventBus.register("privacy_settings_update_v1", this)
        EventBus.register("new_followers_shown", this)
        accountService.addLogoutListener(this)
    }

    override fun onEvent(z: Event) {
        // Events are never handled on the posting thread; each one becomes a task on the shared
        // pool.
        TaskExecutor.execute(ACallableS4S0100000_1(z, 159), ThreadPools.get(), null)
    }

    /**
     * Returns null until settings JSON is loaded. Keys keep request order, and a duplicated key
     * gives one entry at its first position.
     */
    fun collectFields(list: List<String>): MutableMap<String, Any?>? {
        val json = state.userJson ?: return null
        val result = LinkedHashMap<String, Any?>()
        for (key in list) {
            result[key] = AppGsonConverter.get().toValue(json.get(key))
        }
        return result
    }

    fun handleFieldEvent(params: MapReader?) {
        if (params == null || state.user == null) return
        // Debounce: a burst of field events leaves a single message 1, sent 2 s after the last
        // event.
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 2000L)
        // A missing field reads as "", which matches neither branch.
        val field = ParamUtils.getString(params, "field", "")
        val value = ParamUtils.getInt(params, "value", 0)
        when (field) {
            "profile_view_history" -> TaskExecutor.execute(ProfileTaskCallable(value, 5), ThreadPools.get(), null)
            "direct_message" -> {
                if (value == 4) {
                    IMServiceFacade.refresh()
                }
            }
        }
    }

    fun updateUser(user: User) {
        // Listeners are called while the lock is held, so a listener that blocks delays all later
        // updates.
        if (!state.fromCache) return
        state.user = user
        synchronized(pendingListeners) {
            for (listener in pendingListeners) {
                listener.onUserLoaded(user)
            }
        }
        // Keeps a running maximum: stored 10 with friendCount 12 stores 12, and friendCount 8
        // leaves 10.
        if (BindPhoneTipCache.getSession().getMaxMufCount() < user.friendCount) {
            val session = BindPhoneTipCache.getSession()
            session.keva.storeLong(session.maxMufCountKey, user.friendCount.toLong())
        }
        SystemClock.elapsedRealtimeNanos()
        ViewerViewModelHolder.get().updateUser(user)
        SystemClock.elapsedRealtimeNanos()
        if (BindPhoneTipCache.getSession().getMaxFollowCount() < user.followingCount) {
            BindPhoneTipCache.getSession().setMaxFollowCount(user.followingCount.toLong())
        }
    }

    fun updateSettings(uid: String?, json: JsonObject) {
        if (!state.fromCache) return
        // A null uid, or one that differs from the loaded user's, leaves state untouched.
        if (uid == null || uid != state.user?.uid) return
        state.userJson = json
        state.user?.let { user ->
            var result: Any? = null
            // A bad "comment" value is logged through ResultErrorUtils instead of being thrown.
            try {
                val comment = json.get("comment")
                if (comment != null) {
                    user.commentSetting = comment.asInt
                    result = Unit
                }
            } catch (e: Throwable) {
                result = ErrorWrapper(e)
            }
            ResultErrorUtils.log(result)
        }
        // Every pending listener gets onLoadFailed with this uid once the settings JSON is stored.
        synchronized(pendingListeners) {
            for (listener in pendingListeners) {
                listener.onLoadFailed(uid)
            }
        }
        // Pushes the user, with any new commentSetting, to the viewer view model.
        state.user?.let { user -> ViewerViewModelHolder.get().updateUser(user) }
    }

    fun handleSelfUpdate(source: String, uid: String?, data: JsonObject?, synced: Boolean) {
        data ?: return
        // When no user is loaded, a null uid still passes this check.
        if (uid != state.user?.uid) return
        // Routed through runAndSync so that any change the task makes to rawJson is reparsed and
        // sent through updateUser.
        runAndSync { ZeroArgTask(data, source, 1).invoke() }
        val avatarUri = state.user?.avatarLarger?.uri
        val jsonUri = state.rawJson?.get("avatar_larger")?.asJsonObject?.get("uri")
        // ProfileRepository itself listens for "update_profile_self", so this post also reaches
        // its own onEvent before the blocking refetch in syncUserInfo.
        if (synced) {
            state.rawJson?.let { json ->
                EventBus.post(EventFactory.newEvent("update_profile_self", GsonTreeConverter.parseObject(json)))
                state.rawJson?.get("avatar_larger")?.let { el -> el.asJsonObject.get("uri") }
                state.user?.avatarLarger?.let { avatar -> avatar.uri }
            }
            syncUserInfo()
        }
    }

    /**
     * Hands the user, uid and raw JSON to a pool task instead of processing them here.
     */
    fun postProfileUpdate(uid: String, userJson: String, user: User) {
        TaskExecutor.execute(ACallableS0S2100000_1(user, uid, userJson, 18), ThreadPools.get(), null)
    }

    /**
     * Runs [function] and, if the raw profile JSON changed meanwhile, parses
     * the new JSON into a [User] and forwards it to [updateUser].
     */
    fun runAndSync(function: () -> Unit) {
        // Snapshots are compared as strings; a failed toString counts as null.
        val rootStrBefore = try {
            state.rawJson?.toString()
        } catch (e: Throwable) {
            null
        }

        try {
            // Failures are reported and swallowed, so the comparison below still runs.
            function()
        } catch (e: Throwable) {
            KotlinResultErrorReporter.report(e)
        }

        val rootStrAfter = try {
            state.rawJson?.toString()
        } catch (e: Throwable) {
            null
        }

        // Reparses only a non-empty snapshot that changed. Removed JSON (after is null) or a parse
        // failure leaves the user alone.
        if (rootStrBefore != rootStrAfter && rootStrAfter != null) {
            if (rootStrAfter.isNotEmpty()) {
                val user: User? = try {
                    AppGsonConverter.fromJson(rootStrAfter, User::class.java)
                } catch (e: Throwable) {
                    null
                }
                if (user != null) {
                    updateUser(user)
                }
            }
        }
    }

    /**
     * True only when status_code is 0 and a favorite_permission key exists, e.g.
     * {"status_code":0,"favorite_permission":1} passes but {"status_code":0} fails.
     */
    fun isValidResponse(json: JsonObject?): Boolean {
        if (json != null) {
            val statusCode = json.get("status_code")
            val statusOk = if (statusCode != null && statusCode.asInt == 0) 1 else 0
            val hasPermission = if (json.get("favorite_permission") != null) 1 else 0
            if (statusOk != 0 && hasPermission != 0) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun syncUserInfo() {
        val result = try {
            fetchMyProfile()
        } catch (e: Throwable) {
            ErrorWrapper(e)
        }
        val user = result as? User
        user?.let { updateUser(it) }
        val err = ResultErrorUtils.getError(result)
        if (err != null) {
            err.message
        }
    }

    @JvmStatic
    fun saveCreationSetting(key: String, value: String?) {
        if (key.isEmpty()) return
        if (value != null && value.isNotEmpty()) {
            LoaderFactory.createLoader(AppEnvironmentHolder.application, "").setParam("creationSettings$key", value)
            return
        }
    }

    @JvmStatic
    fun fetchMyProfile(): User {
        SystemClock.elapsedRealtimeNanos()
        val account = accountService
        if (!account.isLogin()) {
            throw Exception("")
        }
        val fetchMyProfile = ProfileApiHolder.getProfileApi().getMyProfile(null)
            ?: throw Exception("")
        fetchMyProfile.waitForCompletion()
        val user = fetchMyProfile.getResult()
            ?.let { it.user }
            ?: throw Exception("")
        val uid = user.get("uid")?.asString
        if (uid == null || uid.isEmpty()) {
            throw Exception("")
        }
        val currentUser = account.getCurrentUser()
        val currentUid = currentUser?.uid
        if (uid.isNotEmpty() && currentUid != null && currentUid.isNotEmpty() && uid == currentUser.uid) {
            val raw = user.toString()
            val userObject = AppGsonConverter.fromJson(raw, User::class.java)
            // Uses the first entry of avatar_300x300.url_list. A missing object, an empty list or
            // a parse error gives "", because the caught throwable is not a String.
            val avatarUrl = try {
                user.getAsJsonObject("avatar_300x300")?.let { avatar ->
                    val urlList = avatar.getAsJsonArray("url_list")
                    if (urlList != null && urlList.size() > 0) urlList.get(0).asString else ""
                } ?: ""
            } catch (e: Throwable) {
                e
            }
            userObject.avatarUrl = avatarUrl as? String ?: ""
            BindPhoneTipCache.getSession().syncClientVersion()
            TransferServiceProxy.INSTANCE.updateBluetoothSetting(userObject)
            postProfileUpdate(uid, raw, userObject)
            // State is replaced only after the side effects above have run with the new user.
            state.user = userObject
            state.rawJson = user
            return userObject
        }
        throw Exception("")
    }

    /**
     * Parses the stored "userInfo" entry for the current id and throws unless both uid and
     * uniqueId are non-empty. It fills state only when no user is loaded and the ids match, but
     * returns the parsed user either way.
     */
    fun loadCachedUser(): User {
        SystemClock.elapsedRealtimeNanos()
        val account = accountService
        val userId = account.getUserId()
        if (userId == null || userId.isEmpty()) {
            throw Exception("")
        }
        val loader = LoaderFactory.createLoader(AppEnvironmentHolder.application, "")
        val stored = loader.getParam("userInfo$userId") as? String
        val user = AppGsonConverter.fromJson(stored, User::class.java)
        val uid = user.uid
        if (uid != null && uid.isNotEmpty()) {
            val uniqueId = user.uniqueId
            if (uniqueId != null && uniqueId.isNotEmpty()) {
                val json = AppGsonConverter.parseObject(stored)
                if (state.user == null && account.getUserId() == user.uid) {
                    state.user = user
                    state.rawJson = json
                }
                return user
            }
        }
        userId.length
        user.uniqueId?.length
        throw Exception("")
    }

    /**
     * A missing key compares null with 0 and gives false; a non-numeric value throws inside the
     * try and also gives false.
     */
    fun hasFavoritePermission(): Boolean {
        val json = state.userJson ?: return false
        return try {
            json.get("favorite_permission")?.asInt == 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Throws without a user id. Stored JSON is kept and returned only while fromCache is set and
     * isValidResponse accepts it; otherwise the result is null.
     */
    fun loadCreationSettings(): JsonObject? {
        val userId = accountService.getUserId()
        if (userId == null || userId.isEmpty()) {
            throw Exception("")
        }
        val loader = LoaderFactory.createLoader(AppEnvironmentHolder.application, "")
        val data = loader.getParam("creationSettings$userId") as? String
        val json = AppGsonConverter.parseObject(data)
        if (state.fromCache && isValidResponse(json)) {
            state.userJson = json
            return json
        }
        return null
    }

    @JvmStatic
    fun fetchUserSettings(): JsonObject? {
        val userId = accountService.getUserId()
        if (userId == null || userId.isEmpty()) {
            throw Exception("")
        }
        val settings = ProfileApiHolder.getProfileApi().getUserSettings()
            ?: throw Exception("")
        settings.waitForCompletion()
        val json = settings.getResult()
        if (state.fromCache && isValidResponse(json)) {
            state.userJson = json
            return json
        }
        return null
    }

    override fun onPause() {
        // Turns on the writes gated by fromCache.
        state.fromCache = true
    }

    override fun onReset() {
        // Also cancels a pending debounced message 1, so nothing fires for the previous account.
        handler.removeCallbacksAndMessages(null)
        state.fromCache = false
        state.user = null
        state.rawJson = null
        state.userJson = null
    }

}
