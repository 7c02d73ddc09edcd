/*
 * Runs a page where the user sets a new password. The account, login type, password-set flag and
 * conditional ticket are read lazily from the fragment's arguments. Each edit of the password
 * field is checked against two sets of rules, and the submit button is enabled only when every
 * rule passes. Submitting takes one of three request paths: the conditional-ticket path, an email
 * or phone request task when an account is present, or the page type's password change. Each
 * callback is registered with addTask before its request starts, and views are looked up through a
 * cache that is emptied when the view is destroyed.
 */
package app.feed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zhiliaoapp.musically.tg.R

open class PasswordResetFragment : BaseAccountFlowFragment() {

    /**
     * Each lazy wraps a FragmentArgLoader for this fragment with its own index; the properties
     * below cast the loaded value to String? or Boolean.
     */
    val accountLazy = LazyFactory.create(FragmentArgLoader(this, 4))
    val loginTypeLazy = LazyFactory.create(FragmentArgLoader(this, 3))
    val hasPasswordLazy = LazyFactory.create(FragmentArgLoader(this, 1))
    val ticketLazy = LazyFactory.create(FragmentArgLoader(this, 0))

    init {
        LazyFactory.create(FragmentArgLoader(this, 2))
    }

    /**
     * The last password sent with the conditional ticket. trySubmitTicket compares the next input
     * with it to choose between verifying again and the forced reset; it is null until the first
     * such submit.
     */
    var lastInput: String? = null

    /** Whether edits of the password field are checked; TextWatcherAdapter skips them while false. */
    @JvmField
    var watchingInput = true

    /**
     * Created on first use by findCachedViewById. An entry holding null is looked up again on the
     * next call, because only a null entry leads to findViewById.
     */
    var viewCache: HashMap<Int, View?>? = null

    /**
     * Rules shown as checkmark rows: every rule's row is updated on each check, and all of them
     * must pass for the button to be enabled.
     */
    val ruleViews: MutableMap<TextValidator, RuleView> = mutableMapOf()
    /**
     * Rules whose failure shows an error label under the field; only the message of the first
     * failing rule is shown.
     */
    val ruleErrors: MutableMap<TextValidator, String> = mutableMapOf()

    val account: String?
        get() = accountLazy.value as String?

    private val loginType: String?
        get() = loginTypeLazy.value as String?

    val isPasswordSet: Boolean
        get() = hasPasswordLazy.value as Boolean

    private val conditionalTicket: String?
        get() = ticketLazy.value as String?

    final override fun getLayoutId(): Int {
        return R.layout.wo
    }

    override fun getPageConfig(): HeaderConfig {
        return createHeaderConfig()
    }

