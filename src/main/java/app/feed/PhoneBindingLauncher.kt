/*
 * Starts the phone-binding flow. It registers activityCallback with BindPromptEvents, stores the
 * back-blocking flags, and, when back is blocked, tells the listener held by AccountManager that
 * login is required. It then builds the query string for the manage URL and hands the URL to
 * SchemeRouter. The ace_source value is picked from the entry method, the skip option and the
 * entry source.
 */
package app.feed

import android.net.Uri
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import java.lang.ref.Reference

/**
 * Opens the phone binding scene by routing to the manage-phone-or-email URL.
 */
object PhoneBindingLauncher {
    @JvmField
    var ageGateDismissed = false
    @JvmField
    var isBlocked = false
    val activityCallback = AccountSessionCallback()

    fun launchPhoneBinding(
        shouldShowOtherEntryButton: Boolean,
        enterFrom: String?,
        enterMethod: String?,
        canBack: Boolean,
        blockBack: Boolean
    ) {
        BindPromptEvents.addListener(activityCallback, false)
        this.isBlocked = blockBack
        if (blockBack) {
            ageGateDismissed = true
            (AccountManager.listenerRef as Reference<*>?)?.let {
                (it.get() as LoginListener?)?.onLoginRequired()
            }
        }
        val uriBuilder = Uri.parse(LynxUrlResolver.resolveUrl(UrlKey.MANAGE_PHONE_OR_EMAIL)).buildUpon()
        with(uriBuilder) {
            appendQueryParameter("hasMobile","false")
            appendQueryParameter("type", "mobile")
            // Boolean flags are sent as the strings "true" or "false".
            appendQueryParameter("enter_from", enterFrom)
            appendQueryParameter("enter_method", enterMethod)
            appendQueryParameter("can_skip", if (shouldShowOtherEntryButton) "true" else "false")
            appendQueryParameter("can_back", if (canBack) "true" else "false")
            appendQueryParameter("block_back_press", "1")
            appendQueryParameter("show_other_type_entry", "true")

            // Checks run in order and the first match wins. The login or signup link method
            // decides first, then whether skipping is allowed, then whether the entry is FYP. For
            // example, a method other than the two links, with skip allowed and enterFrom equal to
            // FYP's value, gives ACE_COLDSTART_POPUP_OPTIONAL.
            val popupType = when {
                enterMethod == PhoneFlowLinkType.LOGIN_LINK.value -> AceSource.OPTIONAL_LOGIN_POPUP
                enterMethod == PhoneFlowLinkType.SIGNUP_LINK.value -> AceSource.OPTIONAL_SIGNUP_POPUP
                shouldShowOtherEntryButton -> if (enterFrom == AccountCallback.FYP.value) {
                    AceSource.ACE_COLDSTART_POPUP_OPTIONAL
                } else {
                    AceSource.GENERAL_POPUP_OPTIONAL
                }
                enterFrom == AccountCallback.FYP.value -> AceSource.ACE_COLDSTART_POPUP_FORCE
                else -> AceSource.GENERAL_POPUP_FORCE
            }

            appendQueryParameter("ace_source", popupType.key)
        }

        SchemeRouter.route(uriBuilder.build().toString())
    }
}
