package app.feed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zhiliaoapp.musically.tg.R
import java.util.LinkedHashMap

/**
 * Password create or reset screen; submit picks email sign-up, phone create, email reset or phone
 * reset from the page type.
 */
class PasswordSetupFragment : PasswordResetFragment() {
    var isSubmitting: Boolean = false
    var skipEnabled: Boolean = false
    var lastPassword: String = ""
    var agePageEnterTime: Long = System.currentTimeMillis()
    val viewModelLazy = lazy(LazyInitializer(this, 50))

    override fun submit() {
        requireView().findViewById<LoadingButton>(R.id.bu9).showLoading(true)
        val pwd = requireView().findViewById<FieldHolder>(R.id.bu_).getInputText()
        // When trySubmitTicket accepts the input, no other request is sent.
        if (trySubmitTicket(pwd)) {

        } else {
            val aweme = (viewModelLazy.value as LoginViewModel?)?.aweme
            val pageType = getScene()
            // True only for a non-empty input equal to lastPassword; an empty input never counts
            // as reused.
            val isPasswordUsed: Boolean =
                if (!TextUtils.isEmpty(pwd)) (pwd == lastPassword) else false

            when (pageType) {
                AccountFlowPage.CREATE_PASSWORD_FOR_EMAIL -> {
                    // With the email age gate on, no request is sent from here; email, password
                    // and platform go to the age-gate page in the arguments.
                    if (EmailAgeGate.isEnabled()) {
                        try {
                            // Hiding the keyboard is best effort: a null context or service
                            // throws, the catch swallows it, and navigation still runs.
                            val inputMethodService =
                                (context?.getSystemService("input_method")) as? InputMethodManager
                                    ?: throw NullPointerException()
                            inputMethodService.hideSoftInputFromWindow(
                                getActivity()?.getCurrentFocus()?.getWindowToken(),
                                2
                            )
                        } catch (e: Exception) {
                        }
                        // When arguments exist they are modified in place; otherwise a new Bundle
                        // is used.
                        val bundle: Bundle = arguments ?: Bundle()
                        bundle.putInt(
                            "next_page",
                            AccountFlowPage.AGE_GATE.code
                        )
                        bundle.putInt(
                            "current_scene",
                            CacheKey.SIGN_UP.code
                        )
                        val accountField = AccountHelper.getEmail(arguments)
                        bundle.putString("email", accountField)
                        bundle.putString("password", pwd)
                        bundle.putString("platform", "email")
                        navigateTo(bundle)
                    } else {
                        PassportFlowHelper.startEmailSignUp(
                            this,
                            aweme,
                            AccountHelper.getEmail(arguments),
                            pwd,
                            ActionBindingHandler(this, 28)
                        )
                    }
                }

                AccountFlowPage.CREATE_PASSWORD_FOR_PHONE -> {
                    val smsCallback = CodeCallback(this)
                    val phoneCallback = PhoneCallback(this, smsCallback)
                    val paramMap = LinkedHashMap<String, String>()
                    paramMap.put("rules_version", "v2")
                    // Each branch registers its callback with setCallback before it issues the
                    // request.
                    setCallback(phoneCallback)
                    getPhoneApi().createPhonePassword(
                        pwd,
                        paramMap,
                        phoneCallback
                    )
                }

                AccountFlowPage.RESET_PASSWORD_FOR_EMAIL -> {
                    val emailTicket = getTicket()
                    LoginEventSender.reportAwemeClick(aweme, false, "email", this, true, false)
                    val emailResetCallback = EmailResetCallback(this, aweme)
                    val paramMap = LinkedHashMap<String, String>()
                    paramMap.put("rules_version", "v2")
                    setCallback(emailResetCallback)
                    getEmailResetApi().resetEmailPassword(
                        pwd.trim(),
                        emailTicket,
                        paramMap,
                        emailResetCallback
                    )
                }

                AccountFlowPage.RESET_PASSWORD_FOR_PHONE -> {
                    val phoneTicket = getTicket()
                    val callback = LazyTable.get(9)
                    LoginEventSender.reportAwemeClick(aweme, false, "sms_verification", this, true, isPasswordUsed)
                    val smsVerifyCallback = SmsVerifyCallback(
                        this, aweme, isPasswordUsed, callback
                    )
                    val paramMap = LinkedHashMap<String, String>()
                    paramMap.put("rules_version", "v2")
                    setCallback(smsVerifyCallback)
                    getPhoneApi().resetPhonePassword(
                        pwd,
                        phoneTicket,
                        paramMap,
                        smsVerifyCallback
                    )
                }

                else -> {
                }
            }
        }
    }

    override fun createHeaderConfig(): HeaderConfig {
        var title: String
        var subtitle: String
        var eventPage: String
        val config = HeaderConfig()
        if (!isPasswordSet) {
            title = getStringSafe(R.string.ca8)
            subtitle = getStringSafe(R.string.crx)
            eventPage = "set_password"
        } else {
            title = getStringSafe(R.string.cr6)
            subtitle = getStringSafe(R.string.cr1)
            eventPage = "reset_password"
        }
        config.title = title
        config.subtitle = subtitle
        config.eventPage = eventPage
        // Only phone password creation offers skip, so the right header button and skipEnabled are
        // set together.
        if (getScene() == AccountFlowPage.CREATE_PASSWORD_FOR_PHONE) {
            config.rightString = getStringSafe(R.string.e_p)
            skipEnabled = true
        }
        config.showBack = true
        config.showClose = true
        return config
    }

    override fun onSkip() {
        // Cleared before navigating, so isSkipEnabled returns false after one skip.
        skipEnabled = false
        val params = EventParams()
        params.put("platform", "sms_verification")
        AppLogEventTracker.logMap("click_password_skip", params.params)
        when (this.getScene()) {
            AccountFlowPage.CREATE_PASSWORD_FOR_PHONE -> {
                val args = this.getArguments() ?: Bundle()
                val isPrivacyPrompt = args.getBoolean("privacy_prompt", false)

                // privacy_prompt true goes to the private-account prompt; false or missing goes to
                // username creation.
                val nextPageCode = if (isPrivacyPrompt) {
                    AccountFlowPage.PRIVATE_ACCOUNT_PROMPT.code
                } else {
                    AccountFlowPage.CREATE_USERNAME.code
                }

                args.putInt("next_page", nextPageCode)
                // The same args bundle is changed and passed on, so earlier arguments go with it.
                args.putBoolean("finish_before_jump", true)
                this.navigateTo(args)
            }
            else -> super.onSkip()
        }
    }

    override fun isSkipEnabled(): Boolean {
        if (skipEnabled) return true
        else return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        onResumeRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A password is already set, so the button uses the reset label.
        if (isPasswordSet) {
            requireView().findViewById<LoadingButton>(R.id.bu9).setText(
                getStringSafe(R.string.cqc)
            )
        }
    }
}