    /** The page's title bar, as getPageConfig hands it out; pages of this kind override it. */
    open fun createHeaderConfig(): HeaderConfig {
        val config = HeaderConfig()
        // With a password already set and no conditional ticket the title is eh3; any other
        // combination, such as a ticket being present, gives crx.
        val titleRes = if (isPasswordSet && conditionalTicket == null) R.string.eh3 else R.string.crx
        config.title = getStringSafe(titleRes)
        config.subtitle = ""
        config.showBack = true
        config.trackingKey = "reset_password"
        return config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the page's show event once per fragment creation, with the login type as the
        // platform.
        val params = EventParams()
        params.put("platform", loginType)
        params.put("enter_from", getEnterFrom())
        params.put("enter_method", getEnterMethod())
        AppLogEventTracker.logBundle("set_password_show", params.bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The maps outlive the view, so both are cleared before being filled again on each
        // onViewCreated.
        ruleViews.clear()
        ruleViews[PasswordRule()] = findCachedViewById(R.id.brf) as RuleView
        ruleViews[LengthRule()] = findCachedViewById(R.id.bre) as RuleView

        ruleErrors.clear()
        // The message falls back to "" when the fragment has no activity.
        ruleErrors[EmptyRule()] = getActivity()?.getResources()?.getString(R.string.cug) ?: ""

        (findCachedViewById(R.id.brf) as RuleView).setDesc(getStringSafe(R.string.cui))
        (findCachedViewById(R.id.bre) as RuleView).setDesc(getStringSafe(R.string.cuh))

        (findCachedViewById(R.id.bu_) as FieldHolder).getEditText()
            .addTextChangedListener(PasswordTextWatcher(this))

        bindClick(findCachedViewById(R.id.bu9), ClickActionHandler(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Opens the keyboard for the password field on every resume.
        KeyboardHelper.show((findCachedViewById(R.id.bu_) as FieldHolder).getEditText())
    }

    final override fun onLoadingStart() {
        (findCachedViewById(R.id.bu9) as ActionButton?)?.showLoading(true)
    }

    final override fun onLoadingEnd() {
        (findCachedViewById(R.id.bu9) as ActionButton?)?.reset()
        // Re-checks the current text after the button is reset, so its enabled state matches the
        // input again.
        validateInput((findCachedViewById(R.id.bu_) as FieldHolder).getInput())
    }

    /**
     * Shows the message as the field's label and disables the button; validateInput also calls
     * this for the first failing error rule, passing 0 as the code.
     */
    final override fun handleResult(errorCode: Int, message: String?) {
        (findCachedViewById(R.id.bua) as SettingItemView).setLabel(message)
        (findCachedViewById(R.id.bu9) as ActionButton).reset()
        (findCachedViewById(R.id.bu9) as ActionButton).setEnabled(false)
    }

    /** The answer handler of the page's password request, registered before the request is sent. */
    var resetCallback: ResetPasswordCallbackBase? = null

    fun setCallback(callback: ResetPasswordCallbackBase) {
        resetCallback = callback
    }

    /** The ticket of the verification step before this page, from the arguments; "" when not given. */
    fun getTicket(): String {
        return getArguments()?.getString("ticket", "") ?: ""
    }

    /** Opens the page named by the bundle's "next_page", as navigate does. */
    fun navigateTo(bundle: Bundle) = navigate(bundle)

    /** The passport API for email password requests: the same service as getEmailApi(). */
    fun getEmailResetApi(): UserApi = getEmailApi()

    /** Back on the page: the password field is checked again, so the button shows its current state. */
    fun onResumeRefresh() {
        validateInput((findCachedViewById(R.id.bu_) as FieldHolder).getInput())
    }

    /** An edit of the password field: checked against the rules, as validateInput does. */
    fun onInputChanged(text: String) {
        validateInput(text)
    }

    /**
     * A null input is checked as "". The rule rows are all updated with no early exit, while the
     * error rules stop at the first failure. The button is enabled only when both flags stay true,
     * and the label is cleared only when no error rule fails.
     */
    fun validateInput(str: String?) {
        var passwordValid = true
        var formValid = true
        for ((rule, view) in ruleViews) {
            if (rule.validate(str ?: "")) {
                view.setVariant(RuleState.Success)
            } else {
                view.setVariant(RuleState.None)
                passwordValid = false
            }
        }
        for ((rule, error) in ruleErrors) {
            if (!rule.validate(str ?: "")) {
                handleResult(0, error)
                formValid = false
                break
            }
        }
        if (formValid) {
            (findCachedViewById(R.id.bua) as SettingItemView).clearLabel()
        }
        (findCachedViewById(R.id.bu9) as ActionButton).setEnabled(passwordValid && formValid)
    }

    /**
     * Loading is shown before any path is chosen. A conditional ticket hands the work to
     * trySubmitTicket. Otherwise, a non-empty account picks email only when loginType is exactly
     * "email" and phone for any other value, and an empty account falls through to the page type's
     * change request.
     */
    open fun submit() {
        (findCachedViewById(R.id.bu9) as ActionButton).showLoading(true)
        val password = (findCachedViewById(R.id.bu_) as FieldHolder).getInput()
        if (trySubmitTicket(password)) {
            return
        }
        if (!TextUtils.isEmpty(account)) {
            if (TextUtils.equals(loginType, "email")) {
                val emailAccount = account
                val emailCallback = EmailVerifyCallback(this, ActionBindingHandler(this, 0))
                addTask(emailCallback)
                // When the fragment has no context, the method stops here without sending the
                // request.
                val context = getContext() ?: return
                val emailParams = EmailRequestParams(emailAccount, password)
                val requestParams = RequestBuilder()
                requestParams.url = ""
                val map = HashMap<String, String>()
                map["ticket"] = StringUtils.encode(emailParams.ticket)
                map["password"] = StringUtils.encode(emailParams.password)
                map["mix_mode"] = "1"
                map["rules_version"] = ""
                requestParams.setParams(map)
                EmailRequestTask(
                    context,
                    requestParams.build(), emailParams, emailCallback, 0.toByte()
                ).execute()
            } else {
                val phoneAccount = account
                val phoneCallback = PhoneVerifyCallback(this, ActionBindingHandler(this, 1))
                addTask(phoneCallback)
                val context = getContext() ?: return
                val captchaParams = CaptchaParams(phoneAccount, password, "")
                val requestParams = RequestBuilder()
                requestParams.url = ""
                val map = HashMap<String, String>()
                // The captcha key is sent only when the captcha is non-empty, while ticket and
                // password are always encoded.
                if (!TextUtils.isEmpty(captchaParams.captcha)) {
                    map["captcha"] = captchaParams.captcha
                }
                map["ticket"] = StringUtils.encode(captchaParams.ticket)
                map["password"] = StringUtils.encode(captchaParams.password)
                map["mix_mode"] = "1"
                map["rules_version"] = ""
                requestParams.setParams(map)
                CaptchaRequestTask(
                    context,
                    requestParams.build(), captchaParams, phoneCallback, 0.toByte()
                ).execute()
            }
            return
        }
        // With no account, only rules_version goes with the password to the page type's
        // requestPasswordChange.
        val callback = PasswordChangeCallback(ActionBindingHandler(this, 2), this)
        val params = mutableMapOf<String, String>()
        params["rules_version"] = ""
        addTask(callback)
        getPageType().requestPasswordChange(password, params, callback)
    }

    // With a conditional login ticket, a new input is verified first; repeating the same input forces the reset.
    fun trySubmitTicket(password: String?): Boolean {
        // Returns false only when the conditional ticket is null or empty. For example, a first
        // submit of "abc" finds lastInput null, stores "abc" and sends a verify request.
        // Submitting "abc" again matches, so sendForcedReset runs instead. Changing the input to
        // "abd" sends a new verify request.
        if (!conditionalTicket.isNullOrEmpty()) {
            if (!(lastInput == password)) {
                lastInput = password
                val nonNullTicket = conditionalTicket ?: ""
                val loginCallback = PasswordChangeCallback(DbActionLambda(this, password, 1), this)
                val mutableMapOf = mutableMapOf<String, String>()
                mutableMapOf["rules_version"] = ""
                mutableMapOf["conditional_login_ticket"] = nonNullTicket
                addTask(loginCallback)
                getPageType().requestPasswordChange(password, mutableMapOf, loginCallback)
                return true
            }
            sendForcedReset(password)
            return true
        }

        return false
    }

    /**
     * Empties the map without dropping it, so later lookups reuse the same instance.
     */
    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * With no root view the method returns null and caches nothing, so a later call after the view
     * exists still finds it.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied along with the view, so views of a destroyed layout are not
        // returned after it is recreated.
        clearViewCache()
    }

    /**
     * Returns "" when there is no activity or resources, so it can be called while the fragment is
     * detached.
     */
    fun getStringSafe(resId: Int): String {
        val activity = getActivity()
        if (activity != null) {
            val resources = activity.getResources()
            if (resources != null) {
                val s = resources.getString(resId)
                if (s != null) {
                    return s
                }
            }
        }
        return ""
    }

    fun sendForcedReset(password: String?) {
        val extraParams = LinkedHashMap<String, String>()
        // "phone" and "mobile" both map to "mobile"; every other login type, null included, is
        // treated as "email".
        val accountType = if (loginType == "phone" || loginType == "mobile") "mobile" else "email"
        val nonNullTicket = conditionalTicket ?: ""
        val account2 = account
        val resetCallback = ChangePasswordCallback(this, DbActionLambda(this, accountType, 0))
        val baseParams = LinkedHashMap<String, String>()
        baseParams["rules_version"] = ""
        // extraParams is always empty here, so baseParams carries only rules_version.
        baseParams.putAll(extraParams)
        addTask(resetCallback)
        val contextChange = getContext() ?: return
        val params = ForcedResetParams(password, nonNullTicket, account2)
        val requestParams = RequestBuilder()
        // The endpoint follows the account type, and mobileMode is set below from the same test.
        requestParams.url = if (accountType == "email") "/passport/password/forced_reset_by_email_ticket/" else "/passport/password/forced_reset_by_mobile_ticket/"
        val isEmail = accountType == "email"
        val map = HashMap<String, String>()
        map["conditional_login_ticket"] = StringUtils.encode(params.conditionalTicket)
        map["password"] = StringUtils.encode(params.password)
        map["ticket"] = if (!isEmail) StringUtils.encode(params.ticket) else params.ticket
        map["mix_mode"] = "1"
        // Added after the request fields, so any key also present in baseParams takes baseParams'
        // value.
        map.putAll(baseParams)
        requestParams.setParams(map)
        val forcedResetTask = ForcedResetTask(contextChange, requestParams.build(), params, resetCallback)
        forcedResetTask.mobileMode = accountType != "email"
        forcedResetTask.start()
    }

}
