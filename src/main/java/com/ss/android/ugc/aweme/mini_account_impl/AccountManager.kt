/*
 * Implements the account service. It hands out one process-wide instance, opens login panels and
 * provider flows, tracks the current user, and passes login and logout events to registered
 * listeners. login() stores the caller's listener and panel callback, arms a two-party
 * CyclicBarrier that waitForLogin() trips, then shows either the save-login panel or the native
 * panel. onLoginResult() later applies a successful login, or routes status 1 into
 * logoutWithCallback(). The current user lives in cachedUser and is filled once from UserCache
 * under userLock; getCurrentUser(), getUid() and hasUser() all read through that lazy load.
 * showPanelPending links tryAutoLogin(), resumePendingLogin() and scheduleLogoutReset(), so an
 * automatic login() is requested only while that flag is still set.
 */
package com.ss.android.ugc.aweme.mini_account_impl

import kotlin.jvm.internal.Ref.BooleanRef
import androidx.fragment.app.FragmentActivity
import app.feed.AccountCallback
import app.feed.AccountExperimentGate
import app.feed.AccountListCache
import app.feed.CountryPickerResultCallback
import app.feed.AccountResultCallback
import app.feed.ActionListener
import app.feed.CurrentFragmentActivityResolver
import app.feed.ActivityTracker
import app.feed.ActivityUtils
import app.feed.AgeGateEventHandler
import app.feed.AgeGateHandler
import app.feed.AgeGateHandlerImpl
import app.feed.AgeVerificationPrompt
import app.feed.AgreementState
import app.feed.ApiConfig
import app.feed.AppEnvironmentHolder
import app.feed.AccountTokenSdkInitializer
import app.feed.AsyncMonitor
import app.feed.AuthTaskFactory
import app.feed.BackgroundExecutors
import app.feed.FeedPreloadCache
import app.feed.PlayerStartupSettings
import app.feed.CheckInTask
import app.feed.ClearCacheTask
import app.feed.CommonParams
import app.feed.LayeredConfigManager
import app.feed.CountryCallback
import app.feed.DateOfBirthFragment
import app.feed.DensityUtils
import app.feed.RoundedDpUtils
import app.feed.DialogType
import app.feed.DualLoginSettings
import app.feed.DynamicSettingsFlag
import app.feed.EditAgeConfig
import app.feed.EmptyLoginParams
import app.feed.EnterFromConstants
import app.feed.EventBus
import app.feed.FixAvaLoginExperiment
import app.feed.FlagSetterListener
import app.feed.FloatingViewRemover
import app.feed.ForegroundListener
import app.feed.GlobalFlags
import app.feed.GoogleLoginCallback
import app.feed.HomePageServiceProxy
import app.feed.TypeSwitchedJsEventHandler
import app.feed.LambdaHandler
import app.feed.LanguageCodes
import app.feed.LazyInitializer
import app.feed.Lego
import app.feed.CountrySelectListenerRegistry
import app.feed.LoaderFactory
import app.feed.LocaleProvider
import app.feed.LoginChecker
import app.feed.LoginDynamicDisabledFlag
import app.feed.LoginEventSender
import app.feed.LoginFeatureGate
import app.feed.LoginGuideState
import app.feed.LoginListener
import app.feed.LoginPanelCallback
import app.feed.LoginPanelExperiment
import app.feed.LoginPanelLauncher
import app.feed.LoginPanelServiceDelegate
import app.feed.LoginParamsHolder
import app.feed.LoginProviderContext
import app.feed.LoginRequestConfig
import app.feed.LoginResultListener
import app.feed.LoginStatusReporter
import app.feed.LoginTypeModeFlag
import app.feed.LoginUserHelper
import app.feed.LoginViewModel
import app.feed.MainActivityLauncher
import app.feed.MapUtils
import app.feed.PageHandler
import app.feed.AccountFlowPage
import app.feed.AgeGateType
import app.feed.PanelManager
import app.feed.PanelManagerHolder
import app.feed.PhoneBindingLauncher
import app.feed.PopupViewModel
import app.feed.ProfileServiceProxy
import app.feed.PushTask
import app.feed.RegionHelper
import app.feed.SaveLoginManager
import app.feed.CacheKey
import app.feed.SchemeRouter
import app.feed.ServerConfigLoader
import app.feed.ServerType
import app.feed.ProviderFallbackServiceLocator
import app.feed.SettingsHolderProvider
import app.feed.ExperimentGate
import app.feed.StartupTask
import app.feed.StringTable
import app.feed.TaskContinuationDispatcher
import app.feed.TaskExecutor
import app.feed.FunctionTaskExecutors
import app.feed.TextChecker
import app.feed.ThreadPools
import app.feed.TokenManager
import app.feed.TuxTextView
import app.feed.TwitterLoginCallback
import app.feed.UiUtils
import app.feed.UserCache
import app.feed.VerificationManager
import app.feed.ViewModelLookup
import app.feed.LoginPanelFactory

import tasks.ProfileTaskCallable
import Y.ACallableS0S1000000_1
import Y.ACallableS2S0200000_1
import Y.ACallableS4S0100000_1
import Y.ARunnableS2S0100000_1
import Y.AwS0S0100000_1
import Y.ObserverDispatcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.bytedance.keva.KevaImpl
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.account.login.ui.MusCountryListActivity
import com.ss.android.ugc.aweme.account.login.v2.ui.LoginActionFlowActivity
import com.ss.android.ugc.aweme.account_api.IAccountService
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.login.init.AccountNetworkImpl
import com.ss.android.ugc.aweme.login.task.AccountGetPartSpValueTask
import com.ss.android.ugc.aweme.mini_settings.IABTestCommonTaskManager
import com.ss.android.ugc.aweme.pns.agegate.PNSAgeGateServiceImpl
import com.ss.android.ugc.aweme.pns.agegate.network.PNSAgeGateApi
import com.ss.android.ugc.aweme.profile.model.AgeGateInfo
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.push.interaction.PushService
import com.ss.android.ugc.aweme.settings.ABTestCommonTaskManager
import com.zhiliaoapp.musically.tg.R

import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CyclicBarrier

/**
 * Also serves as the fallback singleton built by getInstance() when the service locator has no
 * registered implementation.
 */
