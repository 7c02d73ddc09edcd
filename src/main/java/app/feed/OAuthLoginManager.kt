/*
 * Routes a third-party login for a platform id to the SDK flow, a delayed retry, a custom-tab
 * activity or a failure, based on the platform's entry in PluginDeliveryTracker. login records the
 * token and marks it delivered. Platforms outside the default set go straight to loginBySdk; the
 * others get a path chosen from the ready state and status. loginBySdk opens the lobby for the
 * three platforms it knows and reports code 103 for the rest. Listeners live in LoginManagerBase,
 * and the BindPromptManager methods forward to the members here.
 */
package app.feed

import Y.ARunnableS1S2000000_1
import android.content.Context
import android.content.Intent
import android.os.Handler
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.facebook.api.FacebookLoginService
import com.ss.android.ugc.aweme.login.TokenFilterInvisibleActivity
import com.ss.android.ugc.aweme.mini_lobby.LobbyService
import com.ss.android.ugc.aweme.mini_lobby_api.ILobbyService
import com.ss.android.ugc.aweme.vk_api.VkLoginService

class OAuthLoginManager() : LoginManagerBase(), BindPromptManager {
    /**
     * Created lazily; the first loginAfterDelay call forces it.
     */
    val handlerLazy: LazyValue<Handler> = LazyFactory.create(ConstantArrayLookup.getArray<Handler>(630))
    val loginCallback: OAuthPluginDeliveryListener = OAuthPluginDeliveryListener(this)

    constructor(marker: Byte) : this()

    override fun login(platformId: String, accessToken: String) {
        val topActivity = ActivityTracker.instance.getCurrentActivity()
        // On an account screen, facebook and the two google ids only clear their lobby cache: no
        // token is stored and no login starts.
        if (topActivity is BaseAccountActivity) {
            if ("facebook" == platformId
                || "google" == platformId
                || "google_onetap" == platformId
            ) {
                val lobbyService: ILobbyService = LobbyService.getInstance()
                lobbyService.clearLobbyCache(platformId)
                return
            }
        }
        // The token and the delivered flag are set before branching; loginBySdk and
        // startTokenFilterActivity call markUndelivered again.
        PluginDeliveryTracker.updateToken(platformId, accessToken)
        val loginCallBack = PluginDeliveryTracker.platformStates.get(platformId)
        if (loginCallBack != null) {
            loginCallBack.delivered = true
        }
        if (!PluginDeliveryTracker.defaultPlatforms.contains(platformId)) {
            loginBySdk(platformId)
            return
        }
        val ensureInitCallback: EditSession? = CommandDispatcher.get(
            PlatformNameMapper.map(platformId)
        )
        // A ready EditSession for the mapped platform name lets the SDK path run at once.
        if (ensureInitCallback != null && ensureInitCallback.isReady()) {
            loginBySdk(platformId)
            return
        }
        val loginCallBack2 =
            PluginDeliveryTracker.platformStates.get(platformId)
        if (loginCallBack2 != null) {
            // Status 0 marks the platform started, forces the install UI on the top activity,
            // listens for delivery and retries after a delay. Status 1 only retries, 2 uses the
            // SDK, and 3 opens the token filter activity.
            when (loginCallBack2.status) {
                0 -> {
                    PluginDeliveryTracker.markStarted(platformId)
                    val ensureInitCallback2 = CommandDispatcher.get(
                        PlatformNameMapper.map(platformId)
                    )
                    if (ensureInitCallback2 != null) {
                        val builder = InstallConfig()
                        builder.forceShow = true
                        ensureInitCallback2.show(
                            ActivityStack.getTopActivity(),
                            builder
                        )
                    }
                    PluginDeliveryTracker.addListener(loginCallback)
                    loginAfterDelay(platformId, accessToken)
                    return
                }

                1 -> {
                    loginAfterDelay(platformId, accessToken)
                    return
                }

                2 -> {
                    loginBySdk(platformId)
                    return
                }

                3 -> {
                    startTokenFilterActivity(platformId, accessToken)
                    return
                }

            }
        }
        // Reached with no tracker entry or a status outside 0 to 3, and reported with code 302.
        onLoginFailed(platformId, PlatformLoginException(302))
    }


    /**
     * Blanks the stored token and registers loginCallback with the tracker, as status 0 in login
     * does.
     */
    override fun cancelLogin(platformId: String) {
        PluginDeliveryTracker.updateToken(platformId, "")
        PluginDeliveryTracker.addListener(loginCallback)
    }

