/*
 * Decides which login UI a signed-out user sees and adds the one-tap login dialogs as fragments.
 * showLoginPanel drops the request when a user already exists, then uses hasAvailablePlatforms to
 * choose the saved-account panel or the native panel. loginWithParams first writes the shared
 * EnterFromConstants that backToFeed later reads. Both one-tap methods resolve the current
 * activity's FragmentManager, fall back to showFallbackLogin when there is none, and do nothing
 * while a fragment with the one-tap tag is attached. getInstance prefers a service from the
 * locator and otherwise lazily creates one shared LoginPanelManager.
 */
package com.ss.android.ugc.aweme.mini_account_impl

import app.feed.AbstractLoginDialog
import app.feed.CurrentFragmentActivityResolver
import app.feed.EnterFromConstants
import app.feed.LazyInitializer
import app.feed.MutableListUtils
import app.feed.CollectionReadUtils
import app.feed.LiteLoginChannels
import app.feed.LoginChannelDynamicFlag
import app.feed.LoginPanelLauncher
import app.feed.LoginPanelType
import app.feed.LoginUserHelper
import app.feed.AccountListCache
import app.feed.OneTapLoginLongDialog
import app.feed.OneTapLoginShortDialog
import app.feed.SchemeRouter
import app.feed.ProviderFallbackServiceLocator

import com.google.gson.internal.LinkedTreeMap
import com.ss.android.ugc.aweme.account_api.IAccountService
import com.ss.android.ugc.aweme.account_api.ILoginPanelService

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Objects

/**
 * 登录面板管理器
 * 负责登录面板的显示和管理
 */
class LoginPanelManager : ILoginPanelService {

    override fun showLoginPanel() {
        // 若登录后触发需要弹登录面板，则直接将事件丢弃
        if (AccountManager.getInstance().hasUser()) {
            return
        }
        // A non-empty usable account cache selects the saved-login panel; otherwise the native
        // panel opens with -1 as its first argument.
        if (hasAvailablePlatforms()) {
            LoginPanelLauncher.showSaveLoginPanel(createLoginCallback(), false)
        } else {
            LoginPanelLauncher.showNativeLoginPanel(-1, createLoginCallback(), false)
        }
    }

    override fun loginWithParams(params: Map<String, Any>) {
        // A missing key makes requireNonNull throw NullPointerException, and a non-String value
        // makes the cast throw, so both keys must be present as strings before the panel is shown.
        EnterFromConstants.enterFrom = Objects.requireNonNull(params["enter_from"], "") as String
        EnterFromConstants.enterMethod = Objects.requireNonNull(params["enter_method"], "") as String
        showLoginPanel()
    }

    override fun backToFeed() {
        val fromEnterList = MutableListUtils.listOf(
            "inbox",
            "personal_homepage",
            "settings_page",
            "find_account"
        )
        // Only these four entry points route back to the first feed tab; any other enterFrom,
        // including one never set, leaves navigation unchanged.
        if (EnterFromConstants.enterFrom !in fromEnterList) return
        SchemeRouter.instance.route("aweme://feed?tab=0")
    }

    override fun showOneTapLoginPanel() {
        val loginCallback = createLoginCallback()
        val activity = CurrentFragmentActivityResolver.resolve()
        // A null activity and an activity without a FragmentManager both take the fallback login
        // path.
        val fragmentManager = activity?.getSupportFragmentManager()
        if (fragmentManager == null) {
            LoginPanelLauncher.showFallbackLogin(false)
            return
        }
        // 面板尚未添加时才添加
        val existingFragment =
            fragmentManager.findFragmentByTag(LoginPanelType.TIKTOK_ONE_TAP_LOGIN_PANEL.name)
        // The short and long dialogs share this tag, so either one being attached also blocks the
        // other.
        if (existingFragment != null) return

        val oneTapFragment: AbstractLoginDialog = OneTapLoginShortDialog()
        oneTapFragment.onDismissCallback = loginCallback
        // The dialog is kept only through a weak reference, so this holder does not stop it from
        // being collected after dismissal.
        LoginUserHelper.loginViewRef = WeakReference(oneTapFragment)

        val transaction = fragmentManager.beginTransaction()
        transaction.add(
            oneTapFragment,
            LoginPanelType.TIKTOK_ONE_TAP_LOGIN_PANEL.name
        )
        // The commit runs synchronously, so an immediate second call finds the tag and returns
        // early, and allowing state loss avoids the exception a normal commit throws after the
        // activity has saved its state.
        transaction.commitNowAllowingStateLoss()
    }