class AccountManager : IAccountService {

    companion object {
        /**
         * Held weakly, so keeping it here does not keep the listener reachable. Any reader must
         * handle get() returning null.
         */
        @JvmField
        var listenerRef: WeakReference<LoginListener>? = null

        /**
         * Read by isLoggedIn() and reset to false by logoutWithCallback(). It is a companion
         * field, so every AccountManager instance shares it.
         */
        @JvmField
        var loggedIn = false

        /**
         * The arguments reach AuthTaskFactory in reverse order: taskType, uid, authMode, enable.
         */
        @JvmStatic
        fun newAuthTask(
            enable: Boolean,
            authMode: Int,
            uid: String,
            taskType: Int
        ): PopupViewModel {
            return AuthTaskFactory(taskType, uid, authMode, enable)
        }

        @JvmStatic
        fun reportLogoutMonitor(duration: Int) {
            // Reports the duration under the logout monitor key with no extra payload.
            AsyncMonitor.monitorStatus(
                "ultra_client_logout_monitor",
                duration,
                null
            )
        }

        @JvmStatic
        fun removeLiteTnc() {
            // The returned instance is discarded; the flag is then read through the static getInt.
            LayeredConfigManager.getInstance()
            // Only a stored value of exactly 1 disables TTSERVER. A missing key defaults to 0 and
            // leaves the server enabled. onLoginResult() calls this after every successful login.
            if (LayeredConfigManager.getInt(true, "lite_remove_tnc", 0) == 1) {
                val config = ServerConfigLoader.getInstance(AppEnvironmentHolder.application)
                config.setServerEnabled(ServerType.TTSERVER, false)
            }
        }

        @JvmStatic
        fun clearGoogleLoginState() {
            // Besides reversing the agreement flags, this removes any floating view left by
            // showLoadingToast().
            AgreementState.instance.setReady(true)
            AgreementState.instance.setOneTapShowing(false)
            FloatingViewRemover.removePendingView()
        }

        @JvmStatic
        fun getInstance(): IAccountService {
            // An implementation registered with the locator wins. Only a null result leads to the
            // fallback AccountManager below.
            val result = ProviderFallbackServiceLocator.getService(
                IAccountService::class.java,
                false
            )
            if (result != null) {
                return result as IAccountService
            }

            // Double-checked locking on the IAccountService class object. Concurrent first callers
            // therefore create a single AccountManager, and the inner recheck stops a second
            // thread from replacing it.
            if (ProviderFallbackServiceLocator.accountService == null) {
                synchronized(IAccountService::class.java) {
                    if (ProviderFallbackServiceLocator.accountService == null) {
                        ProviderFallbackServiceLocator.accountService = AccountManager()
                    }
                }
            }

            return ProviderFallbackServiceLocator.accountService as AccountManager
        }

        // The same service as getInstance(), under the names other callers use.
        @JvmStatic
        fun getAccountService(): IAccountService = getInstance()

        @JvmStatic
        fun instance(): IAccountService = getInstance()

        @JvmStatic
        fun getService(): IAccountService = getInstance()
    }

    /**
     * Kotlin runs initializers in declaration order, so the token SDK is initialised before the
     * fields below, including jsEventHandler, are built.
     */
    init {
        AccountTokenSdkInitializer.instance.init()
    }

    /**
     * Set by login() or setLoginCallback(). onLoginResult() calls onSuccess() on it once and then
     * clears it.
     */
    @JvmField
    var loginListener: ActionListener? = null

    /**
     * When non-null at login(), a fresh barrier and fresh signal flags are armed for that login.
     */
    @JvmField
    var loginCallback: LoginPanelCallback? = null

    @JvmField
    var resultListener: LoginResultListener? = null

    @JvmField
    var chooserCallback: AccountResultCallback? = null

    /**
     * Has two parties, one for the main signal and one for the other signal, both from
     * waitForLogin(). It stays null until a login() that carries a panel callback, and while null,
     * waitForLogin() never blocks.
     */
    @JvmField
    var loginBarrier: CyclicBarrier? = null

    /**
     * Volatile because waitForLogin() may set it from any thread. Once true, further non-main
     * signals are ignored until login() resets it.
     */
    @Volatile
    @JvmField
    var otherSignalSent = false

    /**
     * Same role as otherSignalSent, for signals sent with signalFromMain set to true.
     */
    @Volatile
    @JvmField
    var mainSignalSent = false

    /**
     * Guards the "login_fail" subscription so login() subscribes jsEventHandler only once per
     * instance.
     */
    @JvmField
    var loginRegistered = false

    /**
     * On its own this does not make shouldShowNativeDialog() true; the panel manager must also
     * report the dialog as showing.
     */
    @JvmField
    var nativeLoginShown = false

    /**
     * Volatile so the unlocked first check in getCurrentUser() sees a load finished under userLock
     * by another thread.
     */
    @Volatile
    @JvmField
    var userLoaded = false

    /**
     * Written by setCurrentUser() and by the lazy load. getCurrentUser() returns it only after
     * userLoaded is true.
     */
    @Volatile
    @JvmField
    var cachedUser: User? = null

    /**
     * Monitor for the one-time user load. The loaders call notifyAll() on it, and getCurrentUser()
     * waits on it when it does not load the user itself.
     */
    @JvmField
    val userLock = Object()

    /**
     * Starts true. tryAutoLogin() and resumePendingLogin() consume it before an automatic login(),
     * and scheduleLogoutReset() sets it again.
     */
    @JvmField
    var showPanelPending = true

    /**
     * Receives onAccountLogout() from the logout paths and onAccountLogin() from onLoginResult().
     * Iteration runs over a snapshot, so adding or removing listeners during a loop does not throw
     * ConcurrentModificationException.
     */
    @JvmField
    val logoutListeners = CopyOnWriteArrayList<ForegroundListener>()

    /**
     * Subscribed to "login_fail" by the first login() call.
     */
    @JvmField
    val jsEventHandler = TypeSwitchedJsEventHandler(this, 31)

    override fun createAccountRequest(context: Context): PageHandler {
        // submitAgeGateEdit() also uses this handler as the page listener in both of its age-gate
        // branches.
        return AgeGateEventHandler(context)
    }