    fun loginBySdk(platformId: String) {
        val lobbyService: ILobbyService
        PluginDeliveryTracker.markUndelivered(platformId)
        LoginState.status = "sdk"
        lobbyService = LobbyService.getInstance()
        // Switches on the string hash and confirms each branch with equals, so an id sharing a
        // hash falls through to the 103 failure. vk and facebook bind their service provider in
        // the registry before the lobby opens; google opens it directly.
        when (platformId.hashCode()) {
            -1240244679 -> {
                if (platformId == "google") {
                    lobbyService.openLobbyUrl(platformId)
                    return
                }
            }

            3765 -> {
                if (platformId == "vk") {
                    EmptyRegistryHolder.registry
                        .bind(
                            VkLoginService::class.java,
                            VkLoginServiceProvider.INSTANCE as CachedServiceProvider<VkLoginService>
                        )
                    lobbyService.openLobbyUrl(platformId)
                    return
                }
            }

            497130182 -> {
                if (platformId == "facebook") {
                    EmptyRegistryHolder.registry
                        .bind(
                            FacebookLoginService::class.java,
                            FacebookLoginServiceProvider.INSTANCE as CachedServiceProvider<FacebookLoginService>
                        )
                    lobbyService.openLobbyUrl(platformId)
                    return
                }
            }
        }
        // Any other id, google_onetap included, ends here with code 103 and the id in the message.
        val message = "invalid platform=$platformId"
        onLoginFailed(platformId, PlatformLoginException(103, message))
        return
    }

    // BindPromptManager: the face TPLoginService.getLoginDelegate() gives this manager. Each call
    // goes to the matching member above (LoginManagerBase keeps the listeners).

    override fun addListener(loginResultListener2: PlatformLoginResultListener) {
        addCallback(loginResultListener2)
    }

    override fun removeListener(loginResultListener2: PlatformLoginResultListener) {
        callbacks.remove(loginResultListener2)
    }

    /** Starts the login on the platform; the second value is the url/token the flow starts from. */
    override fun reportEvent(platform: String?, url: String?) {
        login(platform ?: "", url ?: "")
    }

    override fun dismiss(platform: String?) {
        cancelLogin(platform ?: "")
    }

    override fun reportError(platform: String?, loginException2: PlatformLoginException) {
        onLoginFailed(platform ?: "", loginException2)
    }

    /** The platform's answer (token, token type, expiry) goes to every listener's onEvent. */
    override fun reportDetailedEvent(platform: String?, accessToken: String?, tokenType: String?, expiresIn: String?) {
        // Listeners are called in order, synchronously on the calling thread.
        for (callback in callbacks) {
            callback.onEvent(platform, accessToken, tokenType, expiresIn)
        }
    }

    /** The platform's plugin delivery status (PlatformState.status); 0 for a platform not seen yet. */
    override fun getStatus(platform: String?): Int =
        PluginDeliveryTracker.platformStates[platform]?.status ?: 0

    /**
     * Makes the platform known to the plugin delivery tracker (with no token yet) ahead of a login
     * on it; a platform already tracked keeps its state.
     */
    override fun handlePlatform(platform: String?) {
        if (platform != null && PluginDeliveryTracker.platformStates[platform] == null) {
            PluginDeliveryTracker.updateToken(platform, "")
        }
    }

    /**
     * Shows the dual-login task, then posts a runnable built from the platform id and token to the
     * lazily created handler, to run after 1000 ms.
     */
    private fun loginAfterDelay(platformId: String, accessToken: String) {
        DualLoginTaskHolder.getDualLoginTask().show()
        val handler: Handler = handlerLazy.get()
        val runnable: Runnable = ARunnableS1S2000000_1(platformId, accessToken, 1)
        handler.postDelayed(runnable, 1000L)
    }

    companion object {
        @JvmField
        val lazyShared: LazyValue<OAuthLoginManager> = LazyFactory.create(ConstantArrayLookup.getArray<OAuthLoginManager>(629))

        @JvmStatic
        fun startTokenFilterActivity(platformId: String, backupUrl: String?) {
            PluginDeliveryTracker.markUndelivered(platformId)
            LoginState.status = "custom-tab"
            val context: Context = AppEnvironmentHolder.application
            val intent = Intent(context, TokenFilterInvisibleActivity::class.java)
            intent.putExtra("platform", platformId)
            intent.putExtra("backupUrl", backupUrl)
            intent.addFlags(268435456)
            context.startActivity(intent)
        }
    }
}
