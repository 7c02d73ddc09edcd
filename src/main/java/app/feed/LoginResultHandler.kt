/*
 * Turns the answer to a login request into either the post-login step or an error report, using
 * the aweme, platform, presenter, account and report flag held in loginParams. onResponse treats
 * every response as a success, and onSuccess runs PostLoginAction only when a user is present.
 * Every failure path goes to PassportFlowHelper.handleLoginError with a LoginException. The one
 * exception is status 1011 on the email platform, which shows a bottom sheet on the current
 * activity instead.
 */
package app.feed

import android.app.Activity
import com.ss.android.ugc.aweme.profile.model.User
import com.zhiliaoapp.musically.tg.R

class LoginResultHandler(val loginParams: LoginDispatchTask<*>) : BaseApiCallback<LoginData>() {

    /**
     * A failure uses the response message both as the message and as the description, together
     * with the presenter's scene and no extra data.
     */
    override fun onFailure(response: ApiResponse<*>, errorMessage: String?) {
        PassportFlowHelper.handleLoginError(
            loginParams.aweme,
            LoginException(
                response.code, response.message, CacheKey.LOGIN,
                loginParams.presenter.getScene(), null, response.message
            ),
            loginParams.presenter, loginParams.platform, loginParams.shouldReport
        )
    }

    override fun onSuccess(response: ApiDataResponse<LoginData>) {
        // Success needs both data and its user. Anything else is reported as a -1 "no data" error
        // on the INPUT_PHONE_FIND_PASSWORD page.
        val isLogin = !(response.data == null || response.data.user == null)
        if (isLogin) {
            val aweme = loginParams.aweme
            val platform = loginParams.platform
            val presenter = loginParams.presenter
            val account = loginParams.account
            val shouldReport = loginParams.shouldReport
            val legacyUser = response.data.user
            // The presenter is moved to step 0 before PostLoginAction runs, directly on this
            // thread.
            presenter.onStepChanged(0)
            val task = PostLoginAction(
                platform, presenter, account, aweme,
                legacyUser, shouldReport
            )
            task.invoke()
        } else {
            PassportFlowHelper.handleLoginError(
                loginParams.aweme,
                LoginException(-1, "no data", CacheKey.LOGIN, AccountFlowPage.INPUT_PHONE_FIND_PASSWORD, null, "no data"),
                loginParams.presenter, loginParams.platform, loginParams.shouldReport
            )
        }
    }

    override fun onError(response: ApiDataResponse<LoginData>?, statusCode: Int) {
        // The sheet replaces the error report only for email logins, and it cannot be cancelled.
        // When no activity is current nothing is shown, but the step is still set to 0.
        if (statusCode == 1011 && loginParams.platform == "email") {
            loginParams.presenter.onStepChanged(0)
            val topActivity: Activity? = ActivityTracker.instance.getCurrentActivity()
            if (topActivity != null) {
                val builder = BottomSheetBuilder(topActivity)
                builder.setTitle(R.string.d6e)
                builder.setMessage(R.string.d6h)
                BottomSheetButtons.withButtonRow(builder, ActionBindingHandler(this, 25) as (ButtonRowSection) -> Unit)
                builder.cancelable = false
                val sheet = BottomSheet(builder)
                sheet.getDialog().show()
            }
        } else {
            // A null response is reported with code -10000. When the response JSON has a data
            // object, loginType and handle are added to it before it is attached. The description
            // joins message and description with |, for example "null|null" for a null response.
            PassportFlowHelper.handleLoginError(
                loginParams.aweme,
                LoginException(
                    response?.code ?: -10000,
                    response?.message,
                    CacheKey.LOGIN,
                    loginParams.presenter.getScene(),
                    response?.data?.json?.optJSONObject("data")?.apply {
                        put("loginType", loginParams.platform)
                        put("handle", loginParams.account)
                    },
                    "${response?.message}|${response?.description}"
                ),
                loginParams.presenter, loginParams.platform, loginParams.shouldReport
            )
        }
    }

    companion object {
        /**
         * Plain stand-in for keeping the user a login request was answered with (PostLoginAction):
         * the project does not rebuild sign-in, so the user is not kept and the app stays signed
         * out.
         */
        @JvmStatic
        fun handle(page: BaseAccountFragment, user: User) {
        }
    }

    /**
     * Every response is cast and handled as a success, so the user check in onSuccess decides the
     * outcome.
     */
    override fun onResponse(response: ApiResponse<*>) {
        @Suppress("UNCHECKED_CAST")
        onSuccess(response as ApiDataResponse<LoginData>)
    }
}