    override fun createAgeGateRequest(context: Context, info: AgeGateInfo): AgeGateHandler {
        return AgeGateHandlerImpl(context, info)
    }

    override fun scheduleLogoutTask() {
        // onLoginResult() calls this after a successful login. The task is queued on the
        // background pool and its result is not awaited.
        TaskExecutor.call(
            CheckInTask.INSTANCE,
            ThreadPools.background(),
            null
        )
    }

    override fun runUserCallback(callbackType: Int) {
        // The task is wrapped together with a StringTable entry and run on the background pool
        // without waiting for it.
        val asyncTask = PushTask(callbackType, this, 5)
        val callbackTypeStr = StringTable.getArr(759)
        TaskExecutor.call(
            ACallableS2S0200000_1(asyncTask, callbackTypeStr, 51),
            ThreadPools.background(),
            null
        )
    }

    override fun bindAweme(host: FragmentActivity, aweme: Aweme) {
        // The LoginViewModel is scoped to the host activity. A later loginWithProvider() on the
        // same activity reads this aweme for its click reports.
        val loginViewModel = ViewModelLookup.of(host, null)
        val obj = loginViewModel.get(LoginViewModel::class.java)
        obj.aweme = aweme
    }

    override fun setListenerRef(zj: LoginListener) {
        // Replaces any earlier reference; the previous listener is simply dropped.
        listenerRef = WeakReference(zj)
    }

    override fun registerCallback(zk: AccountCallback) {
        // Hands the callback to the shared VerificationManager; no reference is kept in this
        // class.
        VerificationManager.defaultInstance.init(zk, null)
    }

    /** Runs the callback at the next logouts, as one more logout listener. */
    fun registerCallback(callback: Function0<*>) {
        addLogoutListener(object : ForegroundListener {
            override fun onAccountLogout() {
                callback.invoke()
            }
        })
    }

    override fun setLoginCallback(zl: ActionListener) {
        this.loginListener = zl
    }

    /**
     * Opens a login panel for the caller unless first-launch suppression applies or there is no
     * activity to host it.
     */
    override fun login(
        listener: ActionListener?,
        isFirstLaunch: Boolean,
        loginPanelCallback: LoginPanelCallback?,
        extraParams: Map<String, String?>?
    ) {
        // This check reads the enter method left by an earlier call, because extraParams are
        // applied only afterwards. For example, if an earlier call set enter_method to
        // "first_launch", this call is treated as a first launch even when isFirstLaunch is false.
        var firstLaunch = isFirstLaunch
        if (EnterFromConstants.enterMethod == "first_launch") {
            firstLaunch = true
        }
        // When extraParams is given, both "enter_from" and "enter_method" must map to non-null
        // values. Otherwise !! throws NullPointerException before any panel work starts.
        extraParams?.let {
            val obj = it["enter_from"]
            EnterFromConstants.enterFrom = obj!!
            val obj2 = it["enter_method"]
            EnterFromConstants.enterMethod = obj2!!
        }
        // When the experiment removes the first-launch panel, the caller gets onCancel() and
        // ProfileTaskCallable(11, 0) is queued. Listener, callback and barrier state are left
        // untouched.
        if (firstLaunch) {
            val hasRemovedFirstPanel =
                LoginPanelExperiment.isRemoveFirstLaunchLoginPanel()
            if (hasRemovedFirstPanel) {
                listener?.onCancel()
                val asyncTask = ProfileTaskCallable(11, 0)
                TaskExecutor.call(
                    asyncTask,
                    ThreadPools.background(),
                    null
                )
                return
            }
        }
        if (!this.loginRegistered) {
            EventBus.subscribe("login_fail", this.jsEventHandler)
            this.loginRegistered = true
        }
        this.loginListener = listener
        this.loginCallback = loginPanelCallback
        // Resetting both flags along with a new barrier lets each side signal once for this login.
        // Any older barrier is replaced, not reset.
        if (this.loginCallback != null) {
            this.otherSignalSent = false
            this.mainSignalSent = false
            // The barrier action runs once both login signals have arrived.
            val asyncTask = ARunnableS2S0100000_1(this, 266)
            val barrier = CyclicBarrier(2, asyncTask)
            this.loginBarrier = barrier
        }
        // With no current activity, ProfileTaskCallable(6, 0) is queued on a first launch and (7,
        // 0) otherwise, and the message is logged. Execution then continues to the check below.
        val currentActivity = ActivityTracker.instance.getCurrentActivity()
        if (currentActivity == null) {
            if (firstLaunch) {
                val asyncTask = ProfileTaskCallable(6, 0)
                TaskExecutor.call(
                    asyncTask,
                    ThreadPools.background(),
                    null
                )
            } else {
                val asyncTask = ProfileTaskCallable(7, 0)
                TaskExecutor.call(
                    asyncTask,
                    ThreadPools.background(),
                    null
                )
            }
            this.scheduleStringTask("cur activity is null")
        }
        // Example: a null activity with loginDynamicDisabled false returns here after the tasks
        // above. With the flag true, the method goes on to show a panel even though no activity
        // was found.
        val shouldShowPanel = LoginDynamicDisabledFlag.loginDynamicDisabled
            || currentActivity != null
        if (!shouldShowPanel) {
            return
        }
        // The saved-login panel is preferred whenever platforms are available. Only the native
        // path increments the panel show count.
        val hasSavedLogin = LoginPanelServiceDelegate.instance.hasAvailablePlatforms()
        @Suppress("UNCHECKED_CAST")
        val callback = LazyInitializer(this, 491) as Function0<Unit>
        if (hasSavedLogin) {
            LoginPanelLauncher.showSaveLoginPanel(callback, firstLaunch)
        } else {
            LoginPanelLauncher.showNativeLoginPanel(-1, callback, firstLaunch)
            LoginGuideState.incrementPanelShowTimes()
        }
    }

    override fun setResultListener(zp: LoginResultListener) {
        resultListener = zp
    }

    override fun addLogoutListener(zq: ForegroundListener) {
        logoutListeners.add(zq)
    }

