/*
 * Holds sign-in state for the login screens and runs their network calls. Each request builds a
 * callback bound to this model, sends it through a lazily created API, and adds it to pendingTasks
 * so that onCleared can cancel it. The LiveData fields are exposed as plain Java fields for
 * observers. The LoginArgsProvider answers come from the shared EnterFromConstants.
 */
package app.feed

import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User
import com.zhiliaoapp.musically.tg.R

class LoginViewModel : ViewModelBase(), LoginArgsProvider {
    @JvmField val userLiveData = SettableLiveData<User?>()
    @JvmField val messageLiveData = MutableLiveData<String?>()
    @JvmField val resultLiveData = MutableLiveData<UserAccountInfo?>()
    @JvmField val stateLiveData = SettableLiveData<ItemInfo?>()
    init {
        MutableLiveData<Any?>()
    }
    @JvmField val codeLiveData = MutableLiveData<Int?>()
    @Volatile
    var initialized: Boolean = true
    /**
     * Every request adds its callback here; onCleared cancels all of them and skips null entries.
     */
    val pendingTasks: MutableList<BaseCallback<*>?> = ArrayList()
    /**
     * Each API is created on first use, not when the model is built.
     */
    val apiLazy = lazy { PlatformLoginApi.create() }
    val userApiLazy = lazy { UserApi.create() }
    val thirdPartyLazy = lazy { ThirdPartyApi.create() }
    @JvmField var aweme: Aweme? = null
    var lastRequestTime: Long = 0

    private fun getTikTokApi() = apiLazy.value as PlatformLoginApi

    fun getPlatformApi() = getTikTokApi()

    fun getUserApi() = userApiLazy.value as UserApi

    fun updateUser(state: ItemInfo?) {
        // Only a UserInfoState produces a User; other states and null leave userLiveData
        // unchanged.
        if (state is UserInfoState) {
            val user = User()
            user.uid = state.userId.toString()
            user.secUid = state.secUid
            user.nickname = state.nickname
            user.avatarUrl = state.avatarUrl
            userLiveData.setValue(user)
        }
    }

    fun loginWithPlatform(platform: String, token: String, tokenSecret: String?) {
        val callback = LoginResponseCallback(this, platform)
        // Twitter uses its own endpoint without the secret. Other platforms send
        // access_token_secret and a null verify_ticket in the extra map.
        if (platform == "twitter") {
            getTikTokApi().loginWithTwitter(getPlatformId(platform), platform, token, callback)
        } else getTikTokApi().loginWithPlatform(getPlatformId(platform), platform, token, mapOf("access_token_secret" to tokenSecret, "verify_ticket" to null), callback)
        pendingTasks.add(callback)
        // uptimeMillis is monotonic and excludes deep sleep, so lastRequestTime can only be
        // compared with other uptime readings.
        lastRequestTime = SystemClock.uptimeMillis()
    }

    fun submitBirthday(platform: String, token: String, birthday: String?) {
        val callback = FeedActionCallbackB(this, platform)
        getTikTokApi().bindPlatform(getPlatformId(platform), platform, token, mapOf("birthday" to birthday), callback)
        pendingTasks.add(callback)
    }

    fun updateBirthday(phone: String, code: String, birthday: String?) {
        val callback = SmsAuthCallback(this)
        getUserApi().updateBirthday(phone, code, mapOf("birthday" to birthday), callback)
        pendingTasks.add(callback)
    }

    fun sendVerifyCode(phone: String, ticket: String, platform: String?) {
        val callback = FeedActionCallback(this, platform)
        getUserApi().sendVerifyCode(phone, ticket, callback)
        pendingTasks.add(callback)
    }

    /** Asks to keep the account whose deletion is pending; the answer's code goes to codeLiveData. */
    fun recoverAccount() {
        val callback = StatusCallbackAdapter(this)
        getUserApi().cancelDeletion(callback)
        pendingTasks.add(callback)
    }

    override fun onCleared() {
        super.onCleared()
        pendingTasks.forEach { it?.cancel() }
    }

    override fun getTitle() = EnterFromConstants.title

    override fun getHint() = EnterFromConstants.enterFrom

    override fun getEnterMethod() = EnterFromConstants.enterMethod

    override fun getExtras(): Bundle? = null

    companion object {
        /**
         * Unknown platform names give an empty id, and "google" and "google_onetap" share one id.
         */
        @JvmStatic fun getPlatformId(platform: String): String =
            when (platform) {
                "facebook" -> "407"
                "google", "google_onetap" -> "406"
                "twitter" -> "408"
                "vk" -> "1193"
                else -> ""
            }

        @JvmStatic fun showToast(message: String?) {
            // No toast is shown when no activity is current. A null or empty message shows a fixed
            // string resource instead.
            val activity = ActivityTracker.instance.getCurrentActivity() ?: return
            if (message.isNullOrEmpty()) AnchoredPopupToastBuilder(activity).setTextRes(R.string.div).show()
            else AnchoredPopupToastBuilder(activity).setText(message).show()
        }

        /**
         * Stores the platform under "last_login_platform" in the loader created for the
         * application.
         */
        @JvmStatic fun saveLastLoginPlatform(platform: String?) { LoaderFactory.createLoader(AppEnvironmentHolder.application, "").setParam("last_login_platform", platform) }
    }
}
