/*
 * Hosts a bottom-sheet dialog fragment that offers third-party sign-in and sends the chosen
 * platform down one of several flows. onPanelResult is the entry point for a tap. The "twitter"
 * value opens a web auth panel built from buildAuthUrl, and "tiktok" logs in through the view
 * model with a one-tap uid and token. The facebook, vk, google and google_onetap values go through
 * loginRouter, and extra channels show a notice sheet. Results come back through onEvent and
 * onError, which log via reportLoginResult, measuring duration from startTime. initBottomSheet
 * runs on the first onResume, setting up the observers and loginRouter.
 */
package app.feed

import kotlin.jvm.internal.Ref.BooleanRef
import Y.ACallableS1S0000000_1
import Y.ChangeObserver
import app.feed.ViewClickThrottle.isRapidClick
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.login.TPLoginServiceImpl
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.mini_lobby.tiktok.TikTokLoginServiceImpl
import com.zhiliaoapp.musically.tg.R
import java.math.BigInteger
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject

/**
 * Subclasses supply getDialogType and may override isRegister, getPeekHeight and
 * onLoginUnavailable. The argument getters are final and return fixed EnterFromConstants values
 * with no extras.
 */
abstract class AbstractLoginDialog : BaseBottomSheetDialogFragment(), LoginArgsProvider, LoginPanelListener,
    PlatformLoginResultListener {

    /**
     * Overlay that holds a loading spinner during a login. It is null until showContentView first
     * inflates it, and onDismiss sets it back to null.
     */
    var contentLayout: FrameLayout? = null
    var loadingView: LoadingSpinner? = null

    /**
     * Read through getViewModel, which casts the value to LoginViewModel?. It is separate from
     * loginViewModel, which observeViewModel fills and the login calls use.
     */
    val viewModelLazy = LazyFactory.create(LazyInitializer(this, 418))

    /**
     * Runs at the end of onDismiss, after the peek height and content layout are reset.
     */
    var onDismissCallback: (() -> Unit)? = null

    var loginViewModel: LoginViewModel? = null

    /**
     * Set in initBottomSheet from the login service's delegate. The facebook, vk and google flows
     * use it to register this dialog as a listener.
     */
    var loginRouter: BindPromptManager? = null
    /**
     * Peek height last applied to the sheet; 0 means none yet. initBottomSheet compares against
     * it, showContentView uses it in the overlay margin, and onDismiss resets it.
     */
    var appliedPeekHeight = 0
    /**
     * Makes initBottomSheet run on the first onResume only; this class never sets it back to
     * false.
     */
    var bottomSheetInitialized = false

    /**
     * Platform of the current attempt, as sent in reportLoginResult. An extra channel is stored as
     * phone_or_email rather than under its own name.
     */
    var platform = ""
    /**
     * Symbol embedded in the twitter URL. It is replaced each time the twitter flow builds a URL;
     * for other platforms buildAuthUrl does not use it.
     */
    var oauthState = ""

    /**
     * Uptime in ms at the start of a login; reportLoginResult subtracts it to get the duration.
     * Because it uses uptimeMillis, time in deep sleep is not counted.
     */
    var startTime = 0L

    /**
     * Cache for findCachedView, keyed by view id. It is cleared in onDestroyView so views of an
     * old layout are not returned once the view is recreated.
     */
    val viewCache = HashMap<Int, View>()

    val mainHandler = Handler(Looper.getMainLooper())

    abstract fun getDialogType(): String

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns null when the fragment has no view or the id is absent. Misses are not cached, so a
     * later call tries the lookup again.
     */
    open fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            view?.let { viewCache[id] = it }
        }
        return view
    }

    open fun isRegister(): Boolean = false

    /**
     * The default is the shared full-height panel value; initBottomSheet applies it only when it
     * is positive.
     */
    open fun getPeekHeight(): Int {
        return FullHeightPanelParams.INSTANCE.height
    }

    open fun initBottomSheet() {
        // Registers the LiveData observers and sets loginViewModel, which the later login calls
        // depend on.
        observeViewModel()

        loginRouter = TPLoginServiceImpl.getInstance().loginDelegate

        val peekHeight = getPeekHeight()
        // Skips zero, negative and already-applied heights. For example, a value of 0 leaves the
        // sheet at its default.
        if (peekHeight > 0 && this.appliedPeekHeight != peekHeight) {
            val dialog = dialog
            if (dialog is BottomSheetBase) {
                // Applies only when the dialog is a BottomSheetBase holding this container;
                // otherwise appliedPeekHeight is left unchanged.
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.bvj)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.peekHeight = peekHeight

                    // Forces the panel to full height so the expanded sheet shows all of it. The
                    // !! requires this id in the layout, or the call throws.
                    val panel = findCachedView(R.id.cma)!!
                    val layoutParams = panel.layoutParams
                    layoutParams?.height = FullHeightPanelParams.INSTANCE.height
                    panel.layoutParams = layoutParams

                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                    this.appliedPeekHeight = peekHeight
                }
            }
        }

        // Submits a background task to the shared thread pool; nothing here waits on or reads its
        // result.
        TaskExecutor.execute(ACallableS1S0000000_1(6), ThreadPools.getExecutor(), null)
    }

    /**
     * Called by onPanelResult when the platform matches none of the handled values; it does
     * nothing unless overridden.
     */
    open fun onLoginUnavailable() {}

    fun getViewModel(): LoginViewModel? {
        return viewModelLazy.value as LoginViewModel?
    }

    /**
     * Shows the loading overlay. The ViewStub is inflated on the first call only, and while the
     * overlay is visible the dialog cannot be cancelled by back or an outside touch.
     */
    open fun showContentView() {
        if (contentLayout == null) {
            // Inflating replaces the stub in the hierarchy, so it can happen only once; later
            // calls reuse contentLayout.
            contentLayout = requireView().findViewById<ViewStub>(R.id.d1w).inflate() as? FrameLayout
            loadingView = contentLayout?.findViewById(R.id.bwh)

            // Bottom margin: half of the screen height left after the peek height and the status bar
            contentLayout?.findViewById<View>(R.id.c9t)?.apply {
                layoutParams = (layoutParams as? FrameLayout.LayoutParams)?.apply {
                    // Example: a screen of 2400 px, peek 1600 and status bar 100 gives (2400 -
                    // 1600 - 100) / 2 = 350 px. With appliedPeekHeight at 0 the margin becomes
                    // half of the area below the status bar.
                    bottomMargin =
                        (DensityUtils.getScreenHeight(this@AbstractLoginDialog.context) - appliedPeekHeight -
                                DensityUtils.getStatusBarHeight(this@AbstractLoginDialog.context)) / 2
                }
            }

            // Setting a click listener makes the overlay clickable, so taps are consumed and do
            // not reach the login buttons underneath.
            contentLayout?.setOnClickListener(LoginDialogContentNoOpClickListener.INSTANCE)
        }
        isCancelable = false
        contentLayout?.visibility = View.VISIBLE
        loadingView?.start()
    }

    /**
     * Undoes showContentView. Both fields are null-checked, so it also runs before any inflation,
     * and it always makes the dialog cancelable again.
     */
    open fun hideContentView() {
        isCancelable = true
        contentLayout?.visibility = View.GONE
        loadingView?.stop()
    }

    /** A twitter URL draws a new state, kept in oauthState. */
    private fun buildAuthUrl(platform: String): String {
        if (platform == "twitter") {
            oauthState = newOAuthState()
        }
        return buildAuthUrl(platform, oauthState)
    }

    /**
     * Takes the view model from ViewModelLookup, not from viewModelLazy; both observers are tied
     * to this fragment's lifecycle.
     */
    open fun observeViewModel() {
        val viewModel = ViewModelLookup.of(this, null).get(LoginViewModel::class.java)
        loginViewModel = viewModel
        viewModel?.userLiveData?.observe(this, ChangeObserver(this, 375))
        loginViewModel?.messageLiveData?.observe(this, ChangeObserver(this, 376))
    }

    /**
     * Key and value pair that names the subclass's dialog type.
     */
    fun getDialogTypePair(): Pair<String, String> {
        return "dialog_type" to getDialogType()
    }

    final override fun getHint(): String {
        return EnterFromConstants.ENTER_FROM
    }

    final override fun getEnterMethod(): String {
        return EnterFromConstants.ENTER_METHOD
    }

    final override fun getTitle(): String {
        return EnterFromConstants.ENTER_TYPE
    }

    final override fun getExtras(): Bundle? {
        return null
    }

    override fun onPanelShown() {
    }

    /**
     * Handles a tap on a platform. A tap within 1200 ms of the previous one on this view is
     * dropped, and each accepted tap starts at most one flow.
     */
    final override fun onPanelResult(platform: String) {
        if (isRapidClick(view, 1200L)) {
            return
        }

        // Set before the branches, so it holds even when the platform turns out to be unavailable.
        AccountManager.getInstance().setNativeLoginShown(true)

        // Extra channels are recorded as phone_or_email, while the notice names the original
        // platform.
        if (LoginGuideSettings.isExtraChannel(platform)) {
            this.platform = "phone_or_email"
            showLoginNotify(activity, platform)

        } else {
            if (platform == "google") {
                GoogleLoginHelper.instance.start()
            }
            this.platform = platform
            if (platform == "twitter") {
                // Building the URL also stores a fresh oauthState for this attempt.
                val url = buildAuthUrl(platform)
                val args = LoginRequestConfig(
                    isOneTapSource = false,
                    loginSource = 0,
                    dialogHeight = RoundedDpUtils.dpToPx(700.0),
                    isExtra = false
                )
                val needClose = BooleanRef()
                needClose.element = false
                val successCallback = TwitterSignInCloseCallback(this, needClose)
                val dialog = LoginPanelFactory.createPanel(url, args)
                dialog.successCallback = successCallback
                dialog.authCallback = TwitterAuthCallback(this, platform)
                // With no activity the method returns here, before startTime and the click event
                // are set.
                dialog.show(activity?.supportFragmentManager ?: return, "twitter_auth")

                // Timing starts after the panel is shown; reportLoginResult measures from this
                // point.
                startTime = SystemClock.uptimeMillis()
                LoginEventSender.reportAwemeClick(
                    getViewModel()?.aweme,
                    isRegister(),
                    platform,
                    this,
                    false,
                    false
                )
                return
            }

            if (platform == "tiktok") {
                loginWithTikTok(platform)
                return
            }

            if (platform == "facebook"
                || platform == "vk"
                || platform == "google"
                || platform == "google_onetap"
            ) {
                // Registers this dialog as the listener before handing over the platform and its
                // URL. buildAuthUrl returns an empty string for facebook, google and
                // google_onetap, so only vk gets a URL.
                loginRouter?.addListener(this)
                loginRouter?.reportEvent(platform, buildAuthUrl(platform))

                startTime = SystemClock.uptimeMillis()
                LoginEventSender.reportAwemeClick(
                    getViewModel()?.aweme,
                    isRegister(),
                    platform,
                    this,
                    false,
                    false
                )

                // Only facebook and google raise the loading overlay; vk and google_onetap leave
                // the dialog cancelable.
                if (platform == "facebook"
                    || platform == "google"
                ) {
                    showContentView()
                }
                return
            }

            onLoginUnavailable()
        }
    }

    override fun onPanelDismissed() {
    }

    /**
     * Shows a skippable notice sheet that names the platform, then logs that it was shown; it does
     * nothing without an activity.
     */
    fun showLoginNotify(activity: Activity?, platform: String) {
        if (activity == null) return
        val builder = BottomSheetBuilder(activity)
        builder.setTitleText(R.string.ecs)
        // Capitalises only the first character with Locale.ROOT, so "vk" becomes "Vk"; an empty
        // name stays empty.
        val formatPlatform = platform.let {
            if (it.isNotEmpty()) {
                it.substring(0, 1).uppercase(Locale.ROOT) + it.substring(1, platform.length)
            } else {
                it
            }
        }
        builder.setMessageText(
            String.format(
                activity.getString(R.string.ecr),
                formatPlatform
            )
        )
        ButtonListSectionKt.withButtonList(builder, ExposeCallbackHandler(this, 302) as (ButtonListSection) -> Unit)
        BottomSheet(builder).dialog.show()

        val eventParams = JSONObject()
        eventParams.put("enter_from", EnterFromConstants.ENTER_FROM)
        eventParams.put("pop_up_type", "skippable")
        AppLogEventTracker.logEventV3("show_lognotify_mobile_reg_pop_up", eventParams)
    }

    /**
     * Logs the click and shows the overlay, then requests a one-tap login with the uid and token
     * from the service config. Missing values become empty strings.
     */
    fun loginWithTikTok(platform: String?) {
        LoginEventSender.reportAwemeClick(
            getViewModel()?.aweme,
            isRegister(),
            platform,
            this,
            false,
            false
        )

        showContentView()

        val config = TikTokLoginServiceImpl.getInstance().oneTapConfig
        val viewModel = loginViewModel
        if (viewModel != null) {
            val userId = config.uid ?: ""
            val token = config.token ?: ""
            // Falls back to a fixed English message when the fragment has no context.
            val errorText = context?.getString(R.string.efa)
                ?: "Couldn't login. Try another login method."
            val callback = TikTokLoginCallback(viewModel, errorText)
            viewModel.getPlatformApi().loginWithTikTok(userId, token, callback)
            // The callback is kept in the view model's pendingTasks after the request starts.
            viewModel.pendingTasks.add(callback)
        }
    }

    /**
     * Hides the overlay before stopping, so the dialog is cancelable again. Exceptions from the
     * parent's stop are printed and swallowed.
     */
    override fun onStopSafely() {
        hideContentView()
        try {
            super.onStopSafely()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ls)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.w_,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Resets the applied peek height and drops the overlay reference before running the callback;
     * viewCache is left to onDestroyView.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        appliedPeekHeight = 0
        contentLayout = null
        onDismissCallback?.invoke()
    }

    /**
     * initBottomSheet runs on the first resume only. If a user is already signed in the dialog
     * dismisses itself, and the panel-show event is still dispatched after that.
     */
    override fun onResume() {
        super.onResume()
        if (!bottomSheetInitialized) {
            initBottomSheet()
            bottomSheetInitialized = true
        }

        if (AccountServiceDelegate.instance.hasUser()) {
            dismiss()
        }

        AppEventCenter.getEventBus().dispatchEvent(KeyValuePair("login_panel_show", null))
    }

    /**
     * Both casts expect these ids to be TintableImageView; each button dims while touched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.cw_) as TintableImageView).apply {
            setOnClickListener(
                SharedViewClickDispatcher(
                    this@AbstractLoginDialog,
                    146
                )
            )
            setImageResource(R.drawable.a67)
            setOnTouchListener(AlphaTouchListener(visualMultiplier = 0.2f))
        }


        (findCachedView(R.id.cwb) as TintableImageView).apply {
            setOnClickListener(
                SharedViewClickDispatcher(
                    this@AbstractLoginDialog,
                    147
                )
            )
            setImageResource(R.drawable.a6b)
            setOnTouchListener(
                AlphaTouchListener(
                    visualMultiplier = 0.2F,
                    exitMultiplier = 0.7F
                )
            )
        }

    }


    /**
     * Logs one get_oauth_token event, then one monitor event. isSuccess 1 gives status 1 with the
     * platform only; any other value gives status 0 with the message and code. Example: (0, 401,
     * "denied") called 3500 ms after startTime logs duration 3500 and is_success 0.
     */
    fun reportLoginResult(
        isSuccess: Int,
        errorCode: Int,
        errorMsg: String?
    ) {
        AppLogEventTracker.logBundle(
            "get_oauth_token",
            EventParams()
                .put("enter_method", getEnterMethod())
                .put("enter_from", getHint())
                .put("enter_type", getTitle())
                .put("duration", SystemClock.uptimeMillis() - startTime)
                .put("is_success", isSuccess)
                .put("error_code", errorCode)
                .put("platform", platform)
                .put("is_register", if (isRegister()) 1 else 0)
                .bundle
        )

        if (isSuccess == 1) {
            val monitorParams = JSONObject()
            monitorParams.put("status", 1)
            monitorParams.put("platform", platform)
            AppMonitor.monitorEvent("ultra_monitor_login_thirdparty", monitorParams)
            return
        }
        val monitorParams = JSONObject()
        monitorParams.put("status", 0)
        monitorParams.put("error_msg", errorMsg)
        monitorParams.put("error_code", errorCode)
        monitorParams.put("platform", platform)
        AppMonitor.monitorEvent("ultra_monitor_login_thirdparty", monitorParams)
    }

    /**
     * Receives a token from a platform flow, shows the overlay and passes the platform, token and
     * type to the view model; expiresIn is not used. Success is logged when the token arrives,
     * without waiting for the view model.
     */
    final override fun onEvent(
        platform: String,
        accessToken: String,
        tokenType: String,
        expiresIn: String
    ) {
        this.platform = platform
        showContentView()
        loginViewModel?.loginWithPlatform(
            platform,
            accessToken,
            tokenType
        )

        reportLoginResult(1, 0, "")
    }

    /**
     * Failure path. It dismisses the shared dual login task, hides the overlay so the dialog is
     * cancelable, and shows a toast if an activity exists. It then logs the exception code through
     * three reporters.
     */
    final override fun onError(platform: String?, exception: PlatformLoginException) {
        DualLoginTaskHolder.getDualLoginTask().dismiss()
        hideContentView()
        activity?.let {
            AnchoredPopupToastBuilder(it)
                .setTextRes(R.string.div)
                .show()
        }

        reportLoginResult(0, exception.code, exception.message)

        LoginEventSender.reportAwemeShow(
            getViewModel()?.aweme,
            isRegister(),
            exception.code,
            platform,
            this,
            false
        )

        LoginReportLogger.report(
            1,
            platform,
            exception.code,
            exception.message
        )
    }

    companion object {
        @JvmStatic
        fun newOAuthState(): String {
            // 128 random bits written as a decimal string of up to 39 digits. A new value is made for
            // each Twitter URL and kept by its caller (oauthState here).
            return BigInteger(128, SecureRandom()).toString()
        }

        /**
         * Platforms other than the two handled here get an empty string. state is the twitter URL's
         * symbol, which the web flow sends back with its token.
         */
        @JvmStatic
        fun buildAuthUrl(platform: String, state: String): String {
            // Shared redirect target, used in the twitter next parameter and in the vk
            // redirect_uri.
            val redirectUri = "https://www.video-app.example/lite/oauth/"

            // For twitter, the whole redirect including its query and state is URL-encoded once
            // into next, so its & and = signs do not split the outer query.
            return when (platform) {
                "twitter" -> {
                    "https://www.video-app.example/passport/web/web_login/?platform_app_id=408" +
                            "&platform=twitter" +
                            "&aid=1340" +
                            "&next=${URLEncoder.encode("${redirectUri}?platform=twitter&oauthType=1&lang=zh-Hant-TW&symbol=$state", "utf-8")}" +
                            "&action=login_only"
                }

                "vk" -> {
                    val clientId = "YOUR_VK_CLIENT_ID"
                    // The JSON is URL-encoded into the state parameter. Because put is given a
                    // Boolean, use_custom_tab is stored as JSON true rather than a string.
                    val stateJson = JSONObject().apply {
                        put("client_id", clientId)
                        put("network", "vk")
                        put("display", "popup")
                        put("state", "")
                        put("redirect_uri", redirectUri)
                        put("scope", "basic")
                        put("type", "login")
                        put("use_custom_tab", true)
                    }
                    "https://oauth.vk.com/authorize" +
                            "?client_id=$clientId" +
                            "&response_type=token" +
                            "&redirect_uri=${URLEncoder.encode(redirectUri, "utf-8")}" +
                            "&state=${URLEncoder.encode(stateJson.toString(), "utf-8")}" +
                            "&scope=offline" +
                            "&display=popup"
                }

                else -> ""
            }
        }
    }
}