    /**
     * The callback is kept in chooserCallback and registered before the list activity starts, so a
     * selection made there finds a listener.
     */
    override fun showCountryPicker(context: Context, zh: CountryCallback) {
        val statusListener = CountryPickerResultCallback(this, zh)
        chooserCallback = statusListener
        CountrySelectListenerRegistry.addListener(statusListener)
        context.startActivity(Intent(context, MusCountryListActivity::class.java))
    }

    /**
     * Reads resume and panel flags from the loader of the current activity, then arms the save and
     * status tasks once each.
     */
    private fun resumePendingLogin() {
        val currentActivity = ActivityTracker.instance.getCurrentActivity()
        if (currentActivity != null) {
            val resumePending = LoaderFactory.createLoader(currentActivity, "")
                .getParam("account_need_resume")
            // Comparing with true treats null and non-Boolean values as false.
            if (resumePending == true) {
                val rawSchema = LoaderFactory.createLoader(currentActivity, "")
                    .getParam("account_resume_schema")
                val candidate = rawSchema as? String
                // A non-String value becomes null through the safe cast, and it is skipped
                // together with empty strings.
                if (!TextUtils.isEmpty(candidate)) {
                    SchemeRouter.instance.open(candidate!!)
                }
            }
            val autoFlagLoader = LoaderFactory.createLoader(currentActivity, "")
            val needShowPanel = autoFlagLoader.getParam("show_account_panel")
            val isAutoFlagSet = needShowPanel == true
            // The flag is cleared before login(), so one request opens at most one panel, and only
            // while showPanelPending is still set.
            if (isAutoFlagSet) {
                autoFlagLoader.setParam("show_account_panel", false)
                if (this.showPanelPending) {
                    login(null, false, null, null)
                }
            }
            // Cleared whenever an activity exists, even when no panel was requested, so later
            // calls will not auto-open one.
            this.showPanelPending = false
        }

        // forceSave acts as a latch. The first call posts a save task with a 3000 ms delay; later
        // calls skip it until the flag is cleared. resetDelay() posts with no delay.
        if (!SaveLoginManager.forceSave) {
            SaveLoginManager.forceSave = true
            SaveLoginManager.delayMS = 3000L
            SaveLoginManager.postSaveTask(false)
        }
        // While scheduled stays true, the status reporter continuation is queued only once, 3000
        // ms later, on the background pool.
        if (!SaveLoginManager.scheduled) {
            SaveLoginManager.scheduled = true
            TaskExecutor.delay(3000L).continueWith(
                LoginStatusReporter.INSTANCE,
                ThreadPools.background(),
                null
            )
        }
    }

    /**
     * Same sequence as logoutWithCallback(), except that loggedIn is left unchanged and no
     * callback is invoked.
     */
    private fun performLogout() {
        setCurrentUser(null)
        AppLog.setUserId(0L)
        // Posted to the main looper, so the launcher runs on the UI thread whichever thread logs
        // out.
        Handler(Looper.getMainLooper()).post(MainActivityLauncher.INSTANCE)
        FeedPreloadCache.clear()
        // Null entries are skipped and each listener's exception is swallowed, so one failing
        // listener does not stop the rest.
        for (listener in logoutListeners) {
            if (listener == null) {
                continue
            }
            try {
                listener.onAccountLogout()
            } catch (ignored: Exception) {
            }
        }
        // The log repository is wiped when the previous logout was more than 172800000 ms (48
        // hours) ago. For example, a gap of 50 hours clears it and a gap of 10 hours keeps it. A
        // missing last_time reads as 0, which always exceeds the limit, and the timestamp is
        // rewritten every time.
        val kevaRepo = KevaImpl.getRepo("user_logout_log", 0)
        val lastClearTime = kevaRepo.getLong("last_time", 0L)
        val periodDuration = System.currentTimeMillis() - lastClearTime
        val periodTooLong = periodDuration > 172800000L
        if (periodTooLong) {
            kevaRepo.clear()
        }
        kevaRepo.storeLong("last_time", System.currentTimeMillis())
        val abTestTaskManager: IABTestCommonTaskManager? = ABTestCommonTaskManager.getInstance()
        abTestTaskManager?.startABTestTasks()
        val abTestTaskManager2: IABTestCommonTaskManager? = ABTestCommonTaskManager.getInstance()
        abTestTaskManager2?.stopABTestTasks()
        HomePageServiceProxy.INSTANCE.releaseHomeData()
        val pushService = PushService.createIPushApibyMonsterPlugin(false)
        // Logout passes 6 here, while a successful login in onLoginResult() passes 5.
        pushService.updateToken(AppEnvironmentHolder.application, 6)
        ProtectionServiceImpl.getInstance().onAccountChanged()
    }

    /**
     * Updates memory and UserCache together. A null user clears both without touching the follower
     * counts.
     */
    override fun setCurrentUser(user: User?) {
        cachedUser = user
        UserCache.saveUser(user)
        if (user != null) {
            ProfileServiceProxy.INSTANCE.setFollowerCount(user.followerCount)
            ProfileServiceProxy.INSTANCE.setFollowingCount(user.followingCount)
        }
    }

