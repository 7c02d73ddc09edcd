/*
 * Handles the response to a third-party login request made through a LoginViewModel. Every
 * response is first logged as an oauth_login event with a success flag, error code, platform and
 * time since the controller's last request. Status 0 stores the user and login platform, refreshes
 * in the background, then either starts phone binding or waits for login. 1011 posts the error
 * message, and 1381 opens a verification flow in the current activity. Any other status, or a
 * missing response, posts a null user, shows a toast and reports the failure.
 */
package app.feed


import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import com.ss.android.ugc.aweme.account.login.v2.ui.LoginActionFlowActivity
import org.json.JSONObject

class LoginResponseCallback(lifecycleOwner: LoginViewModel, username: String?) :
    BaseCallback<ApiResponse<*>>() {
    var loginController: LoginViewModel = lifecycleOwner
    var platform: String? = username

    override fun onResponse(response: ApiResponse<*>?) {
        val result = response as AccountUserApiResult?
        if (DualLoginSettings.enabled) {
            DualLoginTaskHolder.getDualLoginTask().dismiss()
        }
        val controller = loginController
        val isSuccess: Int
        val errorCode: Int
        // A null response logs is_success 0 with error_code 0; otherwise error_code is the status
        // code, which is 0 on success.
        if (result != null && result.statusCode == 0) {
            isSuccess = 1
            errorCode = result.statusCode
        } else {
            isSuccess = 0
            errorCode = if (result == null) 0 else result.statusCode
        }
        val eventPlatform = platform
        val isRegister = if (result != null && result.statusCode == 1011) 1 else 0
        val eventParams = EventParamsBuilder()
        eventParams.appendParam("enter_method", EnterFromConstants.ENTER_METHOD)
        eventParams.appendParam("enter_from", EnterFromConstants.ENTER_FROM)
        eventParams.appendParam("enter_type", EnterFromConstants.ENTER_TYPE)
        // duration uses the uptime clock, so it is only meaningful if lastRequestTime was read
        // from that same clock.
        eventParams.appendParam("duration", SystemClock.uptimeMillis() - controller.lastRequestTime)
        eventParams.appendParam("is_success", isSuccess)
        eventParams.appendParam("error_code", errorCode)
        eventParams.appendParam("platform", eventPlatform)
        eventParams.appendParam("is_register", isRegister)
        AppLogEventTracker.logMap("oauth_login", eventParams.map)
        // Only codes 0, 1011 and 1381 return early; every other code, and a null response or code,
        // falls through to the failure handling at the end.
        if (result != null) {
            val statusCode = result.statusCode
            if (statusCode != null) {
                when (statusCode) {
                    0 -> {
                        loginController.updateUser(result.itemInfo)
                        LoginRecorder.saveLoginInfo(platform, null, null)
                        LoginViewModel.saveLastLoginPlatform(platform)
                        val awemeToLike = loginController.aweme
                        val platform2 = platform
                        val loginController2 = loginController
                        val executor = AppLogEventTracker.getExecutor()
                        val data = result.itemInfo
                        // The refresh task gets the controller's aweme, the new user data and the
                        // platform; it runs on the AppLog executor, so this callback does not wait
                        // for it.
                        val refreshTask = AwemeRefreshTask(
                            awemeToLike, loginController2, false, data, platform2, false
                        )

                        FunctionTaskExecutors.submitAsync(executor, refreshTask)
                        // 0 marks success for LoginReportLogger; the failure paths pass 1.
                        LoginReportLogger.report(0, platform, 0, "")
                        // Phone binding is considered only when the scene-control list contains
                        // the LOGIN_LINK value. The result is attached to the login session first,
                        // and a pending link there starts phone binding instead of waitForLogin.
                        val linkTypes = AccountAceSettings.getConfig().sceneControl
                        if (linkTypes != null && ArrayUtils.contains(
                                linkTypes,
                                PhoneFlowLinkType.LOGIN_LINK.value
                            )
                        ) {
                            LoginSessionProvider.getSession().attach(result)
                            if (LoginSessionProvider.getSession().pendingLink) {
                                val enterFrom = EnterFromConstants.ENTER_FROM
                                val scene = PhoneFlowLinkType.LOGIN_LINK.value
                                BindPromptEvents.addListener(AccountLogoutCallback(), true)
                                PhoneBindingLauncher.launchPhoneBinding(
                                    true,
                                    enterFrom,
                                    scene,
                                    false,
                                    true
                                )
                                return
                            }
                            AccountServiceDelegate.instance.waitForLogin(false)
                            return
                        }
                        AccountServiceDelegate.instance.waitForLogin(false)
                        return
                    }

                    1011 -> {
                        // Only the server's message is posted here: userLiveData is untouched and
                        // no failure is reported, though the event above logged is_register 1.
                        loginController.messageLiveData.postValue(result.errorMessage)
                        return
                    }

                    1381 -> {
                        val current: Activity? = ActivityTracker.instance.getCurrentActivity()
                        // Without a current activity, the response is dropped with no user update,
                        // toast or report.
                        if (current == null) {
                            return
                        }
                        // optString gives an empty string for absent keys, so these are null only
                        // when the data object itself is missing.
                        val data2: JSONObject? = result.rawJson?.optJSONObject("data")
                        val otpType: String? = data2?.optString("otp_type")
                        val verificationEmail: String? = data2?.optString("email")
                        val phone: String? = data2?.optString("mobile")
                        val conditionalLoginTicket: String? =
                            data2?.optString("conditional_login_ticket")
                        val profileKey: String? = data2?.optString("profile_key")
                        val extras = Bundle()
                        extras.putString("email", verificationEmail)
                        extras.putString("otp_type", otpType)
                        extras.putString("args_string_phone_number", phone)
                        extras.putString("conditional_login_ticket", conditionalLoginTicket)
                        extras.putString("profile_key", profileKey)
                        val intent = Intent(
                            current,
                            LoginActionFlowActivity::class.java
                        )
                        intent.putExtra("current_scene", CacheKey.LOGIN.value)
                        // otp_type mobile selects the phone SMS page; any other value, empty or
                        // null included, selects the email page.
                        intent.putExtra(
                            "next_page",
                            if (otpType == "mobile") AccountFlowPage.PHONE_SMS_CHANGE_PASSWORD
                                .value else AccountFlowPage.EMAIL_SMS_CHANGE_PASSWORD.value
                        )
                        intent.putExtras(extras)
                        current.startActivity(intent)
                        // After the flow opens, the login still counts as failed: a null user, a
                        // failure show event and report 1 with the server's code and message.
                        loginController.userLiveData.postValue(null)
                        LoginEventSender.reportAwemeShow(
                            loginController.aweme,
                            false,
                            result.statusCode,
                            platform,
                            loginController,
                            false
                        )

                        LoginReportLogger.report(
                            1, platform,
                            result.statusCode,
                            result.errorMessage
                        )
                        return
                    }
                }
            }
        }
        // Generic failure: a null response uses status 0 and a null message.
        loginController.userLiveData.postValue(null)
        LoginViewModel.showToast(if (result != null) result.errorMessage else null)
        LoginEventSender.reportAwemeShow(
            loginController.aweme, false, if (result != null) result.statusCode else 0,
            platform, loginController, false
        )

        LoginReportLogger.report(
            1, platform,
            if (result != null) result.statusCode else 0,
            if (result != null) result.errorMessage else null
        )
    }
}