    override fun showFallbackLoginPanel() {
        val loginCallback = createLoginCallback()
        val activity = CurrentFragmentActivityResolver.resolve()
        val fragmentManager = activity?.getSupportFragmentManager()
        if (fragmentManager == null) {
            LoginPanelLauncher.showFallbackLogin(false)
            return
        }
        // 面板尚未添加时才添加
        val existingFragment =
            fragmentManager.findFragmentByTag(LoginPanelType.TIKTOK_ONE_TAP_LOGIN_PANEL.name)
        if (existingFragment != null) return

        // Same flow as showOneTapLoginPanel but with the long dialog, under the same tag and with
        // the same dedupe check.
        val oneTapFragment: AbstractLoginDialog = OneTapLoginLongDialog()
        oneTapFragment.onDismissCallback = loginCallback
        LoginUserHelper.loginViewRef = WeakReference(oneTapFragment)

        val transaction = fragmentManager.beginTransaction()
        transaction.add(oneTapFragment, LoginPanelType.TIKTOK_ONE_TAP_LOGIN_PANEL.name)
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * With dynamic channels off, any cached account counts. With them on, only LinkedTreeMap entries whose
     * "platform" is sms_verification, email, username, tiktok or a lite channel count. A list of
     * only non-LinkedTreeMap items gives true when off and false when on.
     */
    override fun hasAvailablePlatforms(): Boolean {
        val platformList = AccountListCache.getSelectAccountList()
        if (!LoginChannelDynamicFlag.isLoginChannelDynamicEnabled()) {
            return !platformList.isNullOrEmpty()
        }
        if (platformList.isNullOrEmpty()) return false
        val matchedList = ArrayList<Any?>()
        val iterator = platformList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item is LinkedTreeMap<*, *>) {
                // A non-String "platform" value becomes null through the safe cast and is tested
                // against the lite channel list like any other value. For example,
                // [{"platform":"email"}] matches and gives true.
                val platform = (item as Map<*, *>)["platform"] as? String
                if (platform == "sms_verification" || platform == "email" || platform == "username" ||
                    platform == "tiktok" || CollectionReadUtils.contains(LiteLoginChannels.getChannels(), platform)
                ) {
                    matchedList.add(item)
                }
            }
        }
        return matchedList.isNotEmpty()
    }

    companion object {
        @JvmStatic
        fun getInstance(): ILoginPanelService {
            var instance = ProviderFallbackServiceLocator.getService(ILoginPanelService::class.java, false)
            if (instance != null) {
                return instance as ILoginPanelService
            }
            // Double-checked locking on the interface's class object ensures that concurrent first
            // callers create only one instance.
            if (ProviderFallbackServiceLocator.loginPanelService == null) {
                synchronized(ILoginPanelService::class.java) {
                    if (ProviderFallbackServiceLocator.loginPanelService == null) {
                        ProviderFallbackServiceLocator.loginPanelService = LoginPanelManager()
                    }
                }
            }
            // The cast requires that the shared field holds a LoginPanelManager.
            return ProviderFallbackServiceLocator.loginPanelService as LoginPanelManager
        }

        @JvmStatic
        fun createLoginCallback(): () -> Unit {
            val service: IAccountService = AccountManager.getInstance()
            @Suppress("UNCHECKED_CAST")
            return LazyInitializer(service, 494) as () -> Unit
        }
    }
}