    /**
     * Configures the shared age-gate service, then opens the edit page either with a verification
     * prompt or with an EditAgeConfig.
     */
    override fun submitAgeGateEdit(
        context: Context,
        birthDateText: String?,
        maxDateText: String?,
        enterMethod: String?,
        typeText: String?,
        upperBoundText: String?,
        titleText: String?,
        subtitleText: String?,
        dateLabelText: String?,
        source: String?,
        isEligibleText: String?,
        authTokenText: String?,
    ) {
        // Worked values: typeText "1" with authTokenText "5" gives an edit flow and has_birthday
        // "1". typeText "2" with "0" gives a verification flow and "1". typeText "2" with "5"
        // gives "0".
        val isEditFlow = "1" == typeText
        val hasExistingBirthday = if ("0" == authTokenText || isEditFlow) "1" else "0"
        // A null typeText yields false. A non-numeric typeText throws NumberFormatException here.
        val isVerificationFlow = typeText != null && Integer.parseInt(typeText) == 2
        val extraParams = MapUtils.mapOf(
            Pair("enter_method", enterMethod),
            Pair("has_birthday", hasExistingBirthday),
            Pair("user_type", "edit")
        )

        // The request params, API, locale and reset are all applied before either openAgeGate call
        // below.
        val ageGateServiceInst = PNSAgeGateServiceImpl.getInstance()
        ageGateServiceInst.setRequestParams(extraParams)
        ageGateServiceInst.setApi(
            RetrofitFactory.getInstance().createBuilder(ApiConfig.apiHost)
                .create(PNSAgeGateApi::class.java)
        )
        val locale = LanguageCodes.getLanguage(LocaleProvider.getCurrentLocale())
        val regionCode = RegionHelper.getRegion()
        // The Locale combines the current language code with the region code from RegionHelper.
        ageGateServiceInst.setLocale(Locale(locale, regionCode))
        ageGateServiceInst.reset()

        val birthDate = UiUtils.parseDate(birthDateText)
        val maxDate = UiUtils.parseDate(maxDateText)

        // When both subtitle and source are valid, the prompt path runs with the application
        // context. Otherwise the config path runs with the caller's context and no prompt.
        val hasTokenParams =
            TextChecker.isValid(subtitleText) && TextChecker.isValid(source)
        if (hasTokenParams) {
            val pageType = AgeGateType.EDIT
            val pageListener = createAccountRequest(context)

            val appContext = context.applicationContext
            val params = LoginParamsHolder(
                isVerificationFlow,
                authTokenText,
                isEligibleText,
                source
            )
            // Null title, subtitle and date label texts are passed on as empty strings.
            val verificationForEdit = AgeVerificationPrompt(
                context,
                birthDate,
                maxDate,
                titleText ?: "",
                subtitleText ?: "",
                dateLabelText ?: "",
                isVerificationFlow
            )
            ageGateServiceInst.openAgeGate(
                pageType,
                pageListener,
                appContext,
                params,
                verificationForEdit,
                null
            )
        } else {
            val pageListener = createAccountRequest(context)
            // A null type or upper bound becomes -1; non-numeric text throws
            // NumberFormatException.
            val parsedType = if (typeText != null) Integer.parseInt(typeText) else -1
            val parsedUpperBound =
                if (upperBoundText != null) Integer.parseInt(upperBoundText) else -1
            val parsedBirthDate = UiUtils.parseDate(birthDateText)
            val parsedMaxDate = UiUtils.parseDate(maxDateText)
            val editConf = EditAgeConfig(
                parsedType,
                parsedUpperBound,
                parsedBirthDate,
                parsedMaxDate
            )
            ageGateServiceInst.openAgeGate(
                AgeGateType.EDIT,
                pageListener,
                context,
                EmptyLoginParams(),
                null,
                editConf
            )
        }
    }

    /**
     * Looks up a declared no-argument method of TokenManager by reflection and invokes it with a
     * null receiver, which makes it a static call. The token is set only when the result is a
     * TokenManager. Reflection exceptions reach the caller.
     */
    override fun invokeReflectiveHook(token: String) {
        // The accessor is looked up by its compiled name.
        val accessor =
            TokenManager::class.java.getDeclaredMethod("L") ?: return
        // Making the method accessible lets a non-public method be invoked.
        if (!accessor.isAccessible) {
            accessor.isAccessible = true
        }
        val manager = accessor.invoke(null)
        (manager as? TokenManager)?.setToken(token)
    }

    override fun setConfigValue(key: String, value: String) {
        // Only the value is stored, as the session token.
        LoginChecker.sessionToken = value
    }

    /**
     * Starts a login with the named provider on the given activity and reports the attempt.
     */
    override fun loginWithProvider(
        platformName: String,
        extraParams: Map<String, String>,
        providerContext: FragmentActivity
    ) {
        // A new provider context is created for each call and bound to the activity's
        // LoginViewModel. Both observers follow the providerContext lifecycle.
        val pl = LoginProviderContext()
        val temp1 = ViewModelLookup.of(providerContext, null)
        val viewModel = temp1.get(LoginViewModel::class.java)
        pl.viewModel = viewModel
        val foo = pl.viewModel
        foo?.userLiveData?.observe(
            providerContext,
            AwS0S0100000_1(pl, 399)
        )
        val foo2 = pl.viewModel
        foo2?.resultLiveData?.observe(
            providerContext,
            ObserverDispatcher(pl, providerContext, 19)
        )
        // Both keys must be present with non-null values, or !! throws NullPointerException.
        val objT = extraParams.get("enter_from")!!
        EnterFromConstants.enterFrom = objT
        val objT2 = extraParams.get("enter_method")!!
        EnterFromConstants.enterMethod = objT2
        // Goes through getInstance(), which returns a locator-registered implementation when one
        // exists instead of this object.
        AccountManager.getInstance().setNativeLoginShown(true)
        // "mobile" is normalised to "phone". For example, "mobile" leads to the phone input page
        // in the email/phone branch.
        val temp = if (!TextUtils.equals(platformName, "mobile")) platformName else "phone"
        // "google", "vk" and "facebook" do nothing inside the when and continue to the router
        // reporting after it. Every other branch returns.
        when (temp) {
            "google", "vk", "facebook" -> {
            }

            "twitter" -> {
                val authUrl = pl.getAuthUrl(temp)
                // The auth panel height is 700 dp converted to pixels.
                val dialogConfig = LoginRequestConfig(
                    false,
                    0,
                    RoundedDpUtils.dpToPx(700.0),
                    false
                )
                // The BooleanRef is shared with FlagSetterListener, which can set it; it starts as
                // false.
                val flag = BooleanRef()
                flag.element = false
                val setterListener = FlagSetterListener(flag)
                val loginPanel = LoginPanelFactory.createPanel(authUrl, dialogConfig)
                loginPanel.setListener(setterListener)
                loginPanel.authCallback = TwitterLoginCallback(pl)

                val foo1 = providerContext.supportFragmentManager
                // Without a fragment manager the method returns before showing the panel,
                // recording the start time or reporting.
                if (foo1 == null) {
                    return
                }
                loginPanel.show(foo1, "twitter_auth")
                pl.startTime = SystemClock.uptimeMillis()
                val annotatedAweme = pl.viewModel?.aweme
                LoginEventSender.reportAwemeClick(
                    annotatedAweme,
                    false,
                    temp,
                    pl,
                    false,
                    false
                )
                return
            }

            "email", "phone" -> {
                // child_page selects phone input for "phone" and email input otherwise. The bundle
                // added as extras is empty.
                val bundle = Bundle()
                providerContext.startActivity(
                    Intent(providerContext, LoginActionFlowActivity::class.java)
                        .putExtra("current_scene", CacheKey.LOGIN.value)
                        .putExtra("next_page", AccountFlowPage.PHONE_EMAIL_LOGIN.value)
                        .putExtra(
                            "child_page",
                            if (TextUtils.equals(temp, "phone")) AccountFlowPage.INPUT_PHONE_LOGIN.value
                            else AccountFlowPage.INPUT_EMAIL_LOGIN.value
                        )
                        .putExtras(bundle)
                )
                LoginEventSender.reportAwemeEnter(null, false, pl, null)
                return
            }

            else -> {
                // Unrecognised platform names go to the panel manager with the raw extras. No
                // start time is recorded and nothing is reported.
                val pm = LoginPanelManager.getInstance()
                pm.loginWithParams(extraParams)
                return
            }
        }
        // Reached only by google, vk and facebook, which register the provider context with the
        // router and report the auth URL.
        val router = pl.loginRouter
        router?.addListener(pl)
        val router2 = pl.loginRouter
        router2?.reportEvent(temp, pl.getAuthUrl(temp))
        pl.startTime = SystemClock.uptimeMillis()
        val annotatedAweme = pl.viewModel?.aweme
        LoginEventSender.reportAwemeClick(
            annotatedAweme,
            false,
            temp,
            pl,
            false,
            false
        )
    }

