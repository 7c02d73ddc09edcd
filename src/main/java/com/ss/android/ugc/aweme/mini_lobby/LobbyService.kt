/*
 * Configures a third-party authentication lobby and starts provider logins by provider name.
 * launchLobby builds two Google provider configurations and wraps them in a GoogleLoginConfig
 * listener. It builds LobbySettings from a LobbyConfigBuilder and, when an auth config results,
 * copies the application, the config and the listener into the LobbyRuntime and LobbyEventBus
 * globals. openLobbyUrl handles each supported name by starting AuthProviders.login when the
 * registry has no provider and reporting through AuthLogger. clearLobbyCache drives a registered
 * provider's login from the current account activity and otherwise falls back to openLobbyUrl.
 * getInstance follows the same locator-then-lazy-singleton pattern as the other services.
 */
package com.ss.android.ugc.aweme.mini_lobby

import app.feed.ActivityTracker
import app.feed.AuthLogger
import common.AuthProviderRegistry
import app.feed.AuthProviders
import app.feed.BaseAccountActivity
import app.feed.DebugFlags
import app.feed.GoogleLoginConfig
import app.feed.GoogleLoginHelper
import app.feed.GoogleOneTapProviderBuilder
import app.feed.GoogleProviderBuilder
import app.feed.GoogleResultCallback
import app.feed.MutableListUtils
import app.feed.LobbyConfig
import app.feed.LobbyConfigBuilder
import app.feed.LobbyEventBus
import app.feed.LobbyRuntime
import app.feed.LobbySettings
import app.feed.ProviderBuilder
import app.feed.ProviderFallbackServiceLocator

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.ss.android.ugc.aweme.mini_lobby.auth.AuthProvider
import com.ss.android.ugc.aweme.mini_lobby.login.AuthorizeActivity
import com.ss.android.ugc.aweme.mini_lobby_api.ILobbyService

class LobbyService : ILobbyService {

    override fun launchLobby(context: Context) {
        // Create Google config with multiple providers
        val googleBuilder: ProviderBuilder =
            GoogleProviderBuilder("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
        googleBuilder.type = 2
        val googleProvider = googleBuilder.build()
        val oneTapBuilder: ProviderBuilder =
            GoogleOneTapProviderBuilder("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
        oneTapBuilder.type = 2
        // The list holds the standard Google provider first and the one-tap provider second.
        val providers = MutableListUtils.createList(googleProvider, oneTapBuilder.build())

        // Create listener
        val authListener = GoogleLoginConfig(providers)

        // Build config
        val configBuilder = LobbyConfigBuilder()
        // Only the application context is stored, so the settings do not hold the caller's
        // activity.
        configBuilder.context = context.applicationContext
        configBuilder.debug = DebugFlags.DEBUG
        configBuilder.listener = authListener
        val config = LobbySettings(configBuilder, 0.toByte())

        // Launch Lobby
        if (config.authConfig != null) {
            // The cast relies on the stored applicationContext being the Application instance.
            LobbyRuntime.application = config.context as Application
            LobbyRuntime.authConfig = config.authConfig
            // When authConfig is null, none of the three globals are written and any earlier
            // values stay in place.
            LobbyEventBus.listener = config.listener
        }
        if (DebugFlags.DEBUG) {
            providers.forEachIndexed { _, _ ->
            }
        }
    }

    override fun openLobbyUrl(value: String) {
        // Names other than these four are ignored without any effect.
        when (value) {
            "facebook" -> {
                if (AuthProviderRegistry.getInstance().getProvider(value) == null) {
                    AuthProviders.login(value)
                }
                AuthLogger.report(value)
            }

            "google_onetap" -> {
                AuthProviderRegistry.getInstance().getProvider(value)
            }

            "vk" -> {
                if (AuthProviderRegistry.getInstance().getProvider(value) == null) {
                    AuthProviders.login(value)
                }
                AuthLogger.report(value)
            }

            "google" -> {
                // For google only the report is sent, with no registry lookup and no login.
                AuthLogger.report(value)
            }
        }
    }

    override fun setLobbyEnabled(isEnabled: Boolean) {
        // This writes LobbyConfig.enabled, while isLobbyEnabled reads the registry's google
        // platform flag instead, so the two are not tied together here.
        LobbyConfig.enabled = isEnabled
    }

    override fun isLobbyEnabled(): Boolean =
        AuthProviderRegistry.getInstance().isPlatformEnabled("google")

    override fun canShowLobby(activity: Activity): Boolean =
        activity is AuthorizeActivity

    override fun releaseLobby() {
        if (AuthProviderRegistry.getInstance().getProvider("facebook") == null) {
            AuthProviders.login("facebook")
        }
    }

    override fun clearLobbyCache(providerId: String) {
        val currentActivity = ActivityTracker.instance.getCurrentActivity() as? BaseAccountActivity
        if (currentActivity != null) {
            val resultCallback = GoogleResultCallback(providerId, currentActivity)
            // The result callback is registered under key 1001 before the provider lookup, so it
            // is added even when no provider is found.
            currentActivity.getResultRegistry().append(1001, resultCallback)
            val provider: AuthProvider? = AuthProviderRegistry.getInstance().getProvider(providerId)
            provider?.apply {
                val intent = android.os.Bundle().apply {
                    // google gets a forced sign-out flag and facebook gets its read-permission
                    // list; any other provider starts login with an empty bundle.
                    if (providerId == "google") {
                        putBoolean("google_force_sign_out", true)
                    } else if (providerId == "facebook") {
                        putString("fb_read_permissions", "public_profile, user_friends, email")
                    }
                }
                login(currentActivity, intent)
            } ?: run {
                if (providerId == "google") {
                    // A missing provider is logged only for google; other ids fail silently.
                    GoogleLoginHelper.instance.logEvent("auth_provider_null")
                }
            }
        } else {
            // Without a BaseAccountActivity on top, the id is handled like a lobby URL name
            // instead.
            openLobbyUrl(providerId)
        }
    }

    override fun setDebugMode(isDebug: Boolean) {
        LobbyConfig.debugMode = isDebug
    }

    companion object {
        @JvmStatic
        fun getInstance(): ILobbyService {
            var instance = ProviderFallbackServiceLocator.getService(ILobbyService::class.java, false)
            if (instance != null) {
                return instance as ILobbyService
            }
            if (ProviderFallbackServiceLocator.lobbyService == null) {
                synchronized(ILobbyService::class.java) {
                    if (ProviderFallbackServiceLocator.lobbyService == null) {
                        ProviderFallbackServiceLocator.lobbyService = LobbyService()
                    }
                }
            }
            return ProviderFallbackServiceLocator.lobbyService as LobbyService
        }
    }
}