    /**
     * Clears the user and login state, notifies listeners and services, and invokes the callback
     * last. onLoginResult() uses this for status 1.
     */
    fun logoutWithCallback(callback: Function0<Unit>) {
        setCurrentUser(null)
        loggedIn = false
        AppLog.setUserId(0L)
        Handler(Looper.getMainLooper()).post(MainActivityLauncher.INSTANCE)
        FeedPreloadCache.clear()
        for (listener in logoutListeners) {
            if (listener == null) {
                continue
            }
            try {
                listener.onAccountLogout()
            } catch (ignored: Exception) {
            }
        }
        // Same 48-hour rule as performLogout(): a gap over 172800000 ms since the last logout
        // clears the log before the new timestamp is stored.
        val kevaRepo = KevaImpl.getRepo("user_logout_log", 0)
        val lastClearTime = kevaRepo.getLong("last_time", 0L)
        val periodDuration = System.currentTimeMillis() - lastClearTime
        val periodTooLong = periodDuration > 172800000L
        if (periodTooLong) {
            kevaRepo.clear()
        }
        kevaRepo.storeLong("last_time", System.currentTimeMillis())
        val abTestTaskManager: IABTestCommonTaskManager? = ABTestCommonTaskManager.getInstance()
        abTestTaskManager?.startABTestTasks()
        val abTestTaskManager2: IABTestCommonTaskManager? = ABTestCommonTaskManager.getInstance()
        abTestTaskManager2?.stopABTestTasks()
        HomePageServiceProxy.INSTANCE.releaseHomeData()
        val pushService = PushService.createIPushApibyMonsterPlugin(false)
        pushService.updateToken(AppEnvironmentHolder.application, 6)
        ProtectionServiceImpl.getInstance().onAccountChanged()
        // Runs only after every listener and service update above has finished on this thread.
        callback.invoke()
    }

    override fun isSsoEnabled(): Boolean {
        return FixAvaLoginExperiment.isFixAvaLoginEnabled()
    }

    override fun isAutoLoginEnabled(): Boolean {
        return DynamicSettingsFlag.isDynamicSettingsEnabled()
    }

    /**
     * True only when the panel manager reports the native dialog as showing and nativeLoginShown
     * is set. For example, the panel showing with the flag false gives false.
     */
    override fun shouldShowNativeDialog(): Boolean {
        // The returned manager is discarded; the showing state is read statically on the next
        // line.
        PanelManagerHolder.getManager()
        val isPanelShown = PanelManager.isPanelShowing(DialogType.NATIVE_LOGIN_DIALOG)
        var shown = false
        if (isPanelShown) {
            shown = nativeLoginShown
        }
        return shown
    }

    override fun hasUser(): Boolean {
        // Goes through getCurrentUser(), so it may load or wait for the user first.
        return getCurrentUser() != null
    }

    override fun markFirstLaunch() {
        // Only in mode two is the first-launch marker stored, both persistently and in the
        // in-memory cache.
        if (LoginTypeModeFlag.isModeTwo()) {
            val firstLaunchRepo = KevaImpl.getRepo("first_launch", 0)
            firstLaunchRepo.storeBoolean("marked", true)
            LoginFeatureGate.cachedFirstLaunch = true
        }
    }

    /**
     * Either tag, "native_login_panel" or "save_login_panel", found on the current activity counts
     * as a panel showing.
     */
    override fun hasLoginPanelShowing(): Boolean {
        val activity = CurrentFragmentActivityResolver.resolve()
        if (activity != null) {
            val fm = activity.supportFragmentManager
            if (fm != null && fm.findFragmentByTag("native_login_panel") != null) {
                return true
            }
        }

        val activity2 = CurrentFragmentActivityResolver.resolve()
        if (activity2 != null) {
            val fm2 = activity2.supportFragmentManager
            if (fm2 != null && fm2.findFragmentByTag("save_login_panel") != null) {
                return true
            }
        }

        return false
    }

    override fun scheduleLogoutReset() {
        // showPanelPending is set again before the continuation is scheduled 3000 ms later.
        this.showPanelPending = true
        TaskExecutor.delay(3000L).continueWith(TaskContinuationDispatcher(this, 73))
    }

    /**
     * Chooses between resuming a pending login and applying cached startup flags, falling back to
     * resuming on any exception.
     */
    override fun tryAutoLogin() {
        try {
            // With both gates off, the method goes straight to the resume path.
            if (!ExperimentGate.check(1) && !AccountExperimentGate.check(1)) {
                resumePendingLogin()
                return
            }
            System.currentTimeMillis()
            val task = AccountGetPartSpValueTask.INSTANCE
            Lego.runTask<Any?>(task)
            // GlobalFlags.isEnabled works as a latch. The first call sees false and applies the
            // cached flags; every later call takes resumePendingLogin().
            val alreadyChecked = GlobalFlags.isEnabled
            GlobalFlags.isEnabled = true

            if (!alreadyChecked) {
                // Comparing with true treats null as false.
                if (GlobalFlags.cachedFlag == true) {
                    val targetSchema = GlobalFlags.currentValue
                    if (!TextUtils.isEmpty(targetSchema)) {
                        SchemeRouter.instance.open(targetSchema!!)
                    }
                }
                if (GlobalFlags.cachedFlagCopy == true) {
                    val edgeLoader = LoaderFactory.createLoader(
                        AppEnvironmentHolder.application, ""
                    )
                    // Unlike resumePendingLogin(), this clears the panel flag on a loader built
                    // from the application rather than the current activity.
                    edgeLoader.setParam("show_account_panel", false)
                    if (this.showPanelPending) {
                        login(null, false, null, null)
                    }
                }
                this.showPanelPending = false
            } else {
                resumePendingLogin()
            }
        } catch (ignored: Exception) {
            resumePendingLogin()
        }
    }

    override fun runAccountTask() {
        TaskExecutor.call(
            ACallableS4S0100000_1(this, 136),
            ThreadPools.background(),
            null
        )
    }

    override fun createDefaultRequest(): PopupViewModel {
        return DateOfBirthFragment()
    }

    override fun isLoginFlagEnabled(): Boolean {
        return PhoneBindingLauncher.ageGateDismissed
    }

    override fun isLoggedIn(): Boolean = loggedIn

    /**
     * After the first load this is a plain volatile read. Before it, a caller with sync loading
     * enabled loads the user itself under the lock, with a recheck. Otherwise the caller blocks
     * with no timeout until loadUserSync() or a sync-mode caller sets userLoaded.
     */
    override fun getCurrentUser(): User? {
        val shouldWaitForUser = !userLoaded
        if (shouldWaitForUser) {
            val asyncEnabled = PlayerStartupSettings.isSyncLoadEnabled()
            if (asyncEnabled) {
                synchronized(userLock) {
                    val stillPending = !userLoaded
                    if (stillPending) {
                        val loadedUser = UserCache.migrateUser()
                        cachedUser = loadedUser
                        userLoaded = true
                        // Wakes every thread blocked in the waiting branch below.
                        userLock.notifyAll()
                    }
                }
            } else {
                synchronized(userLock) {
                    while (!userLoaded) {
                        // wait() releases userLock so a loader can enter, and the loop re-checks
                        // the flag after spurious wakeups.
                        userLock.wait()
                    }
                }
            }
        }
        val resolvedUser = cachedUser
        return resolvedUser
    }

    /**
     * Queues ProfileTaskCallable with the given event type on the background pool without waiting.
     */
    override fun postLoginEvent(eventType: Int) {
        TaskExecutor.call(
            ProfileTaskCallable(eventType, 0),
            ThreadPools.background(),
            null
        )
    }

    override fun removeLogoutListener(zq: ForegroundListener) {
        logoutListeners.remove(zq)
    }

    override fun scheduleStringTask(message: String) {
        TaskExecutor.call(
            ACallableS0S1000000_1(message, 14),
            BackgroundExecutors.executor(),
            null
        )
    }

    override fun setNativeLoginShown(shown: Boolean) {
        nativeLoginShown = shown
    }

    /**
     * Performs the same one-time load as the sync branch of getCurrentUser(). Repeated calls do
     * nothing once userLoaded is true.
     */
    override fun loadUserSync() {
        synchronized(userLock) {
            val needLoad = !userLoaded
            if (needLoad) {
                val loadedUser = UserCache.migrateUser()
                cachedUser = loadedUser
                userLoaded = true
                userLock.notifyAll()
            }
        }
    }

    override fun isUserLoaded(): Boolean = userLoaded

    override fun resetDelay() {
        // Removes the delay set in resumePendingLogin() and posts the save task with true.
        SaveLoginManager.delayMS = 0L
        SaveLoginManager.postSaveTask(true)
    }

    override fun isLoginDialogVisible(): Boolean {
        val isVerifying = VerificationManager.defaultInstance.isVerifying
        return isVerifying
    }

    override fun isLoginAllowed(): Boolean {
        val allowRemove = LoginPanelExperiment.isRemoveFirstLaunchLoginPanel()
        return allowRemove
    }

    /**
     * Shows a text banner over the content root of the current activity. It does nothing when
     * there is no such activity or root view.
     */
    override fun showLoadingToast() {
        val safeActivity = ActivityTracker.instance.getCurrentSafeActivity() ?: return
        val rootView = safeActivity.findViewById<FrameLayout>(android.R.id.content) ?: return
        // At most one banner is kept: any earlier pending view is removed before a new one is
        // built.
        if (FloatingViewRemover.pendingView != null) {
            FloatingViewRemover.removePendingView()
        }
        var message = ""
        if ("".isEmpty()) {
            // Only the region "TR", compared in upper case with Locale.ROOT, selects R.string.eeo;
            // every other region gets R.string.crh. The hash check just narrows the case before
            // the equality test.
            val textResId = RegionHelper.getRegion().uppercase(Locale.ROOT)
            val stringRes = if (textResId.hashCode() == 2686) {
                if (textResId == "TR") {
                    R.string.eeo
                } else {
                    R.string.crh
                }
            } else {
                R.string.crh
            }
            message = safeActivity.getString(
                stringRes,
                safeActivity.getString(R.string.ei6),
                safeActivity.getString(R.string.djm)
            )
        }
        // Inflated with attachToRoot false, so the view is attached only by addView below.
        val container = safeActivity.layoutInflater.inflate(R.layout.wg, rootView, false)
        val textView = container.findViewById<TuxTextView>(R.id.chs)
        if (textView != null) {
            val layoutParams = textView.layoutParams
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            // Top margin equals the status bar height plus 12 dp. For example, a 75 px status bar
            // at density 2.0 gives 75 + 24 = 99 px.
            lp.topMargin = ActivityUtils.getStatusBarHeight(safeActivity) +
                DensityUtils.dip2Px(safeActivity, 12.0f).toInt()
            textView.text = message
        }
        // The local container still references the view strongly, so get() is non-null here.
        // Keeping it weakly lets removePendingView() find it later without holding it.
        FloatingViewRemover.pendingView = WeakReference(container)
        rootView.addView(FloatingViewRemover.pendingView!!.get())
        try {
            rootView.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each side signals once per login(); a repeated signal of the same kind returns at once.
     */
    override fun waitForLogin(signalFromMain: Boolean) {
        try {
            if (signalFromMain) {
                val alreadySent = mainSignalSent
                if (alreadySent) {
                    return
                }
                mainSignalSent = true
            } else {
                val alreadySent = otherSignalSent
                if (alreadySent) {
                    return
                }
                otherSignalSent = true
            }
            val isMainThread = Looper.myLooper() == Looper.getMainLooper()
            if (isMainThread) {
                // Never block the main thread on the barrier.
                val executor = LazyInitializer(this, 493)
                val threadPool = ThreadPools.background()
                FunctionTaskExecutors.submitAsync(
                    threadPool,
                    executor
                )
                return
            }
            // Off the main thread this blocks until the second party arrives. CyclicBarrier then
            // runs its action in the last arriving thread before releasing both. A null barrier
            // means no wait.
            val barrier = loginBarrier
            if (barrier != null) {
                barrier.await()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * May block or load through getCurrentUser() before the uid is read.
     */
    override fun getUid(): String? {
        val user = getCurrentUser()
        if (user != null) {
            return user.getUid()
        }
        return null
    }

    /**
     * Returns -1 when there is no uid or no stored time. The value is written by onLoginResult()
     * on a uid's first successful login.
     */
    override fun getNewUserLoginTime(): Long {
        val uid = getUid()
        val isTimeInvalid = TextUtils.isEmpty(uid)
        if (isTimeInvalid) {
            return -1L
        } else {
            // For example, uid "123" reads key "new_user_login_time_123" from the user repository.
            return UserCache.userRepo.getLong(
                "new_user_login_time_" + uid.toString(), -1L
            )
        }
    }

    override fun getLoginMethods(): List<*> {
        val accountList = AccountListCache.getSelectAccountList()
        return accountList
    }

    override fun refreshLoginState() {
        LoginUserHelper.refreshViews()
    }

    /**
     * Status 0 applies a successful login, status 1 logs out, and any other status does nothing.
     */
    override fun onLoginResult(status: Int) {
        if (status == 0) {
            // Requires a non-null cachedUser whose uid parses as a Long. Otherwise this throws
            // before any listener is notified.
            AppLog.setUserId(cachedUser!!.getUid().toLong())
            val user = cachedUser
            if (user != null) {
                val region = user.accountRegion
                if (!TextUtils.isEmpty(region)) {
                    CommonParams.put("account_region", region!!)
                }
            }
            scheduleLogoutTask()
            // Fires the stored listener once and clears it, so a later result does not notify it
            // again.
            loginListener?.let {
                it.onSuccess()
                loginListener = null
            }
            // The logout listeners also receive onAccountLogin() on success; null entries are
            // skipped.
            for (listener in logoutListeners) {
                if (listener != null) {
                    listener.onAccountLogin()
                }
            }
            if (DualLoginSettings.enabled) {
                TaskExecutor.call(ClearCacheTask.INSTANCE)
            }
            val uid = getUid()
            if (!TextUtils.isEmpty(uid)) {
                // Stored only when the key is absent, so getNewUserLoginTime() keeps returning the
                // first login time for that uid.
                val key = "new_user_login_time_$uid"
                val hasExisting = UserCache.userRepo.contains(key)
                if (!hasExisting) {
                    UserCache.userRepo.storeLong(key, System.currentTimeMillis())
                }
            }
            val abTestTaskManager: IABTestCommonTaskManager? = ABTestCommonTaskManager.getInstance()
            abTestTaskManager?.startABTestTasks()
            val abTestTaskManager2: IABTestCommonTaskManager? = ABTestCommonTaskManager.getInstance()
            abTestTaskManager2?.stopABTestTasks()
            val homePageService = HomePageServiceImpl.getHomePageService(false)
            homePageService?.scheduleWarmup()
            val pushService = PushService.createIPushApibyMonsterPlugin(false)
            pushService.updateToken(AppEnvironmentHolder.application, 5)
            ProtectionServiceImpl.getInstance().onAccountChanged()
            removeLiteTnc()
        } else if (status == 1) {
            @Suppress("UNCHECKED_CAST")
            logoutWithCallback(StartupTask(6) as Function0<Unit>)
        }
    }

    override fun getLoginCallback(): ActionListener? {
        val callback = loginListener
        return callback
    }

    override fun openAccountSchema() {
        // A null or empty token returns early; otherwise it goes to invokeReflectiveHook().
        val schema = AccountNetworkImpl.lastToken
        if (schema.isNullOrEmpty()) {
            return
        }
        invokeReflectiveHook(schema)
    }

    override fun bindGoogleOneTap() {
        // Without a current activity from getCurrentSafeActivity(), nothing is bound or started.
        val host = ActivityTracker.instance.getCurrentSafeActivity() ?: return
        val viewModel = ViewModelLookup.of(host, null)
        val loginViewModel = viewModel.get(LoginViewModel::class.java)
        val mainHandler = LambdaHandler.getCached(159)
        // observeForever is not tied to any lifecycle, so this observer stays registered until it
        // is removed explicitly.
        loginViewModel.userLiveData.observeForever(AwS0S0100000_1(mainHandler, 398))
        // The callback is registered with the settings holder before the flags are set and the
        // login starts.
        val callback = GoogleLoginCallback(loginViewModel, mainHandler)
        SettingsHolderProvider.getSettingsHolder().addCallback(callback)
        // Until clearGoogleLoginState() runs, the agreement state stays not ready and one-tap stays
        // marked as showing.
        AgreementState.instance.setReady(false)
        AgreementState.instance.setOneTapShowing(true)
        // The one-tap login starts only after the agreement flags above are set.
        SettingsHolderProvider.getSettingsHolder().login("google_onetap", "")
    }

}
